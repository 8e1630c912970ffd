/*
 * Click handler for one recommended goods. It starts a detail activity with the goods id as the
 * "id" extra.
 */
package com.draralio.shopping.adapter;

import android.content.Intent;
import android.view.View;

import com.draralio.shopping.activity.detail.DetailActivity;
import com.draralio.shopping.activity.detail.TwoDetailActivity;

/**
 * Opens a recommended goods. It opens in the other of the two detail classes, because each is
 * singleTop and a detail started over itself would only reach onNewIntent.
 */
class DetailItemClickListener implements View.OnClickListener {
    final DetailActivity activity;
    final String id;

    DetailItemClickListener(DetailActivity activity, String id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // A chain of recommendations alternates between the two activities, e.g. DetailActivity
        // opens TwoDetailActivity, which opens DetailActivity again.
        Class<?> target = activity instanceof TwoDetailActivity ? DetailActivity.class : TwoDetailActivity.class;
        Intent intent = new Intent(activity, target);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }
}
