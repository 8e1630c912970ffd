/*
 * Models one reply record parsed by Gson: plain text fields sit beside two nested objects,
 * Commenter and Replyer, each a non-static inner class that also extends ErrorInfo. Counts and
 * flags are strings, so callers parse or compare them as text.
 */
package com.draralio.shopping.type;

public class TopicReplyInfo extends ErrorInfo {
	private Commenter commenter;
	private String content;
	private String createTime;
	private String id;
	/**
	 * Kept as a String, not a boolean, so checks must compare text.
	 */
	private String isHasPraise;
	/**
	 * Defaults to "0" because the implicit no-arg constructor runs this initializer before Gson
	 * fills fields; a response without praiseCount keeps "0", but an explicit JSON null or
	 * setPraiseCount(null) makes it null.
	 */
	private String praiseCount = "0";
	private String replyContent;
	private Replyer replyer;
	public Commenter getCommenter() {
		return commenter;
	}
	public String getContent() {
		return content;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getId() {
		return id;
	}
	public String getIsHasPraise() {
		return isHasPraise;
	}
	public String getPraiseCount() {
		return praiseCount;
	}
	public String getReplyContent() {
		return replyContent;
	}
	public Replyer getReplyer() {
		return replyer;
	}
	public void setCommenter(Commenter commenter) {
		this.commenter = commenter;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsHasPraise(String isHasPraise) {
		this.isHasPraise = isHasPraise;
	}
	public void setPraiseCount(String praiseCount) {
		this.praiseCount = praiseCount;
	}
	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}
	public void setReplyer(Replyer replyer) {
		this.replyer = replyer;
	}

	/**
	 * Needs an enclosing TopicReplyInfo to be built by hand; the explicit super() call matches the
	 * implicit one.
	 */
	public class Commenter extends ErrorInfo{
		private String headPic;
		private String nickName;
		public Commenter() {
			super();
		}
		public String getHeadPic() {
			return headPic;
		}
		public String getNickName() {
			return nickName;
		}
		public void setHeadPic(String headPic) {
			this.headPic = headPic;
		}
		public void setNickName(String nickName) {
			this.nickName = nickName;
		}
		
	}

	/**
	 * Same shape as Commenter plus userNo; also an inner class needing an enclosing instance.
	 */
	public class Replyer extends ErrorInfo {
		private String headPic;
		private String nickName;
		private String userNo;
		public Replyer() {
			super();
		}
		public String getHeadPic() {
			return headPic;
		}
		public String getNickName() {
			return nickName;
		}
		public String getUserNo() {
			return userNo;
		}
		public void setHeadPic(String headPic) {
			this.headPic = headPic;
		}
		public void setNickName(String nickName) {
			this.nickName = nickName;
		}
		public void setUserNo(String userNo) {
			this.userNo = userNo;
		}
		
	}
	
}
