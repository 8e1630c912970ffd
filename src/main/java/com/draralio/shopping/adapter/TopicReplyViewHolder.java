/*
 * Holds one reply row's views plus the avatar request last issued for it. bindView uses that
 * request to cancel the old download when the row shows a new reply. The avatar callbacks write
 * into this holder's avatar view.
 */
package com.draralio.shopping.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageRequest;
import com.draralio.widget.RoundImageView;

class TopicReplyViewHolder {

    RoundImageView avatar;
    /** The avatar request of the reply last bound to this row. */
    ImageRequest avatarRequest;
    TextView nickname;
    TextView createTime;
    TextView replyContent;
    TextView content;
    TextView praiseCount;
    ImageView praiseIcon;
    ImageView commentIcon;
    final TopicReplyAdapter adapter;


    TopicReplyViewHolder(TopicReplyAdapter adapter) {
        this.adapter = adapter;
    }
}
