/*
 * Holds one entry of a home-page category list as plain text fields with getter and setter pairs
 * and no logic of its own.
 */
package com.draralio.shopping.type;

public class HomeItem {
	
	
	private String gotoType;
	private String gotoUrl;
	private String id;
	private String imageType;
	private String imageUrl;
	private String itemId;
	private String typeName;
	
	
	
	public String getGotoType() {
		return gotoType;
	}
	public String getGotoUrl() {
		return gotoUrl;
	}
	public String getId() {
		return id;
	}
	public String getImageType() {
		return imageType;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getItemId() {
		return itemId;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setGotoType(String gotoType) {
		this.gotoType = gotoType;
	}
	public void setGotoUrl(String gotoUrl) {
		this.gotoUrl = gotoUrl;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImageType(String imageType) {
		this.imageType = imageType;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	

}
