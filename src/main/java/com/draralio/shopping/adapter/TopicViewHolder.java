/*
 * Holds one topic row's subviews, looked up once in TopicListAdapter.newView and stored as the
 * row's tag, plus the row's current avatar load, which bindView cancels when it rebinds the row.
 */
package com.draralio.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.draralio.widget.RoundImageView;

class TopicViewHolder {

    final TopicListAdapter adapter;

    TopicViewHolder(TopicListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleView;
    TextView nicknameView;
    TextView praiseView;

    TextView replyView;

    RoundImageView avatarView;
    /** The avatar load of the topic last bound to this row. */
    ImageLoader.ImageContainer avatarLoad;
    NetworkImageView pictureView;
    ImageView praiseIconView;
    ImageView replyIconView;

    View dividerView;
}
