package com.draralio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The backend stand-in's circle commands (see Backend): groups (catalogue key "groups", each with
 * a few starting topics), topics with pictures, replies, praises, collections, reports, deletions
 * (only by the author), reminders for a topic's author when someone replies to or praises it,
 * their unread count (cleared by reading), and the upload token of the picture upload service.
 * command "group": list, unReadWarnCount, warnList, updateWarn2Read; command "topic": list, detail,
 * publish, update, delete, praise, collect, reply, replyList, praiseReply, deleteReply, report,
 * reportReply, myPublishList, myReplyList, myCollectList; command "upload": upToken.
 */
class CircleCommands implements Backend.Commands {

	private final Backend backend;
	private final List<JsonObject> groups = new ArrayList<JsonObject>();
	/** id -> topic (id, groupId, userNo, title, content, createTime, lastReplyTime, seq, pictures, deleted). */
	private final Map<String, JsonObject> topics = new LinkedHashMap<String, JsonObject>();
	private final Map<String, Set<String>> topicPraises = new LinkedHashMap<String, Set<String>>();
	private final Map<String, Set<String>> collects = new LinkedHashMap<String, Set<String>>();
	/** id -> reply (id, topicId, userNo, content, answeredId, createTime, deleted). */
	private final Map<String, JsonObject> replies = new LinkedHashMap<String, JsonObject>();
	private final Map<String, Set<String>> replyPraises = new LinkedHashMap<String, Set<String>>();
	/** Reminders (userNo, type, operatorNo, content, createTime, topicId, topicTitle, read), newest first. */
	private final List<JsonObject> reminders = new ArrayList<JsonObject>();
	/** Reports (userNo, type, topicId or replyId). */
	private final List<JsonObject> reports = new ArrayList<JsonObject>();
	private int seq;

	CircleCommands(Backend backend) {
		this.backend = backend;
		for (JsonElement e : backend.catalogue.getAsJsonArray("groups")) {
			JsonObject g = e.getAsJsonObject();
			JsonObject group = new JsonObject();
			group.addProperty("id", Backend.str(g, "id"));
			group.addProperty("name", Backend.str(g, "name"));
			group.addProperty("description", Backend.str(g, "description"));
			group.addProperty("logo", backend.picture(Backend.str(g, "logo")));
			groups.add(group);
			if (g.has("topics")) {
				for (JsonElement t : g.getAsJsonArray("topics")) {
					JsonObject seed = t.getAsJsonObject();
					newTopic(Backend.str(g, "id"), "0", Backend.str(seed, "title"), Backend.str(seed, "content"), null)
							.addProperty("author", Backend.str(seed, "author"));
				}
			}
		}
	}

	@Override
	public JsonObject handle(String command, String requestType, JsonObject request) {
		if ("group".equals(command)) {
			return group(requestType, request);
		}
		if ("topic".equals(command)) {
			return topic(requestType, request);
		}
		if ("upload".equals(command) && "upToken".equals(requestType)) {
			JsonObject policy = new JsonObject();
			policy.addProperty("scope", "shopping");
			policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
			String encoded = Base64.getUrlEncoder().encodeToString(policy.toString().getBytes());
			JsonObject result = new JsonObject();
			result.addProperty("upToken", "standin:" + Integer.toHexString(encoded.hashCode()) + ":" + encoded);
			result.addProperty("imagePrefix", backend.url() + "/img/");
			return Backend.ok(result);
		}
		return null;
	}

	private JsonObject group(String requestType, JsonObject request) {
		String userNo = Backend.str(request, "userNo");
		switch (requestType) {
			case "list":
				return Backend.ok(Backend.page(groups, pageIndex(request), maxResult(request)));
			case "unReadWarnCount": {
				int count = 0;
				for (JsonObject r : reminders) {
					if (r.get("userNo").getAsString().equals(userNo) && !r.get("read").getAsBoolean()) {
						count++;
					}
				}
				JsonObject result = new JsonObject();
				result.addProperty("count", String.valueOf(count));
				return Backend.ok(result);
			}
			case "warnList": {
				List<JsonObject> mine = new ArrayList<JsonObject>();
				for (JsonObject r : reminders) {
					if (r.get("userNo").getAsString().equals(userNo)) {
						JsonObject out = new JsonObject();
						for (String key : new String[] {"type", "content", "createTime", "topicId", "topicTitle", "reason"}) {
							out.add(key, r.get(key));
						}
						JsonObject operator = new JsonObject();
						operator.addProperty("nickName", nickName(Backend.str(r, "operatorNo")));
						out.add("operator", operator);
						mine.add(out);
					}
				}
				return listOrEmpty(mine, request, "暂无提醒");
			}
			case "updateWarn2Read":
				for (JsonObject r : reminders) {
					if (r.get("userNo").getAsString().equals(userNo)) {
						r.addProperty("read", true);
					}
				}
				return Backend.reply("0000", "成功");
			default:
				return null;
		}
	}

