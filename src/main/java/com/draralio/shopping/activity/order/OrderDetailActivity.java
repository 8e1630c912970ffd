/*
 * Shows one order. onCreate prunes ordered items from the cart, reads the order id from the intent
 * and requests the detail; bindDetail renders the response into header texts, a total with
 * postage, one row per item, a state-dependent pay button and a right-hand cancel or delete
 * button. The detail, cancel and delete requests all show the loading indicator and share one
 * error listener, differing only in the success listener. The cancel and delete dialogs are built
 * once and reused. Back, by key or button, broadcasts an action, opens the order list and
 * finishes.
 */
package com.draralio.shopping.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.ImageLoader;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.pay.OrderPayer;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.network.ApiParams;
import com.draralio.shopping.pay.WechatPayHelper;
import com.draralio.shopping.type.ErrorInfo;
import com.draralio.shopping.type.LoginInfo;
import com.draralio.shopping.type.OrderDetailInfo;
import com.draralio.shopping.type.ShopInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.shopping.activity.detail.DetailCartStore;
import com.draralio.widget.ConfirmDialog;
import com.draralio.widget.SquareNetworkRoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import roboguice.inject.InjectView;

public class OrderDetailActivity extends BaseActvityWithLoadDailog {

	@InjectView(R.id.content_layout)
	public LinearLayout contentLayout;

	@InjectView(R.id.name_text)
	private TextView nameText;

	@InjectView(R.id.mobile_text)
	private TextView mobileText;

	@InjectView(R.id.address_text)
	private TextView addressText;

	@InjectView(R.id.count_text)
	private TextView countText;

	@InjectView(R.id.pay_status_text)
	private TextView payStatusText;

	@InjectView(R.id.create_time_text)
	private TextView createTimeText;

	@InjectView(R.id.order_id_text)
	private TextView orderIdText;

	@InjectView(R.id.pay_type_text)
	private TextView payTypeText;

	@InjectView(R.id.amount_text)
	private TextView amountText;

	@InjectView(R.id.detail_container)
	private LinearLayout detailContainer;

	@InjectView(R.id.button_layout)
	private RelativeLayout buttonLayout;

	@InjectView(R.id.action_button)
	private Button actionButton;

	@InjectView(R.id.root_layout)
	private LinearLayout rootLayout;

	String orderId;
	LoginInfo loginInfo;

	ConfirmDialog cancelDialog;
	ConfirmDialog deleteDialog;

	/**
	 * Obtained during field initialization with the activity as context, so it exists before
	 * onCreate runs.
	 */
	private ApiClient requestHelper = ApiClient.getInstance(this);
	ImageLoader imageLoader;
	LayoutInflater inflater;
	OrderPayer orderPayer;
	WechatPayHelper payHelper;
	String signString;
	private Listener<OrderDetailInfo> detailListener = new OrderDetailResponseListener(this);

	private ErrorListener errorListener = new OrderDetailErrorListener(this);

    /**
     * Item amount plus postage as an integer string; bindDetail sets it on every bind, and it is
     * package-visible.
     */
    String totalAmount;

	private Listener<ErrorInfo> cancelListener = new OrderCancelResponseListener(this);

	private Listener<ErrorInfo> deleteListener = new OrderDeleteResponseListener(this);

	/**
	 * Sends the action ("cancel") for the order. A cancelled order is reloaded, a deleted one
	 * (deleteOrder) closes the screen.
	 */
	void submitOrderAction(String action, String orderId) {
		showLoading();
		JSONObject json = ApiParams.orderOperation(requestHelper.buildCommonParams(this),
				action, orderId);
		// Success goes to cancelListener; failures go to the errorListener shared with the detail
		// and delete requests.
		requestHelper.addRequest(json, ErrorInfo.class, cancelListener,
				errorListener);
	}

	/**
	 * Shows the loading indicator and posts the detail request; detailListener receives the parsed
	 * OrderDetailInfo, errorListener any failure.
	 */
	void loadDetail(String orderId) {
		showLoading();
		JSONObject json = ApiParams.orderDetail(requestHelper.buildCommonParams(this),
				orderId);
		requestHelper.addRequest(json, OrderDetailInfo.class, detailListener,
				errorListener);
	}

	/**
	 * Builds the same request as submitOrderAction; only the success listener (deleteListener)
	 * differs, so the two actions can react differently to the same reply.
	 */
	final void deleteOrder(String action, String orderId) {
		showLoading();
		JSONObject json = ApiParams.orderOperation(requestHelper.buildCommonParams(this),
				action, orderId);
		requestHelper.addRequest(json, ErrorInfo.class, deleteListener,
				errorListener);
	}

