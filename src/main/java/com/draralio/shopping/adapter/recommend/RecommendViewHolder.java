/*
 * Plain field holder, filled by RecommendAdapter.newView and read back from the row's tag in
 * bindView.
 */
package com.draralio.shopping.adapter.recommend;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

/**
 * Views of one recommendation row.
 */
class RecommendViewHolder {

    NetworkImageView icon;
    TextView name;
    TextView description;
}
