/*
 * Shows the checkout screen for the cart. onCreate sets the layout and, when the buyContainer view
 * exists, adds a BuyBar fragment that gets the launching intent's extras. It then builds the
 * reusable delete dialog and registers the activity. Both confirmation dialogs anchor on
 * anchorLayout and show over listLayout. Confirming either one calls back into buyFragment.
 */
package com.draralio.shopping.activity.detail;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.draralio.shopping.R;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.widget.ConfirmDialog;

import roboguice.inject.InjectView;

public class BuyActivity extends BaseActvityWithLoadDailog {
    @InjectView(R.id.listLayout)
    public LinearLayout listLayout;
    @InjectView(R.id.anchorLayout)
    private LinearLayout anchorLayout;

    ConfirmDialog deleteDialog;
    ConfirmDialog removeDialog;
    BuyBar buyFragment;

    /**
     * Builds the dialog only once, so repeated calls keep the first instance.
     */
    public void createDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new DeleteCartDialog(this, this, "是否要从购物车中删除此商品？", "删除", "取消", anchorLayout);
        }
    }

    /**
     * Builds a new dialog on every call so that it carries this cart index, then shows it at once.
     */
    public void createRemoveDialog(int cartIndex) {
        removeDialog = null;
        removeDialog = new DeleteCartItemDialog(this, this, "是否要从购物车中删除此商品？", "删除", "取消", anchorLayout, cartIndex);
        showRemoveDialog();
    }

    /**
     * deleteDialog starts null, so createDeleteDialog must have run first, as onCreate ensures.
     */
    public void showDeleteDialog() {
        deleteDialog.show(listLayout);
    }

    public void showRemoveDialog() {
        removeDialog.show(listLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        if (findViewById(R.id.buyContainer) != null) {
            buyFragment = new BuyBar();
            buyFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.buyContainer, buyFragment).commit();
        }

        createDeleteDialog();
        registerActivity(this);
    }
}
