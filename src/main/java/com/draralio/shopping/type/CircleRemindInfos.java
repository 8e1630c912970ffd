/*
 * Maps a reminder page: ErrorInfo's code and message, plus the "result" array as CircleRemindInfo
 * entries. Each entry nests the operator as an Operator object that holds only a nickname. All
 * values are strings read through getters.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of circle reminders. type: "1" reply, "2" praise, "3" topic deleted, "4" reply deleted,
 * "5" banned from the circle.
 */
public class CircleRemindInfos extends ErrorInfo {

	@SerializedName("result")
	private List<CircleRemindInfo> remindInfos;

	public List<CircleRemindInfo> getRemindInfos() {
		return remindInfos;
	}

	public static class CircleRemindInfo {
		/**
		 * Kept as text, so checks must compare strings such as "1", not numbers.
		 */
		private String type;
		private Operator operator;
		private String content;
		private String createTime;
		/**
		 * topicId and topicTitle name the topic the reminder is about, so a screen can open it
		 * without another lookup.
		 */
		private String topicId;
		private String topicTitle;
		private String reason;

		public String getType() {
			return type;
		}

		public Operator getOperator() {
			return operator;
		}

		public String getContent() {
			return content;
		}

		public String getCreateTime() {
			return createTime;
		}

		public String getTopicId() {
			return topicId;
		}

		public String getTopicTitle() {
			return topicTitle;
		}

		public String getReason() {
			return reason;
		}
	}

	/** The user who replied or praised. */
	public static class Operator {
		private String nickName;

		public String getNickName() {
			return nickName;
		}
	}
}
