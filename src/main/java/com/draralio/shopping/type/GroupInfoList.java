/*
 * Gson model whose JSON "result" array is read into a list of UserGroupInfo; groupInfos stays null
 * if that key is absent.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupInfoList extends ErrorInfo {

	@SerializedName("result")
	private List<UserGroupInfo> groupInfos;
	
	public List<UserGroupInfo> getGroupInfos() {
		return groupInfos;
	}
	
	public void setGroupInfos(List<UserGroupInfo> groupInfos) {
		this.groupInfos = groupInfos;
	}
	
}
