/*
 * Models the home-page response: a result object with three lists, read from their own JSON keys,
 * next to what ErrorInfo carries. The lists hold category groups, recommended goods and adverts.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeListInfo extends ErrorInfo{
	@SerializedName("result")
	private HomeResult Result;
	
	public HomeResult getResult() {
		return Result;
	}

	public void setResult(HomeResult result) {
		Result = result;
	}

	/**
	 * Inner and not static, so code outside a HomeListInfo must create it as outer.new
	 * HomeResult().
	 */
	public class HomeResult {
		
		/**
		 * Key categoryItems fills hotList, so the Java name does not match the JSON key.
		 */
		@SerializedName("categoryItems")
		private List<HomeType> hotList;
		@SerializedName("recommendItems")
		private List<HomeRecommend> recommendList;

		@SerializedName("advertItems")
		private List<HomeAdvert> advertList;
		
		public List<HomeAdvert> getAdvertList() {
			return advertList;
		}

		public List<HomeType> getHotList() {
			return hotList;
		}

		public List<HomeRecommend> getRecommendList() {
			return recommendList;
		}

		public void setAdvertList(List<HomeAdvert> advertList) {
			this.advertList = advertList;
		}

		public void setHotList(List<HomeType> hotList) {
			this.hotList = hotList;
		}

		public void setRecommendList(List<HomeRecommend> recommendList) {
			this.recommendList = recommendList;
		}
		

	}

}
