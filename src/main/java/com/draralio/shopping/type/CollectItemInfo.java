/*
 * Pairs one MyCollectInfo.Result with a CheckBox, a position and a visibility flag, all set from
 * outside through the setters.
 */
package com.draralio.shopping.type;

import android.widget.CheckBox;

public class CollectItemInfo {

	MyCollectInfo.Result result;
	
	CheckBox checkBox;
	
	/**
	 * Stays -1 until setIndex is called, marking that no position has been assigned yet.
	 */
	int index = -1;
	
	boolean isVisable = false;
	
	public CheckBox getCheckBox() {
		return checkBox;
	}

	public int getIndex() {
		return index;
	}

	public MyCollectInfo.Result getResult() {
		return result;
	}

	public boolean isVisable() {
		return isVisable;
	}

	public void setCheckBox(CheckBox checkBox) {
		this.checkBox = checkBox;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setResult(MyCollectInfo.Result result) {
		this.result = result;
	}

	public void setVisable(boolean isVisable) {
		this.isVisable = isVisable;
	}

}
