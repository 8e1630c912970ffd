package com.draralio.shopping.activity.user;

import android.widget.CheckBox;

import com.draralio.shopping.type.MyCollectInfo.Result;

class CollectSelection {

    final CollectActivity activity;
    CheckBox checkBox;
    Result result;
    int position;

    CollectSelection(CollectActivity collectActivity) {
        this.activity = collectActivity;
        position = -1;
    }

    /**
     * @return the result
     */
    public Result getResult() {
        return result;
    }

    /**
     * @param position the position to set
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * @param checkBox the checkBox to set
     */
    public void setCheckBox(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    /**
     * @param result the result to set
     */
    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * @return the checkBox
     */
    public CheckBox getCheckBox() {
        return checkBox;
    }
}
