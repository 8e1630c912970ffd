/*
 * Plain model of one advert: a name, an image URL and the link item id, type, type id and URL. All
 * are strings bound to JSON keys by their Java names.
 */
package com.draralio.shopping.type;

public class HomeAdvert {

	private String adName;
	private String adUrl;
	/**
	 * No link field is checked or combined here; choosing among them is left to the code that
	 * reads this object.
	 */
	private String linkItemId;
	private String linkType;
	private String linkTypeId;
	private String linkUrl;
	
	public HomeAdvert() {
		
	}
	
	public String getAdName() {
		return adName;
	}
	
	public String getAdUrl() {
		return adUrl;
	}
	
	public String getLinkItemId() {
		return linkItemId;
	}

	public String getLinkType() {
		return linkType;
	}
	
	public String getLinkTypeId() {
		return linkTypeId;
	}
	
	public String getLinkUrl() {
		return linkUrl;
	}

	public void setAdName(String adName) {
		this.adName = adName;
	}

	public void setAdUrl(String adUrl) {
		this.adUrl = adUrl;
	}

	public void setLinkItemId(String linkItemId) {
		this.linkItemId = linkItemId;
	}
	
	public void setLinkType(String linkType) {
		this.linkType = linkType;
	}
	
	public void setLinkTypeId(String linkTypeId) {
		this.linkTypeId = linkTypeId;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
	
}
