/*
 * Single callback interface that signals a task has finished.
 */
package com.draralio.shopping.activity.callback;

public interface Callback {
	void onDone();
}
