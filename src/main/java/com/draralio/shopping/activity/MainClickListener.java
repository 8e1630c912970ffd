/*
 * Click listener that MainActivity attaches to both drawers; its onClick ignores every click.
 */
package com.draralio.shopping.activity;

import android.view.View;

class MainClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }

}