	private JsonObject topic(String requestType, JsonObject request) {
		String userNo = Backend.str(request, "userNo");
		String id = Backend.str(request, "id");
		switch (requestType) {
			case "list":
				return topicList(request, userNo);
			case "detail": {
				JsonObject topic = liveTopic(id);
				return topic == null ? Backend.reply("1001", "话题不存在或已被删除") : Backend.ok(topicOut(topic, userNo));
			}
			case "myPublishList":
			case "myReplyList":
			case "myCollectList":
				return myList(requestType, request, userNo);
			case "replyList":
				return replyList(request, userNo);
			default:
				break;
		}
		// Everything below changes state and needs the user the access token belongs to.
		String actor = backend.userOf(request);
		if (actor == null || !actor.equals(userNo)) {
			return Backend.reply("1004", "请先登录");
		}
		switch (requestType) {
			case "publish":
			case "update":
				return saveTopic(requestType, request, actor, id);
			case "delete": {
				JsonObject topic = liveTopic(id);
				if (topic == null) {
					return Backend.reply("1001", "话题不存在或已被删除");
				}
				if (!actor.equals(Backend.str(topic, "userNo"))) {
					return Backend.reply("1003", "只能删除自己发表的话题");
				}
				topic.addProperty("deleted", true);
				return Backend.reply("0000", "删除成功");
			}
			case "praise":
			case "collect": {
				JsonObject topic = liveTopic(id);
				if (topic == null) {
					return Backend.reply("1001", "话题不存在或已被删除");
				}
				Set<String> who = ("praise".equals(requestType) ? topicPraises : collects).get(id);
				boolean on = "1".equals(Backend.str(request, "state"));
				if (on && who.add(actor) && "praise".equals(requestType)) {
					remind(Backend.str(topic, "userNo"), "2", actor, null, topic);
				} else if (!on) {
					who.remove(actor);
				}
				return Backend.reply("0000", "成功");
			}
			case "reply":
				return reply(request, actor);
			case "praiseReply":
			case "deleteReply": {
				JsonObject reply = replies.get(id);
				if (reply == null || reply.get("deleted").getAsBoolean()) {
					return Backend.reply("1001", "回复不存在或已被删除");
				}
				if ("deleteReply".equals(requestType)) {
					if (!actor.equals(Backend.str(reply, "userNo"))) {
						return Backend.reply("1003", "只能删除自己的回复");
					}
					reply.addProperty("deleted", true);
					return Backend.reply("0000", "删除成功");
				}
				Set<String> who = replyPraises.get(id);
				if (!who.remove(actor)) {
					who.add(actor);
				}
				return Backend.reply("0000", "成功");
			}
			case "report":
			case "reportReply": {
				String target = "report".equals(requestType) ? Backend.str(request, "topicId") : id;
				if ("report".equals(requestType) ? liveTopic(target) == null : !replies.containsKey(target)) {
					return Backend.reply("1001", "举报的内容不存在");
				}
				JsonObject report = new JsonObject();
				report.addProperty("userNo", actor);
				report.addProperty("type", Backend.str(request, "type"));
				report.addProperty("report".equals(requestType) ? "topicId" : "replyId", target);
				reports.add(report);
				return Backend.reply("0000", "举报成功");
			}
			default:
				return null;
		}
	}

