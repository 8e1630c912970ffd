/*
 * Toggles the collect screen's edit mode using the button's own label. While the label reads "编辑",
 * a click shows the checkboxes and relabels the button "取消". Any other label hides the checkboxes
 * and restores "编辑".
 */
package com.draralio.shopping.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 收藏编辑按钮：切换编辑与取消状态
 */
class CollectEditClickListener implements OnClickListener
{
    final CollectActivity activity;

    CollectEditClickListener(CollectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The label is the only record of the mode, so setting the text anywhere else changes
        // which branch runs here.
        if (activity.editButton.getText().equals("编辑"))
        {
            activity.editButton.setText("取消");
            activity.showCheckboxes();
        } else
        {
            activity.editButton.setText("编辑");
            activity.hideCheckboxes();
        }
    }
}
