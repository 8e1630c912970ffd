/*
 * Maps a topic page: ErrorInfo's fields plus the "result" array of Topic. Each Topic nests its
 * pictures, a Publisher and a group as UserGroupInfo. All of these are Serializable, so a whole
 * Topic can be written into an Intent extra. Only isHasCollect has a setter, so the collected
 * state can change in place after parsing.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A page of topics; a Topic travels as the "topic" extra, so it and its parts are Serializable.
 */
public class TopicList extends ErrorInfo {

	@SerializedName("result")
	private List<Topic> topicList;

	public List<Topic> getTopicList() {
		return topicList;
	}

	public static class Topic implements Serializable {
		/**
		 * Kept fixed. Every nested type must also stay Serializable, or writing a Topic fails with
		 * NotSerializableException.
		 */
		private static final long serialVersionUID = 1L;

		private String id;
		private String title;
		private String content;
		private String createTime;
		/**
		 * Counts arrive and stay as text; showing them needs no parsing, but arithmetic does.
		 */
		private String praiseCount;
		private String replyCount;
		/** "1" praised by the asking user, "0" not. */
		private String isHasPraise;
		/** "1" collected by the asking user, "0" not. */
		private String isHasCollect;
		/**
		 * Whatever list Gson built, or null when the reply omits pictures.
		 */
		private List<Pictures> pictures;
		private Publisher publisher;
		/**
		 * A separate class, and it must stay Serializable for a Topic to serialize.
		 */
		private UserGroupInfo group;

		public String getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public String getContent() {
			return content;
		}

		public String getCreateTime() {
			return createTime;
		}

		public String getPraiseCount() {
			return praiseCount;
		}

		public String getReplyCount() {
			return replyCount;
		}

		public String getIsHasPraise() {
			return isHasPraise;
		}

		public String getIsHasCollect() {
			return isHasCollect;
		}

		public void setIsHasCollect(String isHasCollect) {
			this.isHasCollect = isHasCollect;
		}

		public List<Pictures> getPictures() {
			return pictures;
		}

		public Publisher getPublisher() {
			return publisher;
		}

		public UserGroupInfo getGroup() {
			return group;
		}
	}

	/** One picture of a topic; name is its URL. */
	public static class Pictures implements Serializable {
		private static final long serialVersionUID = 1L;

		private String name;

		public String getName() {
			return name;
		}
	}

	/**
	 * The topic's author: user number, nickname and head picture, all as text.
	 */
	public static class Publisher implements Serializable {
		private static final long serialVersionUID = 1L;

		private String userNo;
		private String nickName;
		private String headPic;

		public String getUserNo() {
			return userNo;
		}

		public String getNickName() {
			return nickName;
		}

		public String getHeadPic() {
			return headPic;
		}
	}
}
