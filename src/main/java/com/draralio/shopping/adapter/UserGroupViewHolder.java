package com.draralio.shopping.adapter;

import android.widget.TextView;

import com.draralio.widget.RoundImageView;

class UserGroupViewHolder {

    RoundImageView avatar;
    TextView nickname;
    TextView introduction;
    final UserGroupAdapter adapter;

    UserGroupViewHolder(UserGroupAdapter adapter) {
        this.adapter = adapter;
    }
}
