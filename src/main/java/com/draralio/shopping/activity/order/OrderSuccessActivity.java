/*
 * Confirms a placed order. onCreate reads the order id and reminder text from the intent, shows
 * the reminder, prunes the ordered items from the cached cart and records a "submitOrder"
 * analytics event. Unlike the detail screen's pruning, this version has no isSave or empty-results
 * check and ends with a broadcast. viewClick either finishes the screen or opens the order detail
 * for the same id.
 */
package com.draralio.shopping.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.draralio.shopping.R;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.type.ShopInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.shopping.activity.detail.DetailCartStore;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

public class OrderSuccessActivity extends BaseActvityWithLoadDailog {

	String orderId, buyRemind;

	@InjectView(R.id.remind_text)
	private TextView remindText;

	/**
	 * An entry is removed only when both its id and index match a shop result. After the cart is
	 * saved, the com.draralio.shopping.buy.num.delect broadcast is sent.
	 */
	public void removeBoughtItems() {
		DetailCartStore cartStore = new DetailCartStore(cache);

		List<ShopInfo.ShopResult> results = application.getShopResults();

		ShopInfo shopInfo = cartStore.loadCart();
		List<ShopInfo.ShopResult> shopResults = shopInfo.getListResult();

		List<ShopInfo.ShopResult> newList = new ArrayList<ShopInfo.ShopResult>();

		for (final ShopInfo.ShopResult shopInfoResult : shopResults) {

			boolean keep = true;

			for (ShopInfo.ShopResult shopResult : results) {

				if (shopInfoResult.getId().equals(shopResult.getId())
						&& shopInfoResult.getIndex().equals(
								shopResult.getIndex())) {
					keep = false;
					break;
				}

			}

			if (keep) {
				newList.add(shopInfoResult);
			}
		}
		shopInfo.setListResult(newList);
		cartStore.saveCart(shopInfo);
		application.cartChanged = true;

		Intent intent = new Intent();
		intent.setAction("com.draralio.shopping.buy.num.delect");
		sendBroadcast(intent);
	}

	public void viewClick(View view) {
		switch (view.getId()) {
		case R.id.goto_home_button:
			this.finish();
			break;
		case R.id.my_order_button:
			// The detail screen is started without the isSave extra, so its own cart pruning uses
			// the default of true.
			Intent intent = new Intent(this, OrderDetailActivity.class);
			intent.putExtra("id", orderId);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_order_success_activity);
		setupNavigationBar(R.id.nav_bar_common);

		// Set the back button
		setLeftIconButton(null);

		setTitle(AppUtils.getString(this, R.string.title_activity_order_success));
		// Remove data
		initCache();
		initApplication();

		orderId = getIntent().getStringExtra("id");
		buyRemind = getIntent().getStringExtra("buyRemind");
		remindText.setText(buyRemind);

		removeBoughtItems();
		setPageName("orderSuccess");
		MobclickAgent.onEvent(this, "submitOrder");
	}
}
