/*
 * Forwards a tap on a reply's comment icon to the adapter's ReplyActionListener, with the row
 * position. If no listener is set, the tap does nothing.
 */
package com.draralio.shopping.adapter;

import android.view.View;

class CommentClickListener implements View.OnClickListener {

    final int position;
    final TopicReplyAdapter adapter;

    CommentClickListener(TopicReplyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.replyListener != null) {
            adapter.replyListener.onCommentClick(this.position);
        }
    }
}