	/**
	 * Fills the header, amounts, item rows and action buttons from one order. It can run again on
	 * the same screen, for example after OrderCancelResponseListener reloads the detail.
	 */
	void bindDetail(OrderDetailInfo.Result detail) {
		// Concatenating with "" converts the value to a string, so a null name is shown as "null".
		nameText.setText(detail.getName() + "");
		mobileText.setText(detail.getMobileId());
		addressText.setText(detail.getAddress() + "");

		// The pay type string is used both as display text and as the input that selects the pay
		// button and its action.
		String status = detail.getPayType();

		// The state arrives as text and is turned into an int that drives both the status label
		// and setPayButton.
		int intStatus = AppUtils.toInt(detail.getState());

		String payStatusString = AppUtils.getOrderStateText(intStatus, status);

		payStatusText.setText(payStatusString);
		createTimeText.setText("下单日期：" + detail.getCreateTime());
		orderIdText.setText("订单编号：" + detail.getId());
		payTypeText.setText("付款方式：" + status);

        // Both amounts are added as integers before formatting: amount "1990" and mail amount "10"
        // give totalAmount "2000". The postage note is added only when the mail amount is above
        // zero.
        int mailFeeInt = AppUtils.toInt(detail.getMailAmount());
        int totalFeeInt = AppUtils.toInt(detail.getAmount()) + mailFeeInt;
        totalAmount = totalFeeInt +"";


        String totalFeeString = AppUtils.formatPrice(totalAmount);
        String mailFeeString = AppUtils.formatPrice(mailFeeInt+"");

		if (mailFeeInt > 0) {
			amountText.setText("订单金额：￥" + totalFeeString + " (含运费￥"
					+ mailFeeString + ")");
		} else {
			amountText.setText("订单金额：￥" + totalFeeString);
		}

		List<OrderDetailInfo.Detail> details = detail.getListDetail();

		if (details != null) {

			// the detail may be loaded again, so drop the items of the previous load
			detailContainer.removeAllViews();

			for (OrderDetailInfo.Detail item : details) {
				// The position is passed so that addDetailItem can leave the divider of the last
				// row unchanged.
				int index = details.indexOf(item);
				addDetailItem(detailContainer, details, index);
			}

			// This counts item rows, not the sum of each item's quantity.
			countText.setText("共" + details.size() + "件");
		}

		// The buttons are rebound on every bind, so they follow the latest order state.
		setPayButton(intStatus, status, actionButton);
	}

	private void initBackButton() {
		setLeftIconButton(new OrderDetailBackClickListener(this));
	}

	private void setCancelButton() {
		setRightTextButton(new OrderDetailCancelClickListener(this), "取消订单");
	}

	private void setDeleteButton() {
		setRightTextButton(new OrderDetailDeleteClickListener(this), "删除订单");
	}

