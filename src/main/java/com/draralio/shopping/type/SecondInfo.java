/*
 * A read-only holder that Gson fills by field name. typeId, typeName and imageUrl stay strings, so
 * any numeric use must parse typeId.
 */
package com.draralio.shopping.type;

/**
 * A second-level category of the discover tab: its id (sent as the goods list's type), name and
 * picture.
 */
public class SecondInfo {

	private String typeId;
	private String typeName;
	private String imageUrl;

	public String getImageUrl() {
		return imageUrl;
	}

	public String getTypeId() {
		return typeId;
	}

	public String getTypeName() {
		return typeName;
	}

}
