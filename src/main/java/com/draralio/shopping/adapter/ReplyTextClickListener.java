/*
 * Forwards a tap on the reply text line to the adapter's ReplyActionListener as an item click, the
 * same callback the content text uses, so both lines act alike. The tap is ignored when no
 * listener is set.
 */
package com.draralio.shopping.adapter;

import android.view.View;

import com.draralio.shopping.type.TopicReplyInfo;

class ReplyTextClickListener implements View.OnClickListener {

    final TopicReplyInfo reply;
    final int position;
    final TopicReplyAdapter adapter;

    ReplyTextClickListener(TopicReplyAdapter adapter, TopicReplyInfo reply, int position) {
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
