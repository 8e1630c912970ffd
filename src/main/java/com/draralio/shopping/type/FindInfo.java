/*
 * Holds an icon resource id, a name, a target Class and a Bundle; all four are stored and returned
 * unchanged.
 */
package com.draralio.shopping.type;

import android.os.Bundle;

public class FindInfo {

	private int iconId;
	private String name;
	private Class toClass;
	Bundle bundle;
	
	public Bundle getBundle() {
		return bundle;
	}
	
	public int getIconId() {
		return iconId;
	}
	
	public String getName() {
		return name;
	}
	
	public Class getToClass() {
		return toClass;
	}
	
	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}
	
	public void setIconId(int iconId) {
		this.iconId = iconId;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setToClass(Class toClass) {
		this.toClass = toClass;
	}
	
}
