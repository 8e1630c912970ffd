/*
 * Receives the app's in-process action broadcasts, which MainActivity.registerActionReceiver
 * registers, and turns them into UI changes on MainActivity. These cover opening and closing the
 * search and shop drawers, switching tabs, refreshing user info, and showing the cart delete
 * dialog. Opening a drawer pushes the matching cancel action onto backStack. onBackPressed
 * rebroadcasts the top entry, so a back press arrives here as a cancel action that pops the stack
 * and closes the drawer.
 */
package com.draralio.shopping.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.draralio.shopping.activity.shop.ShopListView;
import com.draralio.shopping.base.MineFragment;

class MainActionReceiver extends BroadcastReceiver {

    final MainActivity activity;

    MainActionReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.draralio.shopping.search")) {
            activity.drawerLayout.openDrawer(activity.searchDrawer);
            // With the cancel action on the stack, the next back press closes this drawer instead
            // of counting toward exiting the app.
            activity.backStack.push("com.draralio.shopping.search.cancel");
        } else if (action.equals("com.draralio.shopping.shop")) {
            // The shop drawer is rebuilt on every request, so the previous list view is removed
            // before the new one is added.
            activity.shopDrawer.removeAllViews();
            String categoryId = intent.getStringExtra("cat");
            String categoryName = intent.getStringExtra("category_name");
            String searchString = intent.getStringExtra("search");
            ShopListView shopList = new ShopListView(activity, categoryName, categoryId, searchString);
            View view = shopList.createView();
            activity.shopDrawer.addView(view);
            activity.bindClickListener(activity.shopDrawer);
            activity.drawerLayout.openDrawer(activity.shopDrawer);
            activity.backStack.push("com.draralio.shopping.shop.cancel");
            
        } else if (action.equals("com.draralio.shopping.shop.cancel")) {
            // Pops the entry that was pushed when the drawer opened; onBackPressed only peeks, so
            // this pop is what empties the stack.
            activity.backStack.pop();
            activity.drawerLayout.closeDrawer(activity.shopDrawer);
        } else if (action.equals("com.draralio.shopping.search.cancel")) {
            activity.backStack.pop();
            activity.drawerLayout.closeDrawer(activity.searchDrawer);
        } else if (action.equals("com.draralio.shopping.buy")) {
            activity.drawerLayout.closeDrawer(activity.shopDrawer);
        } else if (action.equals("com.draralio.shopping.inituser")) {
            FragmentManager fm = activity.getSupportFragmentManager();
            MineFragment fmt = (MineFragment) fm.findFragmentByTag("我的");
            fmt.refreshUserInfo();
        } else if (action.equals("com.draralio.shopping.find")) {
            // This only records the tab. MainActivity.onResume switches to it and resets
            // pendingTab to -1, so the change takes effect at the next resume.
            activity.pendingTab = 1;
        } else if (action.equals("com.draralio.shopping.buy.find")) {
            // Unlike the find action, this switches to the find tab immediately.
            activity.tabHost.setCurrentTab(1);
        }  else if (action.equals("com.draralio.shopping.delect")) {
            activity.showDeleteDialog(-1);
        } else if (action.equals("com.draralio.shopping.delect.index")) {
            // If the index extra is missing, the value falls back to 0, the first cart row, and
            // not -1, which would mean all checked rows.
            int pos = intent.getIntExtra("index", 0);
            activity.showDeleteDialog(pos);
        } else if (action.equals("com.draralio.shopping.buy.num.delect")) {
            activity.refreshCartBadge();
        } else if (action.equals("com.draralio.shopping.my")) {
            activity.pendingTab = 4;
        }
    }

}
