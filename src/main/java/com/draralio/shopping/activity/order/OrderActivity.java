/*
 * Builds the order confirmation page from the cart items and login info the application keeps.
 * Each item is drawn into the goods list while its price is added to totalPrice, and then the mail
 * fee and the user's address info are requested from the server. The user picks one of three pay
 * types, and the confirm button joins the items into a '!'-separated string, fills the shared
 * OrderInfo and posts it to create the order. The OrderInfo is shared with the application and
 * read again in onResume, so address changes made elsewhere show when the page returns.
 */
package com.draralio.shopping.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.pay.OrderPayer;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.network.ApiParams;
import com.draralio.shopping.pay.PayPlatform;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.type.AddInfo;
import com.draralio.shopping.type.CreateOrderInfo;
import com.draralio.shopping.type.LoginInfo;
import com.draralio.shopping.type.MailInfo;
import com.draralio.shopping.type.OrderInfo;
import com.draralio.shopping.type.ShopInfo.ShopResult;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.widget.ResizeLayout;
import com.draralio.widget.SquareNetworkRoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import roboguice.inject.InjectView;

public class OrderActivity extends BaseActvityWithLoadDailog {

	@InjectView(R.id.alipay_select)
	CheckBox alipayCheckBox;
	
	@InjectView(R.id.wx_select)
	CheckBox wxCheckBox;
	
	@InjectView(R.id.arrival_select)
	private CheckBox arrivalCheckBox;
	
	@InjectView(R.id.arrival_container)
	private RelativeLayout blackUserNotice;
		
	@InjectView(R.id.order_title)
	private TextView totalView;
	
	@InjectView(R.id.contactTitle)
	TextView payAmountView;
	
	@InjectView(R.id.name)
	private TextView nameView;
	
	@InjectView(R.id.mobile)
	private TextView mobileView;
	
	@InjectView(R.id.address)
	private TextView addressView;
	
	@InjectView(R.id.address_title)
	TextView mailFeeView;
	
	@InjectView(R.id.goods_list)
	LinearLayout goodsList;
	
	
	@InjectView(R.id.address_empty_layout)
	private RelativeLayout addressEmptyLayout;
	
	@InjectView(R.id.address_filled_layout)
	private RelativeLayout addressFilledLayout;
	
	@InjectView(R.id.address_layout)
	RelativeLayout addressLayout;
	
	LoginInfo loginInfo;
	List<ShopResult> shopResults;
	LayoutInflater inflater;
	/**
	 * Sum of all item prices, in the units of the item price strings. Only addGoodsItem adds to it
	 * and nothing resets it, so drawing the goods a second time would double it.
	 */
	int totalPrice;
	String orderId;
	
	String buyRemind;
	OrderInfo orderInfo;

	String signString;
	ImageLoader imageLoader;
	OrderPayer orderPayer;
		
	private ApiClient helper = ApiClient.getInstance(this);
		
	private Response.Listener<CreateOrderInfo> createOrderSuccessListener = new OrderCreateResponseListener(this);
	
	private Response.ErrorListener createOrderErrorListener = new OrderCreateErrorListener(this);
	
	
	private Response.Listener<MailInfo> mailFeeSuccessListener =  new MailAmountResponseListener(this);
	
	private Response.ErrorListener mailFeeErrorListener = new MailAmountErrorListener(this);
	
    private Response.Listener<AddInfo> addressAddListener = new AddressAddResponseListener(this);
	
    OrderProgressHandler progressHandler = new OrderProgressHandler(this);
    
