package com.draralio.shopping.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.draralio.widget.RoundImageView;

class UserGroupViewHolder {

    RoundImageView avatar;
    /** The logo load of the group last bound to this row. */
    ImageLoader.ImageContainer logoLoad;
    TextView nickname;
    TextView introduction;
    final UserGroupAdapter adapter;

    UserGroupViewHolder(UserGroupAdapter adapter) {
        this.adapter = adapter;
    }
}
