/*
 * Declares an empty interface that TopicListAdapter stores through setListener.
 */
package com.draralio.shopping.adapter;

public interface TopicActionListener {
}
