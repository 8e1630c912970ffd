/*
 * Receives click and search statistics broadcasts, which MainActivity.registerStatReceiver
 * registers, and forwards each one to StatReporter. Each action maps to exactly one StatSource.
 * The find search and hot-key search actions report as SEARCH and the rest report as CLICK. All of
 * them pass the intent's category and statItemName extras on unchanged.
 */
package com.draralio.shopping.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draralio.shopping.api.StatReporter;
import com.draralio.shopping.type.stat.ActionType;
import com.draralio.shopping.type.stat.StatSource;

class StatReceiver extends BroadcastReceiver {

    final MainActivity activity;

    StatReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The reporter is fetched from the receiving context on every broadcast.
        StatReporter reporter = StatReporter.getInstance(context);
        String action = intent.getAction();
        
        // Either extra may be null if the sender left it out; it is passed to the reporter as it
        // is.
        String category = intent.getStringExtra("category");
        String statItemName = intent.getStringExtra("statItemName");
        // 精选页面的点击统计
        if ("com.draralio.shopping.stat.selected.hometop".equals(action)) {
            
            reporter.reportAction(ActionType.CLICK, StatSource.SELECTED_HOME_TOP, category, statItemName);

        } else if ("com.draralio.shopping.stat.selected.recommend".equals(action)) {

            reporter.reportAction(ActionType.CLICK, StatSource.SELECTED_RECOMMEND, category, statItemName);
 
        } else if ("com.draralio.shopping.stat.selected.advert".equals(action)) {

            reporter.reportAction(ActionType.CLICK, StatSource.SELECTED_ADVERT, category, statItemName);

        } else if ("com.draralio.shopping.stat.selected.product".equals(action)) {

            reporter.reportAction(ActionType.CLICK, StatSource.SELECT_PRODUCT, category, statItemName);

        } else if ("com.draralio.shopping.stat.find.search".equals(action)) {

            // Search actions use ActionType.SEARCH, while the selected-page and category actions
            // above and below use CLICK.
            reporter.reportAction(ActionType.SEARCH, StatSource.FIND_SEARCH, category, statItemName);

        } else if ("com.draralio.shopping.stat.find.hotkeysearch".equals(action)) {
            
            reporter.reportAction(ActionType.SEARCH, StatSource.FIND_HOT_KEY_SEARCH, category, statItemName);

        } else if ("com.draralio.shopping.stat.find.category".equals(action)) {

            reporter.reportAction(ActionType.CLICK, StatSource.FIND_CATEGORY, category, statItemName);

        }
    }

}
