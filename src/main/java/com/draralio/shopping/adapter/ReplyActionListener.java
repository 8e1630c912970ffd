/*
 * Callbacks the reply adapter fires when a row's praise icon, comment icon or text is tapped.
 */
package com.draralio.shopping.adapter;

import com.draralio.shopping.type.TopicReplyInfo;

public interface ReplyActionListener {

    void onPraiseClick(int position);

    void onItemClick(TopicReplyInfo reply, int position);

    void onCommentClick(int position);
}
