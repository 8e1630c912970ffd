/*
 * Shows an address form whose name, mobile, city and address fields are prefilled from the order
 * info the application keeps, and puts a save button in the navigation bar. A save posts the
 * common request parameters, the current user number and an OrderInfo through the shared
 * ApiClient. The reply goes to listener objects that are built with this activity and call back
 * into it.
 */
package com.draralio.shopping.activity.order;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.draralio.shopping.R;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.network.ApiParams;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.type.ErrorInfo;
import com.draralio.shopping.type.OrderInfo;
import com.draralio.shopping.utils.AppUtils;

import org.json.JSONObject;

import roboguice.inject.InjectView;

public class AddressActivity extends BaseActvityWithLoadDailog {

	@InjectView(R.id.addressNameEdit)
	EditText nameEdit;
	
	@InjectView(R.id.addressMobileEdit)
	EditText mobileEdit;
	
	@InjectView(R.id.addressCityEdit)
	EditText cityEdit;
	
	
	@InjectView(R.id.addressAddressEdit)
	EditText addressEdit;
	
	
	Context context;
	OrderInfo orderInfo;
	
	private ApiClient helper = ApiClient.getInstance(this);
	
	/**
	 * Built once for the activity and reused by every save request, like the error listener below.
	 */
	private Response.Listener<ErrorInfo> successListener = new AddressSaveResponseListener(this);
	
	private Response.ErrorListener errorListener = new AddressNetworkErrorListener(this);
	
	/**
	 * Sends the common request parameters, the current user number and the given info. The reply
	 * is parsed as ErrorInfo.
	 */
	void saveAddress(OrderInfo info) {
		showLoading();
		JSONObject postData = ApiParams.saveAddressParams(helper.buildCommonParams(this), AppState.userNo, info);
		
		helper.addRequest(postData, ErrorInfo.class, successListener, errorListener);
	}
	
	protected void addSaveButton() {
		TextView saveButton = (TextView)getLayoutInflater().inflate(R.layout.action_text_button, null);
		
		saveButton.setOnClickListener(new AddressSaveClickListener(this));
		
		saveButton.setText("保存");
		
		// Without a navigation bar the button is inflated but never shown, so onCreate calls
		// setupNavigationBar before this method.
		if (navigationBar != null) {
			navigationBar.setRightView(saveButton);
		}
	}
	
	public void fillForm(OrderInfo info) {
		// A null info, as when no order info is stored yet, leaves all four fields as the layout
		// defines them.
		if (info == null) {
			return;
		}
		
		nameEdit.setText(info.getName());
		mobileEdit.setText(info.getMobileId());
		cityEdit.setText(info.getCity());
		addressEdit.setText(info.getAddress());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.address_page);
		
		setupNavigationBar(R.id.shop_more);
		
		setLeftTextButton("", null);
		setTitle(AppUtils.getString(this, R.string.address));
		
		context = this;
		
		// initApplication must run first because the next line reads the stored order info from
		// application.
		initApplication();
		
		orderInfo = application.getOrderInfo();
		fillForm(orderInfo);
		
		addSaveButton();
		
		setPageName("Address");
	}
}
