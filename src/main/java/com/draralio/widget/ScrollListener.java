/*
 * Single callback with no arguments; implementers read the scroll position themselves.
 */
package com.draralio.widget;

/**
 * Told each time a CircleScrollView scrolls.
 */
public interface ScrollListener {
    void onScrollChanged();
}
