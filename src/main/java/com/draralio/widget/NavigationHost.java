package com.draralio.widget;

/**
 * Marks an activity that hosts a NavigationBar and its loading dialog; fragments check for it when
 * attached.
 */
public interface NavigationHost {
}