    /**
     * Multiplies the parsed count by the parsed unit price, so "2" and "1500" give 3000. Any parse
     * failure, such as a null or non-numeric string, is printed and gives 0. A product beyond the
     * int range wraps without an exception.
     */
    private int calcItemPrice(ShopResult result) {
		int result2 = 0;
		try {
			int num = Integer.parseInt(result.getNum());
			int unitPrice = Integer.parseInt(result.getTypePirze());
			result2 = num * unitPrice;
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		return result2;
    }
	
	/**
	 * Shows the loading dialog before posting. The reply is parsed as CreateOrderInfo and goes to
	 * the create-order listeners.
	 */
	private void submitOrder(OrderInfo info) {
		showLoading();
		JSONObject postData = ApiParams.createOrderParams(helper.buildCommonParams(this), info);
				
		helper.addRequest(postData, CreateOrderInfo.class, 
				createOrderSuccessListener, createOrderErrorListener);
	}
	void openOrderSuccess(String orderId, String buyRemind) {
		Intent intent = new Intent(this, OrderSuccessActivity.class);
		
		intent.putExtra("id", orderId);
		intent.putExtra("buyRemind", buyRemind);
		
		startActivity(intent);
	}
	
	/**
	 * The extra keys "id", "signString" and "allAmt" are the ones OrderCancelActivity reads in its
	 * onCreate.
	 */
	void openOrderCancel(String orderId, String signString, String allAmt) {
		Intent intent = new Intent(this, OrderCancelActivity.class);
		
		intent.putExtra("id", orderId);
		intent.putExtra("signString", signString);
		intent.putExtra("allAmt", allAmt);
		
		startActivity(intent);
	}
	
	private void requestMailFee(String jsonString) {
		showLoading();
		JSONObject postData = ApiParams.mailFeeParams(helper.buildCommonParams(this), jsonString);
		
		helper.addRequest(postData, MailInfo.class, mailFeeSuccessListener, mailFeeErrorListener);
	}
	
	private void showGoods() {
		for (ShopResult result : shopResults) {
			// indexOf matches with equals, so equal entries all get the index of the first one.
			// The index only decides which row is drawn as the last.
			int index = shopResults.indexOf(result);
			
			addGoodsItem(goodsList, result, index);
		}
		// This is built after the loop because addGoodsItem fills totalPrice. With three items
		// summing to 4500, the text holds 3 and the formatted 4500.
		String total = "共" + shopResults.size() + "件商品，总计￥" + AppUtils.formatPrice("" + totalPrice);
		
		totalView.setText(total);
		totalView.setOnClickListener(new OrderDetailsToggleListener(this));
		
		goodsList.setVisibility(View.VISIBLE);
		
		// 判断是否是黑名单用户
		if ("1".equals(loginInfo.getResult().getIsBlackUser())) {
			// A value of "1" hides the arrival payment container, and any other value, null
			// included, shows it.
			blackUserNotice.setVisibility(View.GONE);
		}
		else {
			blackUserNotice.setVisibility(View.VISIBLE);
		}
	}
	
	private void submitCurrentOrder() {
		// After onCreate shopResults is never null, because a missing list is replaced there by an
		// empty one.
		if (shopResults == null) {
			return; 
		}
		String itemInfo = "";
		
		for (ShopResult result : shopResults) {
			int index = shopResults.indexOf(result);
			
			// Each item becomes id_num_unitPrice_allPrice_typeName, and the entries are joined
			// with '!', as in "7_2_1500_3000_red!9_1_800_800_L". allPrice is the value
			// addGoodsItem stored, so showGoods must run first.
			itemInfo += result.getId() + "_" + result.getNum() + "_" + 
			         result.getTypePirze() + "_" + result.getAllPrice() 
			          + "_" + result.getTypeName();
			
			if (index != shopResults.size() - 1) {
				itemInfo += "!";
			}
		}
		
		// 校验input
		if (TextUtils.isEmpty(orderInfo.getName())) {
			AppUtils.showToast(this, "请填写收货地址");
		}
		else if (TextUtils.isEmpty(AppState.userNo)) {
			AppUtils.showToast(this, "请先登录");
		}
		else {
			// The amount is the goods total only,
			// in the same units as the item prices.
			orderInfo.setUserNo(AppState.userNo);
			orderInfo.setItemInfo(itemInfo);
			orderInfo.setFreeMail("");
			orderInfo.setAmount("" + totalPrice);
			
			submitOrder(orderInfo);
		}
	}
	
	private void requestMailFeeForGoods() {
		if (shopResults == null) {
			return; 
		}
		String jsonItems = "";
		
		for (ShopResult result : shopResults) {
			int index = shopResults.indexOf(result);
			
			// Same format as the order item string, except that the last field is the item's mail
			// amount. An empty list sends an empty string.
			jsonItems += result.getId() + "_" + result.getNum() + "_" + 
			         result.getTypePirze() + "_" + result.getAllPrice() 
			       + "_" + result.getMailAmount();
			
			if (index != shopResults.size() - 1) {
				jsonItems += "!";
			}
		}
		
		requestMailFee(jsonItems);
	}
	
	private void requestAddInfo() {
		showLoading();
		
		JSONObject postData = ApiParams.addInfoParams(helper.buildCommonParams(this), AppState.userNo);
		
		// Network errors for this request go to the same listener as mail fee errors.
		helper.addRequest(postData, AddInfo.class, addressAddListener, mailFeeErrorListener);
	}
	
	private void setResizeListener() {
		ResizeLayout root = (ResizeLayout) findViewById(R.id.order_activity_root);
		
		root.setOnResizeListener(new OrderResizeListener(this));
	}
	public void initOrderPayer() {
		orderPayer = new OrderPayCallback(this, this);
	}

	public void addGoodsItem(LinearLayout container, ShopResult result, int index) {
		View itemView = inflater.inflate(R.layout.shopping_car_item, null);
		TextView title = (TextView) itemView.findViewById(R.id.grid_view_title);
		TextView typeName = (TextView) itemView.findViewById(R.id.shop_type_name);
		TextView num = (TextView) itemView.findViewById(R.id.shop_nums);
		TextView price = (TextView) itemView.findViewById(R.id.to_price);
		LinearLayout toLayout = (LinearLayout) itemView.findViewById(R.id.to_layout);
		LinearLayout noToLayout = (LinearLayout) itemView.findViewById(R.id.no_to_layout);
		
		calcItemPrice(result);
		
		int itemPirze = calcItemPrice(result);
		totalPrice += itemPirze;
		// The item price is stored back into the ShopResult so the submitted item strings carry
		// it.
		result.setAllPrice("" + itemPirze);
		
		price.setText("￥" + AppUtils.formatPrice("" + itemPirze));
		
		
		num.setText("x" + result.getNum());
		typeName.setText("规格：" + result.getTypeName());
		
		title.setText(result.getTitle());
		SquareNetworkRoundedImageView imageView = (SquareNetworkRoundedImageView) itemView.findViewById(R.id.grid_view_big_back);
		imageView.setImageUrl(result.getPicUrl(), imageLoader);
		
		// Only the last row shows toLayout and hides noToLayout, and the other rows keep the
		// layout's defaults.
		if (index == shopResults.size() - 1) {
			toLayout.setVisibility(View.VISIBLE);
			noToLayout.setVisibility(View.GONE);
		}
				
		container.addView(itemView);
	}
	
	public void refreshAddress() {
		// A non-empty receiver name counts as a filled address. City and address are shown joined
		// with no separator.
		if ( ! TextUtils.isEmpty(orderInfo.getName())) {
			addressEmptyLayout.setVisibility(View.GONE);
			addressFilledLayout.setVisibility(View.VISIBLE);
			
			addressFilledLayout.setOnClickListener(new OrderAddressClickListener(this));
			
			nameView.setText(orderInfo.getName());
			mobileView.setText(orderInfo.getMobileId());
			addressView.setText(orderInfo.getCity() + orderInfo.getAddress());
			
		}
		else {
			addressFilledLayout.setVisibility(View.GONE);
			addressEmptyLayout.setVisibility(View.VISIBLE);

			addressEmptyLayout.setOnClickListener(new OrderAddressButtonClickListener(this));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.order_detail_page);
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		
		setupNavigationBar(R.id.shop_more);
		
		setLeftIconButton(null);
		setTitle(AppUtils.getString(this, R.string.create_order));
		
		initApplication();
		inflater = getLayoutInflater();
		imageLoader = helper.getImageLoader();
		
		shopResults = application.getShopResults();
		if (shopResults == null) {
			shopResults = new ArrayList<ShopResult>();
		}
		
		loginInfo = application.getLoginInfo();

		
		initOrderPayer();
		
		// orderInfo is not yet assigned on a fresh create, so a new OrderInfo is made and stored
		// in the application, replacing any stored one. Its pay type starts as alipay to match the
		// checked box.
		if (orderInfo == null) {
			orderInfo = new OrderInfo();
			application.setOrderInfo(orderInfo);
		}
		
		alipayCheckBox.setChecked(true);
		orderInfo.setPayType("alipay");

		// The goods are drawn before the mail fee request and any submit because drawing sets each
		// item's allPrice and totalPrice.
		showGoods();
		requestMailFeeForGoods();
		
		requestAddInfo();
		setResizeListener();
		
		setPageName("submitOrder");
	}
	
	// 恢复页面时刷新收货地址
	@Override
	protected void onResume() {
		super.onResume();
		
		// onResume also runs after onCreate, so the address section is drawn on first show as well
		// as each time the page returns.
		orderInfo = application.getOrderInfo();
		refreshAddress();
	}
	
	public void viewClick(View v) {
		// The three checkboxes are kept exclusive by hand, and each choice writes its pay type
		// string into orderInfo for the order request.
		switch (v.getId()) {
		case R.id.alipay_container:
		case R.id.alipay_select:
			orderInfo.setPayType("alipay");
			arrivalCheckBox.setChecked(false);
			alipayCheckBox.setChecked(true);
			wxCheckBox.setChecked(false);
			break;
		case R.id.wx_container:
		case R.id.wx_select:
			orderInfo.setPayType(PayPlatform.WX.getPlatformName());
			arrivalCheckBox.setChecked(false);
			alipayCheckBox.setChecked(false);
			wxCheckBox.setChecked(true);
			break;
		case R.id.arrival_container:
		case R.id.arrival_select:
			orderInfo.setPayType("arrival");
			arrivalCheckBox.setChecked(true);
			alipayCheckBox.setChecked(false);
			wxCheckBox.setChecked(false);
			break;
       
		case R.id.confirm_button:
			submitCurrentOrder();
			break;
		default:
			break;
		}		
	}
}
