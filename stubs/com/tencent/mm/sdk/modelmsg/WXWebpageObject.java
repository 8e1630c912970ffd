package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the WeChat SDK's WXWebpageObject: the address a shared message opens. */
public class WXWebpageObject {

	/**
	 * Implements no IMediaObject and has no constructor taking the address, unlike the SDK's
	 * class.
	 */
	public String webpageUrl;
}
