/*
 * Application object holding process-wide state shared across screens. This covers the login
 * session, the order and shop selections, UI flags read by other activities, and a weak list of
 * registered activities that finishAll closes. onCreate builds the preference cache and Gson if
 * they are absent and initialises AppUtils. It copies the saved person id, token and name into
 * AppState and parses the stored "loginInfo" JSON back into loginInfo. It then starts JPush and
 * AppContextManager with the application context.
 */
package com.draralio.shopping.app;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.draralio.shopping.core.AppContextManager;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.type.LoginInfo;
import com.draralio.shopping.type.OrderInfo;
import com.draralio.shopping.type.ShopInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.shopping.utils.PreferenceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import roboguice.RoboGuice;

public class MiaiApplication extends Application {
	static {
		// Runs in the static initializer, so the setting is in place before any instance or
		// injection exists.
		RoboGuice.setUseAnnotationDatabases(false);
	}

	private List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();
	/**
	 * -1 means nothing is selected.
	 */
	public int selectedIndex = -1;
	public boolean isSyncing = false;
	
	public boolean isDebug = false;
	
	private PreferenceHelper cache;
	private Gson gson;
	
	LoginInfo loginInfo;
	
	private int totalPrice;
	
	public void initCache() {
		cache = new PreferenceHelper(this, "shopping");
	}
	
	public void setTotalPrice(int price) {
		totalPrice = price;
	}
	
	public void addActivity(Activity activity) {
		activities.add(new WeakReference<Activity>(activity));
	}
	
	public void setLoginInfo(LoginInfo info) {
		loginInfo = info;
	}
	
	OrderInfo orderInfo;
	
	public void setOrderInfo(OrderInfo info) {
		orderInfo = info;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	public void setShopResults(List<ShopInfo.ShopResult> results) {
		shopResults = results;
	}
	
	public void setFlagged(boolean f) {
		flagged = f;
	}
	
	public boolean flagged = false;

	/** Tab MainActivity switches to on its next resume; -1 for none. */
	public int pendingTabIndex = -1;

	public boolean closeDrawerRequested = false;

	/** Set when the cart changed outside the cart tab, which then reloads it. */
	public boolean cartChanged = false;

	/**
	 * Starts true, so the first isUserInfoStale check reports stale until someone clears it.
	 */
	private boolean userInfoStale = true;

	private boolean started;

	private boolean loginFlag;

	public boolean isUserInfoStale() {
		return userInfoStale;
	}

	public void setUserInfoStale(boolean stale) {
		userInfoStale = stale;
	}

	public void setStarted(boolean started) {
		this.started = started;
	}

	public void setLoginFlag(boolean flag) {
		loginFlag = flag;
	}
	
	/**
	 * Finishes every registered activity still alive and empties the list. Activities join through
	 * addActivity and are held weakly, so a destroyed one is not kept.
	 */
	public void finishAll() {
		for(int i = 0; i < activities.size(); i++) {
			Activity activity = activities.get(i).get();
			if(activity != null)
				activity.finish();
		}
		activities.clear();
	}
	
	public LoginInfo getLoginInfo() {
		return loginInfo;
	}
	
	public List<ShopInfo.ShopResult> getShopResults() {
		return shopResults;
	}
	
	public OrderInfo getOrderInfo() {
		return orderInfo;
	}
	
	public boolean isFlagged() {
		return flagged;
	}
	
	public String getValue() {
		return value;
	}

	public String value;
	
	List<ShopInfo.ShopResult> shopResults;
	
	@Override
	public void onCreate() {
		super.onCreate();

		// The cache must exist before the session reads below; it uses the same "shopping" file as
		// the activities' cache.
		if(cache == null)
			initCache();

		if(gson == null)
			gson = new Gson();
		
		AppUtils.init(this);
		
		// Restores the saved session into AppState, using the same preference keys written
		// elsewhere.
		AppState.userNo = cache.getString("personId");
		AppState.accessToken = cache.getString("token");
		AppState.userName = cache.getString("name");

		String userInfoStr = cache.getString("loginInfo");
		// An empty or missing string leaves loginInfo null; ModifyNameListener writes this same
		// key after a name change.
		if(!TextUtils.isEmpty(userInfoStr)) {
			loginInfo = gson.fromJson(userInfoStr, LoginInfo.class);
		}
		
		// Debug logging is switched on before init, so it covers JPush's start-up.
		JPushInterface.setDebugMode(true); 	//设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     			// 初始化 JPush
        
		AppContextManager.getInstance().init(getApplicationContext());
	}
}
