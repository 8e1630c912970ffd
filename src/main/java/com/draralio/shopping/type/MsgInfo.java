/*
 * Gson fills errorCode and message through ErrorInfo, the list from "result", and totalPage by its
 * own name. Each message gives its title, content and createTime as text.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of system messages: "result" is the list of messages and totalPage the page count as
 * text, the same shape as MyCollectInfo.
 */
public class MsgInfo extends ErrorInfo {

	@SerializedName("result")
	private List<MsgResult> listResult;

	/**
	 * Text, so a caller must parse it. With AppUtils.toInt, "" or a missing value gives 0.
	 */
	private String totalPage;

	public List<MsgResult> getListResult() {
		return listResult;
	}

	public String getTotalPage() {
		return totalPage;
	}

	/**
	 * One system message.
	 */
	public class MsgResult {

		private String title;

		private String content;

		private String createTime;

		public String getTitle() {
			return title;
		}

		public String getContent() {
			return content;
		}

		public String getCreateTime() {
			return createTime;
		}
	}
}
