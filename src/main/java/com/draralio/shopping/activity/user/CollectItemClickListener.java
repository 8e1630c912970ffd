/*
 * Opens the detail screen for one collected item when its row is tapped, passing the item's id as
 * an intent extra.
 */
package com.draralio.shopping.activity.user;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

import com.draralio.shopping.activity.detail.DetailActivity;
import com.draralio.shopping.type.MyCollectInfo.Result;

class CollectItemClickListener implements OnClickListener {

    final CollectActivity activity;
    /**
     * The row's checkbox; a visible checkbox means the list is in edit mode, and taps on the row
     * are then ignored.
     */
    final CheckBox checkBox;
    /**
     * The item bound to this row; its id is sent to the detail screen.
     */
    final Result result;

    CollectItemClickListener(CollectActivity collectActivity,
            CheckBox checkbox, Result result) {
        this.activity = collectActivity;
        this.checkBox = checkbox;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // only open the detail page when not in edit mode
        if (checkBox.getVisibility() == View.GONE) {
            Intent intent = new Intent(activity, DetailActivity.class);
            intent.putExtra("", result.getId());
            activity.startActivity(intent);
        }
    }
}
