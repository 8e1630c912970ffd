/*
 * Opens the goods detail screen for a tapped row, passing the goods id under the "id" extra and
 * starting the activity from the adapter's context.
 */
package com.draralio.shopping.adapter;

import android.content.Intent;
import android.view.View;

import com.draralio.shopping.activity.detail.DetailActivity;
import com.draralio.shopping.type.Goods;

public class GoodsClickListener implements View.OnClickListener {

    final GoodsListAdapter adapter;

    public GoodsClickListener(GoodsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The cast relies on GoodsListAdapter.bindView having set the row's Goods as this view's
        // tag.
        Goods goods = (Goods) v.getTag();

        Intent intent = new Intent(adapter.context, DetailActivity.class);
        intent.putExtra("id", goods.getId());
        adapter.context.startActivity(intent);

    }

}