	/**
	 * Removes from the cached cart every entry whose id and index both match one of the
	 * application's shop results, then saves the cart and sets cartChanged. Nothing happens when
	 * there are no shop results or when the intent extra isSave is false; the extra defaults to
	 * true.
	 */
	public void removeBoughtItems() {
		initCache();
		initApplication();
		List<ShopInfo.ShopResult> results = application.getShopResults();

		boolean isSave = getIntent().getExtras().getBoolean("isSave", true);

		if (results != null && results.size() > 0 && isSave) {

			DetailCartStore cartStore = new DetailCartStore(cache);

			ShopInfo shopInfo = cartStore.loadCart();

			List<ShopInfo.ShopResult> shopResults = shopInfo.getListResult();

			List<ShopInfo.ShopResult> newList = new ArrayList<ShopInfo.ShopResult>();

			for (final ShopInfo.ShopResult shopInfoResult : shopResults) {

				boolean keep = true;

				for (ShopInfo.ShopResult shopResult : results) {

					// A match needs both id and index, so the same product stored under another
					// index stays in the cart.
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
		}

	}

	/**
	 * State 1 with pay type "货到付款" binds action 1; state 1 with any other pay type, and state 8,
	 * bind action 2 with the label "立即付款". Every other state hides the button layout. Separately,
	 * state 8 adds the right-hand cancel button, state 6 the delete button, and any other state
	 * hides the right-hand button. The order payer and a new WechatPayHelper are created on every
	 * call, replacing the previous ones.
	 */
	public void setPayButton(int intStatus, String status, Button actionButton) {
		String actionName = "";
        initOrderPayer();
        payHelper = new WechatPayHelper(this);

		if (intStatus == 1) {
			if (status.equals("货到付款")) {
				actionName = "取消订单";
				bindPayAction(actionButton, status, 1);
			} else {
				actionName = "立即付款";
				bindPayAction(actionButton, status, 2);
			}
		} else if (intStatus == 8) {
			actionName = "立即付款";
			bindPayAction(actionButton, status, 2);
		} else {
			buttonLayout.setVisibility(View.GONE);
		}

		// When the layout is hidden the label is set to the empty string.
		actionButton.setText(actionName);

		if (intStatus == 8) {
			setCancelButton();
		} else if (intStatus == 6) {
			setDeleteButton();
		} else {
			setRightVisible(false);
		}
	}

	/**
	 * Makes the button layout visible again, since an earlier bind may have hidden it, and
	 * replaces the click listener with one that carries the action code and pay type.
	 */
	public void bindPayAction(Button button, String status, int action) {
		buttonLayout.setVisibility(View.VISIBLE);

		button.setOnClickListener(new OrderDetailPayClickListener(this, action, status));

	}

	public void addDetailItem(LinearLayout detailContainer,
			List<OrderDetailInfo.Detail> listDetail, int index) {
		OrderDetailInfo.Detail item = listDetail.get(index);
		// Each row is inflated without a parent and filled with name, spec, count, subtotal and
		// image before it is appended.
		View view = inflater.inflate(R.layout.order_detail_item_layout, null);

		TextView nameText = (TextView) view.findViewById(R.id.item_name_text);
		TextView specText = (TextView) view.findViewById(R.id.item_spec_text);
		TextView countText = (TextView) view.findViewById(R.id.item_count_text);
		TextView amountText = (TextView) view.findViewById(R.id.item_amount_text);
		LinearLayout dividerLayout = (LinearLayout) view
				.findViewById(R.id.divider_layout);

		amountText.setText("小计：" + AppUtils.formatPrice(item.getTotalAmount()));
		countText.setText("数量：" + item.getItemCount());
		specText.setText("规格：" + item.getItemClass());
		nameText.setText(item.getName());

		SquareNetworkRoundedImageView imageView = (SquareNetworkRoundedImageView) view
				.findViewById(R.id.image_view);

		imageView.setImageUrl(item.getImageUrl(), imageLoader);

		// Every row except the last has its divider re-laid out with a 35dp left inset and 1dp
		// height; the last row keeps the layout's own divider settings. With three items, the rows
		// at indexes 0 and 1 are changed and index 2 is not.
		if (index != listDetail.size() - 1) {

			int marginParam = AppUtils.dpToPx(this, 35.0F);
			int lineParam = AppUtils.dpToPx(this, 1.0F);

			android.widget.LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, lineParam);

			lineParams.setMargins(marginParam, 0, 0, 0);

			dividerLayout.setLayoutParams(lineParams);

		}

		detailContainer.addView(view);
	}

    public void initOrderPayer() {
        orderPayer = new OrderDetailPayCallback(this,this);
    }


	/**
	 * The dialog is built on first use, anchored to rootLayout, and then reused; each call shows
	 * it over contentLayout.
	 */
	public void showCancelDialog() {
		if (cancelDialog == null) {
			cancelDialog = new OrderCancelConfirmDialog(this, this,
					"确定要取消订单吗？", "确定", "取消", rootLayout);
		}
		cancelDialog.show(contentLayout);
	}

	public void showDeleteDialog() {
		if (deleteDialog == null) {
			deleteDialog = new OrderDeleteConfirmDialog(this, this,
					"确定要删除订单吗？", "确定", "取消", rootLayout);
		}
		deleteDialog.show(contentLayout);
	}

	public void viewClick(View view) {
		view.getId();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail_layout);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setupNavigationBar(R.id.nav_bar_common);

		initBackButton();
		setTitle(AppUtils.getString(this,
				R.string.title_activity_order_detail_activity));

		// inflater and imageLoader are set before loadDetail because bindDetail uses them when the
		// response arrives.
		inflater = this.getLayoutInflater();
		imageLoader = requestHelper.getImageLoader();
		removeBoughtItems();
		// application is read only after removeBoughtItems, which calls initApplication.
		loginInfo = application.getLoginInfo();
		orderId = getIntent().getStringExtra("id");
		signString = getIntent().getStringExtra("signString");
		loadDetail(orderId);

		setPageName("orderDetail");
		exitApp();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back key event is handled here; repeats from holding the key go to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			backClick();

			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	/**
	 * Sends a broadcast with the action com.draralio.shopping.my, starts the order list and
	 * finishes this screen, so back leads to a newly started order list.
	 */
	final void backClick() {
		Intent intent = new Intent();
		intent.setAction("com.draralio.shopping.my");
		sendBroadcast(intent);
		AppUtils.startActivity(this, OrderListActivity.class);
		this.finish();
	}
}
