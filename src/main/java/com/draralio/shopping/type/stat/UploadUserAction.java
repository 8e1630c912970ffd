/*
 * Carries one user action record for upload as a plain bean whose fields Gson maps to snake_case
 * JSON keys through the SerializedName annotations. Callers fill it through the setters and read
 * it back through the getters. No field is checked or defaulted here, so unset object fields stay
 * null, and source and clientTime stay 0.
 */
package com.draralio.shopping.type.stat;

import com.google.gson.annotations.SerializedName;

public class UploadUserAction {
	
	@SerializedName("user_no")
	private String userNo;
	
	@SerializedName("action_type")
	private ActionType actionType;
	
	@SerializedName("category")
	private String category;
	
	@SerializedName("channel")
	private String channel;
	
	@SerializedName("source")
	private int source;
	
	@SerializedName("client_version")
	private String clientVersion;
	
	/**
	 * Kept as a long, so it serializes as a JSON number and reads 0 when never set.
	 */
	@SerializedName("client_time")
	private long clientTime;
	
	@SerializedName("stat_item_name")
	private String statItemName;
	
	/**
	 * The JSON key is device_info while the field and accessors say device, so renaming the field
	 * alone leaves the serialized form unchanged.
	 */
	@SerializedName("device_info")
	private Device device;

	public ActionType getActionType() {
		return actionType;
	}

	public String getCategory() {
		return category;
	}

	public String getChannel() {
		return channel;
	}

	public long getClientTime() {
		return clientTime;
	}

	public String getClientVersion() {
		return clientVersion;
	}

	public Device getDevice() {
		return device;
	}

	public int getSource() {
		return source;
	}

	public String getStatItemName() {
		return statItemName;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setActionType(ActionType actionType) {
		this.actionType = actionType;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setClientTime(long clientTime) {
		this.clientTime = clientTime;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}

	public void setDevice(Device device) {
		this.device = device;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public void setStatItemName(String statItemName) {
		this.statItemName = statItemName;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}
	
	
}
