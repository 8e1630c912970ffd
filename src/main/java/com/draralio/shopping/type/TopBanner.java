/*
 * Describes a top banner read by Gson: the JSON "data_list" array becomes dataList, and interval
 * stays 0 when the key is absent.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopBanner {//顶部活动
	@SerializedName("data_list")
	private List<Goods> dataList;
	private long interval;
	public List<Goods> getDataList() {
		return dataList;
	}
	public long getInterval() {
		return interval;
	}
	public void setDataList(List<Goods> dataList) {
		this.dataList = dataList;
	}
	public void setInterval(long interval) {
		this.interval = interval;
	}
	
}
