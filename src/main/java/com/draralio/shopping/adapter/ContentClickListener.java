/*
 * Forwards a tap on a reply's content text to the adapter's ReplyActionListener as an item click.
 * It passes the reply and the position captured at bind time. Without a listener the tap is
 * ignored.
 */
package com.draralio.shopping.adapter;

import android.view.View;

import com.draralio.shopping.type.TopicReplyInfo;

class ContentClickListener implements View.OnClickListener {

    final TopicReplyInfo reply;
    final int position;
    final TopicReplyAdapter adapter;

    ContentClickListener(TopicReplyAdapter adapter, TopicReplyInfo reply, int position) {
        this.adapter = adapter;
        this.reply = reply;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.replyListener != null) {
            adapter.replyListener.onItemClick(reply, this.position);
        }
    }
}
