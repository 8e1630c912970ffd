/*
 * Sends user-action statistics to a separate stats endpoint on its own Volley queue. Device, OS,
 * client version and channel are captured once in the constructor. Each reportAction call fills an
 * UploadUserAction with those values, the action details, the current AppState.userNo and the
 * client clock. It then converts the action to JSON through Gson and posts it. Results go to
 * StatResponseListener and failures to StatErrorListener, and both only log.
 */
package com.draralio.shopping.api;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.draralio.shopping.network.EncryptedJsonRequest;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.type.stat.ActionType;
import com.draralio.shopping.type.stat.Device;
import com.draralio.shopping.type.stat.OS;
import com.draralio.shopping.type.stat.OSType;
import com.draralio.shopping.type.stat.StatResult;
import com.draralio.shopping.type.stat.StatSource;
import com.draralio.shopping.type.stat.UploadUserAction;
import com.draralio.shopping.utils.AppInfoUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StatReporter {

	private RequestQueue requestQueue;
	private static StatReporter instance;
	
	private Device device;
	private String channel;
	private String clientVersion;
	
	private final static Gson gson = new Gson();
	
	private StatReporter(Context context) {
		requestQueue = Volley.newRequestQueue(context);
		initDeviceInfo(context);
	}
	
	public static StatReporter getInstance(Context context) {
		if(instance == null) {
			synchronized(StatReporter.class) {
				if(instance == null) 
					instance = new StatReporter(context);
			}
		}
		return instance;
	}
	
	private void initDeviceInfo(Context context) {
		OS os = new OS();
		os.setType(OSType.ANDROID);
		// SDK_INT is stored as its decimal string, for example "19".
		os.setVersion(""+Build.VERSION.SDK_INT);
		
		device = new Device();
		device.setImei(AppInfoUtils.getDeviceId(context));
		device.setMac(AppInfoUtils.getMacAddress(context));
		device.setModel(Build.MODEL);
		device.setOs(os);
		
		clientVersion = AppInfoUtils.getVersionName(context);
		
		// Read from the app's meta-data by key, so the channel follows the build's manifest rather
		// than the code.
		channel = AppInfoUtils.getMetaData(context, "UMENG_CHANNEL");
	}
	
	
	public void reportAction(ActionType type, StatSource source, String category, String statItemName) {
		try {
		UploadUserAction action = new UploadUserAction();
		action.setSource(source.getIndex());
		action.setUserNo(AppState.userNo);
		action.setActionType(type);
		action.setCategory(category);
		action.setChannel(channel);
        // Client time is epoch milliseconds from the device clock.
        action.setClientTime(System.currentTimeMillis());  
        action.setClientVersion(clientVersion);
		action.setStatItemName(statItemName);
		action.setDevice(device);
		
		// The Gson output is parsed again into a JSONObject because EncryptedJsonRequest takes
		// org.json params. If that parse fails, the catch runs and the action is dropped without
		// sending a request.
		String json = gson.toJson(action);
		JSONObject params = new JSONObject(json);
		
		EncryptedJsonRequest<StatResult> request = new EncryptedJsonRequest<StatResult>(Request.Method.POST, 
				System.getProperty("shopping.stat.url", "http://stat.shopapp.example/upload_user_action"), 
				params,
				StatResult.class,
				new StatResponseListener(this),
				new StatErrorListener(this));
		request.setShouldCache(false);
		requestQueue.add(request);
		} catch (JSONException e) {
			e.printStackTrace();

		}
	}
}
