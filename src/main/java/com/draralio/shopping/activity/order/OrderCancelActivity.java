/*
 * Opened with an order id, a sign string and a total amount, this page shows the amount and at
 * once removes the bought items from the stored cart. The pay button starts payment with the sign
 * string through the payer callback. The cancel button and the back key both open the order detail
 * page and finish this one.
 */
package com.draralio.shopping.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.draralio.shopping.R;
import com.draralio.shopping.activity.detail.DetailCartStore;
import com.draralio.shopping.activity.pay.OrderPayer;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.type.ShopInfo;
import com.draralio.shopping.type.ShopInfo.ShopResult;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

public class OrderCancelActivity extends BaseActvityWithLoadDailog  {
	
	@InjectView(R.id.order_all_amount)
	private TextView allAmountView;
	
	String orderId;
	
	String signString;
	String allAmount;
	OrderPayer orderPayer;
	
	// 绑定监听
	private void bindCancelListener(){
		setLeftIconButton(new OrderCancelClickListener(this));
	}
	
	// 返回订单详情
	final void goBackToDetail() {
		Intent intent = new Intent(this, OrderDetailActivity.class);
		
		intent.putExtra("id", orderId);
		intent.putExtra("signString", signString);
		
		startActivity(intent);
		
		// Finishing keeps this page off the back stack once the detail page is open.
		finish();
	}
	
	// 购物车删除已经购买的商品
    public void cancelOrder() {
    	// This needs cache and application, so onCreate calls initCache and initApplication before
    	// it.
    	DetailCartStore store = new DetailCartStore(cache);
    	List<ShopResult> buyResults = application.getShopResults();
    	
    	ShopInfo shopInfo = store.loadCart();
		List<ShopResult> shopResults = shopInfo.getListResult();
		
		List<ShopResult> resultList = new ArrayList<ShopResult>();
		
		boolean flag = true;
		
		for (ShopResult result : shopResults) {
			for (ShopResult bResult:buyResults){
				// A cart entry is dropped only when both its id and index match a bought item. For
				// a cart of A#0, A#1, B#0 with A#1 bought, the kept list is A#0, B#0.
				if (result.getId().equals(bResult.getId()) && 
						result.getIndex().equals(bResult.getIndex())){
					flag = false;
					break;
				}
			}
			if (flag){
				resultList.add(result);
			}
			// The flag is reset so that each cart entry is tested on its own.
			flag = true;
		}
		
		shopInfo.setListResult(resultList);
		
		store.saveCart(shopInfo);
		
		
		// The flag and the broadcast tell other pages that the cart contents changed.
		application.cartChanged = true;
		
		Intent intent = new Intent();
        intent.setAction("com.draralio.shopping.buy.num.delect");
        sendBroadcast(intent);
    }
    
	public void initOrderPayer() {
		orderPayer = new OrderCancelPayCallback(this, this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.order_cancel_page);
		
		setupNavigationBar(R.id.shop_more);
		
		bindCancelListener();
		setTitle("订单提醒");
		initOrderPayer();
		initCache();
		initApplication();
		
		orderId = getIntent().getStringExtra("id");
		signString = getIntent().getStringExtra("signString");
		allAmount = getIntent().getStringExtra("allAmt");
		allAmountView.setText(allAmount);
		
		cancelOrder();
		
		setPageName("orderCancel");
	}
	
	// 返回订单详情
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is handled here and consumed. Repeats and other keys go to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			goBackToDetail();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void viewClick(View v) {
		switch (v.getId()) {
		case R.id.order_cancel_pay:
			orderPayer.startPay(signString);
			break;
		case R.id.order_cancel_cancel:
			goBackToDetail();
			break;
		default:
			break;
		}		
	}
}
