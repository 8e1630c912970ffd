/*
 * Describes one hot-goods section: its title, picture, link, type text, a numeric layout code and
 * the Goods it lists.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotType {
	/**
	 * Stays null, not an empty list, when the JSON has no dataList key.
	 */
	@SerializedName("dataList")
	private List<Goods> dataList;
	private String picUrl;
	/**
	 * show_type is read as an int, so a missing key gives 0. It is the only field here that is
	 * neither text nor a list.
	 */
	@SerializedName("show_type")
	private int showType;
	private String title;
	private String type;
	private String wapDetailUrl;
	public List<Goods> getDataList() {
		return dataList;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public int getShowType() {
		return showType;
	}
	public String getTitle() {
		return title;
	}
	public String getType() {
		return type;
	}
	public String getWapDetailUrl() {
		return wapDetailUrl;
	}
	public void setDataList(List<Goods> dataList) {
		this.dataList = dataList;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public void setShowType(int showType) {
		this.showType = showType;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setWapDetailUrl(String wapDetailUrl) {
		this.wapDetailUrl = wapDetailUrl;
	}
	
	

	
}