	private JsonObject topicList(JsonObject request, String userNo) {
		String groupId = Backend.str(request, "id");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject t : topics.values()) {
			if (!t.get("deleted").getAsBoolean() && (groupId == null || groupId.equals(Backend.str(t, "groupId")))) {
				found.add(t);
			}
		}
		Comparator<JsonObject> latest = Comparator.comparingInt(t -> -t.get("seq").getAsInt());
		if ("hot".equals(Backend.str(request, "orderBy"))) {
			found.sort(Comparator.<JsonObject>comparingInt(t -> -(topicPraises.get(Backend.str(t, "id")).size()
					+ replyCount(Backend.str(t, "id")))).thenComparing(latest));
		} else {
			found.sort(latest);
		}
		JsonArray out = new JsonArray();
		for (JsonElement t : Backend.page(found, pageIndex(request), maxResult(request))) {
			out.add(topicOut(t.getAsJsonObject(), userNo));
		}
		return Backend.ok(out);
	}

	private JsonObject saveTopic(String requestType, JsonObject request, String actor, String id) {
		String title = Backend.str(request, "title");
		if (title == null || title.trim().isEmpty()) {
			return Backend.reply("1002", "标题不能为空");
		}
		String picture = null;
		String sent = Backend.str(request, "picture");
		if (sent != null) {
			String key = sent.split(",")[0];
			if (!backend.uploads.containsKey(key)) {
				return Backend.reply("1002", "图片未上传");
			}
			picture = backend.picture("/img/" + key);
		}
		if ("publish".equals(requestType)) {
			if (group(id) == null) {
				return Backend.reply("1001", "小组不存在");
			}
			newTopic(id, actor, title, Backend.str(request, "content"), picture);
			return Backend.reply("0000", "发布成功");
		}
		JsonObject topic = liveTopic(id);
		if (topic == null) {
			return Backend.reply("1001", "话题不存在或已被删除");
		}
		if (!actor.equals(Backend.str(topic, "userNo"))) {
			return Backend.reply("1003", "只能修改自己发表的话题");
		}
		topic.addProperty("title", title);
		topic.addProperty("content", Backend.str(request, "content"));
		if (picture != null) {
			topic.add("pictures", new JsonArray());
			topic.getAsJsonArray("pictures").add(picture);
		}
		return Backend.reply("0000", "修改成功");
	}

	private JsonObject reply(JsonObject request, String actor) {
		JsonObject topic = liveTopic(Backend.str(request, "topicId"));
		if (topic == null) {
			return Backend.reply("1001", "话题不存在或已被删除");
		}
		String content = Backend.str(request, "content");
		if (content == null || content.trim().isEmpty()) {
			return Backend.reply("9999", "回复内容不能为空");
		}
		String answered = Backend.str(request, "id");
		if (answered != null && !answered.isEmpty() && !replies.containsKey(answered)) {
			return Backend.reply("9999", "回复的内容不存在");
		}
		JsonObject reply = new JsonObject();
		String replyId = backend.newId();
		reply.addProperty("id", replyId);
		reply.addProperty("topicId", Backend.str(topic, "id"));
		reply.addProperty("userNo", actor);
		reply.addProperty("content", content);
		reply.addProperty("answeredId", answered == null ? "" : answered);
		reply.addProperty("createTime", Backend.now());
		reply.addProperty("deleted", false);
		replies.put(replyId, reply);
		replyPraises.put(replyId, new LinkedHashSet<String>());
		topic.addProperty("lastReplyTime", Backend.now());
		remind(Backend.str(topic, "userNo"), "1", actor, content, topic);
		return Backend.reply("0000", "回复成功");
	}

	private JsonObject replyList(JsonObject request, String userNo) {
		String topicId = Backend.str(request, "topicId");
		String only = Backend.str(request, "replyUserNo");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject r : replies.values()) {
			if (!r.get("deleted").getAsBoolean() && r.get("topicId").getAsString().equals(topicId)
					&& (only == null || only.equals(Backend.str(r, "userNo")))) {
				JsonObject out = new JsonObject();
				String id = Backend.str(r, "id");
				out.addProperty("id", id);
				out.addProperty("replyContent", Backend.str(r, "content"));
				out.addProperty("createTime", Backend.str(r, "createTime"));
				out.addProperty("praiseCount", String.valueOf(replyPraises.get(id).size()));
				out.addProperty("isHasPraise", replyPraises.get(id).contains(userNo) ? "1" : "0");
				out.add("replyer", person(Backend.str(r, "userNo"), null));
				JsonObject answered = replies.get(Backend.str(r, "answeredId"));
				out.addProperty("content", answered == null ? "" : Backend.str(answered, "content"));
				if (answered != null) {
					out.add("commenter", person(Backend.str(answered, "userNo"), null));
				}
				found.add(out);
			}
		}
		return Backend.ok(Backend.page(found, pageIndex(request), maxResult(request)));
	}

	private JsonObject myList(String requestType, JsonObject request, String userNo) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject t : topics.values()) {
			String id = Backend.str(t, "id");
			boolean mine;
			if ("myPublishList".equals(requestType)) {
				mine = userNo != null && userNo.equals(Backend.str(t, "userNo"));
			} else if ("myCollectList".equals(requestType)) {
				mine = collects.get(id).contains(userNo);
			} else {
				mine = false;
				for (JsonObject r : replies.values()) {
					mine |= !r.get("deleted").getAsBoolean() && id.equals(Backend.str(r, "topicId"))
							&& r.get("userNo").getAsString().equals(userNo);
				}
			}
			if (mine && !t.get("deleted").getAsBoolean()) {
				JsonObject out = new JsonObject();
				out.addProperty("id", id);
				out.addProperty("title", Backend.str(t, "title"));
				out.addProperty("createTime", Backend.str(t, "createTime"));
				out.addProperty("lastReplyTime", Backend.str(t, "lastReplyTime"));
				found.add(0, out);
			}
		}
		return listOrEmpty(found, request, "暂无话题");
	}

	/** A page of a list; "1001" when the list has nothing at all. */
	private static JsonObject listOrEmpty(List<JsonObject> all, JsonObject request, String emptyMessage) {
		if (all.isEmpty()) {
			return Backend.reply("1001", emptyMessage);
		}
		return Backend.ok(Backend.page(all, pageIndex(request), maxResult(request)));
	}

	private JsonObject newTopic(String groupId, String userNo, String title, String content, String picture) {
		JsonObject topic = new JsonObject();
		String id = backend.newId();
		topic.addProperty("id", id);
		topic.addProperty("groupId", groupId);
		topic.addProperty("userNo", userNo);
		topic.addProperty("title", title);
		topic.addProperty("content", content == null ? "" : content);
		topic.addProperty("createTime", Backend.now());
		topic.addProperty("seq", ++seq);
		topic.addProperty("deleted", false);
		JsonArray pictures = new JsonArray();
		if (picture != null) {
			pictures.add(picture);
		}
		topic.add("pictures", pictures);
		topics.put(id, topic);
		topicPraises.put(id, new LinkedHashSet<String>());
		collects.put(id, new LinkedHashSet<String>());
		return topic;
	}

	private JsonObject topicOut(JsonObject topic, String userNo) {
		String id = Backend.str(topic, "id");
		JsonObject out = new JsonObject();
		for (String key : new String[] {"id", "title", "content", "createTime"}) {
			out.add(key, topic.get(key));
		}
		out.addProperty("praiseCount", String.valueOf(topicPraises.get(id).size()));
		out.addProperty("replyCount", String.valueOf(replyCount(id)));
		out.addProperty("isHasPraise", topicPraises.get(id).contains(userNo) ? "1" : "0");
		out.addProperty("isHasCollect", collects.get(id).contains(userNo) ? "1" : "0");
		JsonArray pictures = new JsonArray();
		for (JsonElement p : topic.getAsJsonArray("pictures")) {
			JsonObject picture = new JsonObject();
			picture.add("name", p);
			pictures.add(picture);
		}
		out.add("pictures", pictures);
		out.add("publisher", person(Backend.str(topic, "userNo"), Backend.str(topic, "author")));
		out.add("group", group(Backend.str(topic, "groupId")));
		return out;
	}

	private JsonObject person(String userNo, String fallbackName) {
		JsonObject user = backend.users.get(userNo);
		JsonObject out = new JsonObject();
		out.addProperty("userNo", userNo);
		out.addProperty("nickName", user == null ? fallbackName : Backend.str(user, "nickName"));
		out.addProperty("headPic", user == null ? "" : Backend.str(user, "headPicture"));
		return out;
	}

	private String nickName(String userNo) {
		JsonObject user = backend.users.get(userNo);
		return user == null ? "" : Backend.str(user, "nickName");
	}

	/** A reminder for the topic's author, unless the author did it. */
	private void remind(String userNo, String type, String operatorNo, String content, JsonObject topic) {
		if (userNo.equals(operatorNo)) {
			return;
		}
		JsonObject r = new JsonObject();
		r.addProperty("userNo", userNo);
		r.addProperty("type", type);
		r.addProperty("operatorNo", operatorNo);
		r.addProperty("content", content);
		r.addProperty("createTime", Backend.now());
		r.addProperty("topicId", Backend.str(topic, "id"));
		r.addProperty("topicTitle", Backend.str(topic, "title"));
		r.addProperty("read", false);
		reminders.add(0, r);
	}

	private int replyCount(String topicId) {
		int n = 0;
		for (JsonObject r : replies.values()) {
			if (!r.get("deleted").getAsBoolean() && r.get("topicId").getAsString().equals(topicId)) {
				n++;
			}
		}
		return n;
	}

	private JsonObject liveTopic(String id) {
		JsonObject topic = id == null ? null : topics.get(id);
		return topic == null || topic.get("deleted").getAsBoolean() ? null : topic;
	}

	private JsonObject group(String id) {
		for (JsonObject g : groups) {
			if (Backend.str(g, "id").equals(id)) {
				return g;
			}
		}
		return null;
	}

	private static int pageIndex(JsonObject request) {
		return Backend.num(request, "pageIndex", 1);
	}

	private static int maxResult(JsonObject request) {
		return Backend.num(request, "maxResult", 10);
	}
}
