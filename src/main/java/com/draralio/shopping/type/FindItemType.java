/*
 * Holds a category's typeId and typeName as Gson reads them; with no setters, they stay as parsed.
 */
package com.draralio.shopping.type;

/**
 * A first-level category of the discover tab, shown as a tab; typeId "101" to "107" picks its
 * icon.
 */
public class FindItemType {

	private String typeId;
	private String typeName;

	public String getTypeId() {
		return typeId;
	}

	public String getTypeName() {
		return typeName;
	}

}
