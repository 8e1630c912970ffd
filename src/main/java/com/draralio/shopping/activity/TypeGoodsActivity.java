/*
 * Shows a goods list for one category. Roboguice injects the category id, its name and an optional
 * title from the launch intent, and onCreate adds a GoodsListFragment for that category. An intent
 * with an empty category closes the screen at once.
 */
package com.draralio.shopping.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.draralio.shopping.R;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.base.GoodsListFragment;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;

@ContentView(R.layout.type_goods_show_layout)
public class TypeGoodsActivity extends BaseActvityWithLoadDailog {

    @InjectExtra("category_name")
    private String categoryName;
    @InjectExtra("cat")
    private String category;
    @InjectExtra(value = "title", optional = true)
    private String title;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupNavigationBar(R.id.navigation_bar_ex);
        setLeftIconButton(null);
        // A missing or empty title falls back to the app name.
        if(TextUtils.isEmpty(title)) {
            setTitle(R.string.app_name);    
        } else {
            setTitle(title);
        }        
        Fragment fmt = null;
        if (!TextUtils.isEmpty(category)) {
            // On recreation the fragment manager restores the earlier fragment, so adding one only
            // when savedInstanceState is null avoids a second copy.
            if (savedInstanceState == null) {
                fmt = GoodsListFragment.newInstance(category, categoryName);
                getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fmt).commit();
            }
        } else {
            finish();
        }
        setPageName("typeGoods");
    }

}
