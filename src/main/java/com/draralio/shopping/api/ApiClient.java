/*
 * Builds one shared Volley request queue and image loader, and sends every API call as a POST
 * EncryptedJsonRequest to a single endpoint. Device fields are captured once in the constructor.
 * buildCommonParams copies them, plus the current AppState.accessToken, into a fresh JSONObject.
 * Callers extend that object and pass it to addRequest, which parses the reply into the class they
 * name and hands it to their listeners.
 */
package com.draralio.shopping.api;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.draralio.shopping.network.EncryptedJsonRequest;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.utils.AppInfoUtils;
import com.draralio.shopping.utils.BitmapLruCache;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
	
	
	private RequestQueue requestQueue;
	private ImageLoader imageLoader;
	
	private String version;
	private String mac;
	private String imei;
	private String machineId;
		
	private static ApiClient instance;
	
	/**
	 * Ends with "id=", so an item id is expected to be appended; it is public and non-final, so it
	 * can be reassigned at run time.
	 */
	public static String itemDetailUrl = "http://admin.shopapp.example/adultconf/wap/item_detail.do?id=";
	
	private ApiClient(Context context) {
		
		requestQueue = Volley.newRequestQueue(context);
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// getMemoryClass is in megabytes. With 64, the cache gets 64*1024*1024/16 = 4,194,304
		// bytes, a sixteenth of the heap limit. The product is an int, so it fits only for memory
		// classes up to 2047.
		int memory = am.getMemoryClass()*1024*1024;
		int cacheByte = memory/16;		
        imageLoader = new ImageLoader(requestQueue, new BitmapLruCache(cacheByte));
                
        initDeviceInfo(context);
    }
	
	/**
	 * The lock is taken only while the instance is still null. The second check stops two threads
	 * that both saw null from each building a client.
	 */
	public static ApiClient getInstance(Context context) {
		
		if(instance == null) {
			
			synchronized(ApiClient.class) {
				if(instance == null)
					instance = new ApiClient(context);
			}
		}
		return instance;
	}
	
	private void initDeviceInfo(Context context) {
		
		mac = AppInfoUtils.getMacAddress(context);
		version = AppInfoUtils.getVersionName(context);
		imei = AppInfoUtils.getDeviceId(context);
		machineId = Build.MODEL;
		
	}
	
	public <T> Request<T> addRequest(JSONObject params, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		
		// The endpoint comes from the system property shopping.api.url when it is set, otherwise
		// from the built-in default; caching is turned off so every call reaches the server.
		EncryptedJsonRequest<T> request = new EncryptedJsonRequest<T>(Request.Method.POST, 
				System.getProperty("shopping.api.url", "http://api.shopapp.example/adultserverServlet"), 
				params, 
				clazz, 
				listener, 
				errorListener);
		request.setShouldCache(false);
		requestQueue.add(request);
		return request;
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}
	
	public JSONObject buildCommonParams(Context context) {
		JSONObject jParams = new JSONObject();
		try {
			jParams.put("imei", imei);
			jParams.put("version", version);
			jParams.put("machineId", machineId);
			jParams.put("channel", "1");
			jParams.put("platform", "android");
			jParams.put("mac", mac);
			// Read on every call rather than at construction, so a token set after login is picked
			// up.
			jParams.put("accessToken", AppState.accessToken);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return jParams;
	}
}
