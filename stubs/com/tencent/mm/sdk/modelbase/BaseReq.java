package com.tencent.mm.sdk.modelbase;

/** Stand-in for the WeChat SDK's BaseReq: the base of the requests the app sends to WeChat. */
public abstract class BaseReq {

	/** Tells one request from another. */
	public String transaction;
}
