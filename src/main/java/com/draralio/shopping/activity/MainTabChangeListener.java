/*
 * Resets the application's stored value to an empty string whenever the user switches to any tab
 * other than the cart tab.
 */
package com.draralio.shopping.activity;

import android.widget.TabHost;

class MainTabChangeListener implements TabHost.OnTabChangeListener {

    final MainActivity activity;
    
    MainTabChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (!tabId.equals("购物车")) {
            activity.application.setValue("");    
        }
    }

}
