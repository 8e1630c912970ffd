/*
 * Click handler shared by both tab strips. It keeps the two strips' selection in step and shows or
 * hides the header's pictures.
 */
package com.draralio.shopping.activity.detail;

import android.view.View;

import com.draralio.shopping.R;
import com.draralio.widget.DetailTab;

/**
 * A tab of the detail tab strips (the list's copy and the pinned one): "图文详情" shows the goods'
 * pictures, "推荐商品" hides them so the recommendations follow the tabs, and loads them if the
 * list has not done so yet.
 */
class TabSwitchListener implements View.OnClickListener {
    final DetailActivity activity;

    TabSwitchListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean pictures = v.getId() == R.id.tabPictures;
        // Both strips are updated whichever one was clicked, so the pinned copy and the scrolling
        // copy always agree.
        select(activity.tabView, pictures);
        select(activity.detailLoader.tabs, pictures);
        activity.detailLoader.picturesLayout.setVisibility(pictures ? View.VISIBLE : View.GONE);
        if (!pictures) {
            // Reuses ListMoveListener's onDone, so the recommendation tab runs the same load check
            // as a list move.
            new ListMoveListener(activity).onDone();
        }
    }

    private void select(DetailTab tabs, boolean pictures) {
        tabs.findViewById(R.id.tabPictures).setSelected(pictures);
        tabs.findViewById(R.id.tabRecommend).setSelected(!pictures);
    }
}
