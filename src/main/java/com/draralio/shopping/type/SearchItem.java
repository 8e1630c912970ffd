/*
 * Holds one search entry as four text fields: a name, an item id, and a link type with its id. It
 * has no Gson annotations, so the default naming maps keys by field name.
 */
package com.draralio.shopping.type;

public class SearchItem {
	
	private String itemId;
	private String linkType;
	private String linkTypeId;
	private String name;
	
	public String getItemId() {
		return itemId;
	}
	public String getLinkType() {
		return linkType;
	}
	public String getLinkTypeId() {
		return linkTypeId;
	}
	public String getName() {
		return name;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public void setLinkType(String linkType) {
		this.linkType = linkType;
	}
	public void setLinkTypeId(String linkTypeId) {
		this.linkTypeId = linkTypeId;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	
    
}
