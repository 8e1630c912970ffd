/*
 * Only getters: Gson sets name, description and icon from reply keys of the same names, and
 * nothing changes them afterwards.
 */
package com.draralio.shopping.type;

/**
 * One recommended app of the software list: its name, a line about it and its icon.
 */
public class RecommendInfo {

	private String name;

	private String description;

	private String icon;

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getIcon() {
		return icon;
	}
}
