/*
 * Gson fills this from a reply whose "result" array holds the entries; errorCode and message come
 * from ErrorInfo. Every field has only a getter, so values stay as parsed.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the user's own published, replied or collected topics.
 */
public class CircleMessageListInfos extends ErrorInfo {

	/**
	 * Null when the reply has no result key, because Gson leaves missing fields unset.
	 */
	@SerializedName("result")
	private List<CircleMessageListInfo> msgInfos;

	public List<CircleMessageListInfo> getMsgInfos() {
		return msgInfos;
	}

	public static class CircleMessageListInfo {
		/** The topic's id. */
		private String id;
		private String title;
		private String createTime;
		private String lastReplyTime;

		public String getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public String getCreateTime() {
			return createTime;
		}

		public String getLastReplyTime() {
			return lastReplyTime;
		}
	}
}
