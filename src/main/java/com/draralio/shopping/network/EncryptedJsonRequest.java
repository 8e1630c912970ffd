/*
 * Sends a JSONObject body and hands the decoded reply, as an instance of clazz, to one listener.
 * getBody encrypts the body's current text each time it is called. parseNetworkResponse runs on a
 * Volley worker thread to decrypt and parse the reply. deliverResponse, which Volley runs on the
 * main thread, passes the result on.
 */
package com.draralio.shopping.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.draralio.shopping.utils.AesCrypto;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * POSTs the params JSON encrypted with AesCrypto (AES/ECB, hex) and decrypts the reply the same
 * way before Gson parses it into the given class.
 */
public class EncryptedJsonRequest<T> extends Request<T> {

	/** The one key the app and its server share. */
	public static final String KEY = "draralioShopKey1";

	/**
	 * Shared by every request; one Gson instance is thread-safe, and parsing runs on worker
	 * threads.
	 */
	private static final Gson gson = new Gson();

	private final JSONObject body;
	private final Class<T> clazz;
	private final Response.Listener<T> listener;

	public EncryptedJsonRequest(int method, String url, JSONObject body, Class<T> clazz,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.body = body;
		this.clazz = clazz;
		this.listener = listener;
	}

	@Override
	public String getBodyContentType() {
		return "text/plain; charset=utf-8";
	}

	@Override
	public byte[] getBody() {
		try {
			// Any failure while encrypting gives null rather than an exception.
			return AesCrypto.encrypt(body.toString(), KEY).getBytes("UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// Trims the reply text before decrypting. A null from decrypt becomes a ParseError
			// carrying the raw response.
			String json = AesCrypto.decrypt(new String(response.data, "UTF-8").trim(), KEY);
			if (json == null) {
				return Response.error(new ParseError(response));
			}
			return Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			// Any other failure becomes a ParseError wrapping the exception, so it reaches the
			// error listener. An example is Gson meeting JSON that does not fit clazz.
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(T response) {
		listener.onResponse(response);
	}
}
