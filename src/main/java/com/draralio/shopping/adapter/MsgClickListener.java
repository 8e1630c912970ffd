/*
 * Click listener that MsgListAdapter attaches to each message row, holding that adapter.
 */
package com.draralio.shopping.adapter;

import android.view.View;

class MsgClickListener implements View.OnClickListener{
	final MsgListAdapter adapter;
	MsgClickListener(MsgListAdapter adapter) {
	    this.adapter = adapter;
    }
	
	@Override
	public void onClick(View v) {
	}
}
