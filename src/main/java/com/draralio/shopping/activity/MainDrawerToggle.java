/*
 * Drawer listener that MainActivity installs on its DrawerLayout. On close it turns off the
 * layout's drawing cache after the base toggle's handling; on open it adds nothing beyond the base
 * class.
 */
package com.draralio.shopping.activity;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class MainDrawerToggle extends ActionBarDrawerToggle {

    final MainActivity activity;

    MainDrawerToggle(MainActivity activity, Activity act, DrawerLayout drawerLayout, int drawerImageRes,
            int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        
        super(act, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // Runs after the superclass call, so the base toggle finishes its own close handling
        // first.
        activity.drawerLayout.setDrawingCacheEnabled(false);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);

    }

}
