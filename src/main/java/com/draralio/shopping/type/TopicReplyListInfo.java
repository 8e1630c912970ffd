/*
 * Wraps a list of replies: Gson maps the JSON "result" array to topicReplyInfoList, which is null
 * if the key is missing.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicReplyListInfo extends ErrorInfo {
	@SerializedName("result")
	private List<TopicReplyInfo> topicReplyInfoList;

	public List<TopicReplyInfo> getTopicReplyInfoList() {
		return topicReplyInfoList;
	}

	public void setTopicReplyInfoList(List<TopicReplyInfo> topicReplyInfoList) {
		this.topicReplyInfoList = topicReplyInfoList;
	}
	
}
