/*
 * Holds one group row's name and logo views; GroupListAdapter sets it as the row's tag.
 */
package com.draralio.shopping.adapter;

import android.widget.TextView;

import com.draralio.widget.RoundImageView;

class GroupViewHolder {

    final GroupListAdapter adapter;

    GroupViewHolder(GroupListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameView;

    RoundImageView avatarView;
}
