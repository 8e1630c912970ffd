package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the WeChat SDK's WXMediaMessage: a shared message around one web page. */
public class WXMediaMessage {

	/**
	 * Typed as WXWebpageObject here, where the SDK's WXMediaMessage takes any IMediaObject and
	 * also has a no-argument constructor.
	 */
	public WXWebpageObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	public WXMediaMessage(WXWebpageObject object) {
		mediaObject = object;
	}
}
