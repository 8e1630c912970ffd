/*
 * Two read-only strings, type and label, set by Gson from keys of the same names.
 */
package com.draralio.shopping.type;

/**
 * One sort page of a goods pager: the goods type it lists and its title.
 */
public class SortCard {

	private String type;
	private String label;

	public String getLabel() {
		return label;
	}

	public String getType() {
		return type;
	}

}
