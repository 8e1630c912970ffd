/*
 * Click handler for one collected goods row. When detail mode is on, it opens DetailActivity with
 * the item's id under the "id" extra; otherwise it flips the row's check box. The flag is read at
 * click time, not when the listener is made.
 */
package com.draralio.shopping.adapter;

import android.content.Intent;
import android.view.View;

import com.draralio.shopping.activity.detail.DetailActivity;
import com.draralio.shopping.type.MyCollectInfo.Result;

class CollectItemClickListener implements View.OnClickListener {

    final Result result;
    final CollectViewHolder holder;
    final CollectAdapter adapter;

    CollectItemClickListener(CollectAdapter adapter, Result result, CollectViewHolder holder) {
        this.adapter = adapter;
        this.result = result;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if(CollectAdapter.detailEnabled) {
            Intent intent = new Intent(adapter.activity, DetailActivity.class);

            intent.putExtra("id", result.getId());

            adapter.activity.startActivity(intent);
        } else {
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
        }
    }


}
