/*
 * Top-level response holding a list of HotType sections and one TopBanner, read from the
 * snake_case keys hot_list and top_banner. Unlike the ErrorInfo subclasses here, it inherits no
 * fields.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotListResponse {
	@SerializedName("hot_list")
	private List<HotType> hotList;
	
	@SerializedName("top_banner")
	private TopBanner topBanner;

	public List<HotType> getHotList() {
		return hotList;
	}

	public TopBanner getTopBanner() {
		return topBanner;
	}

	public void setHotList(List<HotType> hotList) {
		this.hotList = hotList;
	}

	public void setTopBanner(TopBanner topBanner) {
		this.topBanner = topBanner;
	}
	
	
	
}
