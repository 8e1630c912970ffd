/*
 * Gson model of a topic detail reply. The error fields come from ErrorInfo, and the JSON "result"
 * object maps to topic.
 */
package com.draralio.shopping.activity.circle;

import com.google.gson.annotations.SerializedName;
import com.draralio.shopping.type.ErrorInfo;
import com.draralio.shopping.type.TopicList;

class TopicDetailResponse extends ErrorInfo {

	@SerializedName("result")
	TopicList.Topic topic;
	
	public TopicList.Topic getTopic() {
		return topic;
	}
	
}
