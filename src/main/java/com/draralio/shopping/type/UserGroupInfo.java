/*
 * Gson fills it by field name. Only the id has a setter, so code can make up an instance that has
 * just an id. The fixed serialVersionUID keeps stored or passed instances readable while the
 * fields are unchanged.
 */
package com.draralio.shopping.type;

import java.io.Serializable;

/**
 * A circle group: travels as the "groupInfo" extra, so it is Serializable. Id "-1" stands for
 * all groups.
 */
public class UserGroupInfo implements Serializable {
	/**
	 * Changing this makes instances serialized under the old value fail to read back.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String description;
	private String logo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getLogo() {
		return logo;
	}
}
