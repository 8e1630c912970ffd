/*
 * Gson model of an address-list reply. The JSON "result" array fills listResult with AddResult
 * entries, and totalPage is kept alongside as a string.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddInfo extends ErrorInfo {

	@SerializedName("result")
	private List<AddResult> listResult;
	private String totalPage;
	
	public List<AddResult> getListResult() {
		return listResult;
	}
	
	public String getTotalPage() {
		return totalPage;
	}

	public void setListResult(List<AddResult> listResult) {
		this.listResult = listResult;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}
	
	public class AddResult {

		private String address;
		private String cityInfo;
		private String mobileId;
		private String name;
		
		public AddResult() {
			
		}
		
		public String getAddress() {
			return address;
		}
		public String getCityInfo() {
			return cityInfo;
		}
		public String getMobileId() {
			return mobileId;
		}

		public String getName() {
			return name;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setCityInfo(String cityInfo) {
			this.cityInfo = cityInfo;
		}

		public void setMobileId(String mobileId) {
			this.mobileId = mobileId;
		}
		
		public void setName(String name) {
			this.name = name;
		}
			
	}
	
}
