/*
 * Footer tap handler; startLoadMore itself ignores the tap while load-more is off or a load is
 * running.
 */
package com.draralio.widget;

import android.view.View;

class XListFooterClickListener implements View.OnClickListener {
    final XListView list;

    XListFooterClickListener(XListView list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        list.startLoadMore();
    }
}
