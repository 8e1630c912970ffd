/*
 * Opens SingleGroupActivity for a tapped row of AllGroupActivity's list, passing that row's
 * adapter item as the "groupInfo" extra.
 */
package com.draralio.shopping.activity.circle;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AllGroupItemClickListener implements AdapterView.OnItemClickListener {

    final AllGroupActivity allGroupActivity;

    AllGroupItemClickListener(AllGroupActivity allGroupActivity) {
        this.allGroupActivity = allGroupActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent(this.allGroupActivity, SingleGroupActivity.class);
        // The clicked position is shifted down by one before the lookup, so position 1 maps to
        // adapter item 0.
        intent.putExtra("groupInfo", allGroupActivity.adapter.getItem(position - 1));
        allGroupActivity.startActivity(intent);
    }
}
