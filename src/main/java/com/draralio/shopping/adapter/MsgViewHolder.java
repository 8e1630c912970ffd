/*
 * Holds one message row's title, time and content views, set as the row's tag.
 */
package com.draralio.shopping.adapter;

import android.widget.TextView;

class MsgViewHolder {
	final MsgListAdapter adapter;
	MsgViewHolder(MsgListAdapter adapter) {
	    this.adapter = adapter;
    }
	TextView titleView;
	TextView timeView;
	TextView contentView;

}
