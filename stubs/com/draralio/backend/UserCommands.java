package com.draralio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's commands of the user centre (see Backend):
 * user/updateProfile (nickName, and headPicUrl: the key of the uploaded head picture) and
 * user/updateGender on Backend.users; favorite/list (pageIndex and maxResult, or the whole list)
 * of the goods in Backend.favourites; message/messageList (paged, newest first) and
 * message/resetUnread on Backend.messages; feedback/create (kept in feedbacks); and
 * software/recommendList, pages of the catalogue's "software". The personal commands answer
 * only the user that the request's accessToken belongs to.
 */
class UserCommands implements Backend.Commands {

	private final Backend backend;
	/** Feedback taken by feedback/create (content, phone, userNo, type, createTime). */
	final List<JsonObject> feedbacks = new ArrayList<JsonObject>();

	UserCommands(Backend backend) {
		this.backend = backend;
	}

	@Override
	public JsonObject handle(String command, String requestType, JsonObject request) {
		String key = command + "/" + requestType;
		if ("feedback/create".equals(key)) {
			return feedback(request);
		}
		if ("software/recommendList".equals(key)) {
			return software(request);
		}
		if (!"user/updateProfile".equals(key) && !"user/updateGender".equals(key) && !"favorite/list".equals(key)
				&& !"message/messageList".equals(key) && !"message/resetUnread".equals(key)) {
			return null;
		}
		String userNo = Backend.str(request, "userNo");
		JsonObject user = userNo == null ? null : backend.users.get(userNo);
		if (user == null || !userNo.equals(backend.userOf(request))) {
			return Backend.reply("1004", "未登录");
		}
		if ("user/updateProfile".equals(key)) {
			String nickName = Backend.str(request, "nickName");
			if (nickName == null || nickName.trim().isEmpty()) {
				return Backend.reply("1002", "昵称不能为空");
			}
			user.addProperty("nickName", nickName.trim());
			String headPicUrl = Backend.str(request, "headPicUrl");
			if (headPicUrl != null) {
				if (!backend.uploads.containsKey(headPicUrl)) {
					return Backend.reply("1003", "头像未上传");
				}
				user.addProperty("headPicture", backend.picture("/img/" + headPicUrl));
			}
			return Backend.reply("0000", "保存成功");
		}
		if ("user/updateGender".equals(key)) {
			String gender = Backend.str(request, "gender");
			if (!"0".equals(gender) && !"1".equals(gender) && !"2".equals(gender)) {
				return Backend.reply("1002", "性别不正确");
			}
			user.addProperty("gender", gender);
			return Backend.reply("0000", "修改成功");
		}
		if ("favorite/list".equals(key)) {
			return favourites(userNo, request);
		}
		List<JsonObject> messages = backend.messages.get(userNo);
		if ("message/resetUnread".equals(key)) {
			if (messages != null) {
				for (JsonObject m : messages) {
					m.addProperty("read", true);
				}
			}
			return Backend.reply("0000", "成功");
		}
		return paged(messages == null ? new ArrayList<JsonElement>() : new ArrayList<JsonElement>(messages), request);
	}

	private JsonObject favourites(String userNo, JsonObject request) {
		List<JsonElement> goods = new ArrayList<JsonElement>();
		java.util.Set<String> ids = backend.favourites.get(userNo);
		if (ids != null) {
			for (String id : ids) {
				JsonObject g = goods(id);
				if (g != null) {
					JsonObject item = new JsonObject();
					item.addProperty("id", id);
					item.addProperty("title", Backend.str(g, "title"));
					item.addProperty("price", Backend.str(g, "price"));
					item.addProperty("couponPrice", Backend.str(g, "couponPrice"));
					item.addProperty("recommendReason", Backend.str(g, "recommendReason"));
					JsonArray pictures = g.getAsJsonArray("pictures");
					item.addProperty("picUrl", pictures == null || pictures.size() == 0 ? ""
							: backend.picture(pictures.get(0).getAsString()));
					goods.add(0, item);
				}
			}
		}
		if (Backend.str(request, "pageIndex") == null) {
			return goods.isEmpty() ? Backend.reply("1001", "还没有收藏") : Backend.ok(toArray(goods));
		}
		return paged(goods, request);
	}

	private JsonObject goods(String id) {
		for (JsonElement e : backend.catalogue.getAsJsonArray("goods")) {
			if (id.equals(Backend.str(e.getAsJsonObject(), "id"))) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private JsonObject feedback(JsonObject request) {
		String content = Backend.str(request, "content");
		if (content == null || content.trim().isEmpty()) {
			return Backend.reply("1002", "意见不能为空");
		}
		JsonObject f = new JsonObject();
		f.addProperty("content", content);
		f.addProperty("phone", Backend.str(request, "phone"));
		f.addProperty("userNo", Backend.str(request, "userNo"));
		f.addProperty("type", Backend.str(request, "type"));
		f.addProperty("createTime", Backend.now());
		feedbacks.add(f);
		return Backend.reply("0000", "感谢您的反馈");
	}

	private JsonObject software(JsonObject request) {
		List<JsonElement> all = new ArrayList<JsonElement>();
		for (JsonElement e : backend.catalogue.getAsJsonArray("software")) {
			JsonObject s = e.getAsJsonObject().deepCopy();
			s.addProperty("icon", backend.picture(Backend.str(s, "icon")));
			all.add(s);
		}
		return paged(all, request);
	}

	/** A page of list: "1001" when the whole list is empty, else the page and totalPage. */
	private static JsonObject paged(List<JsonElement> list, JsonObject request) {
		if (list.isEmpty()) {
			return Backend.reply("1001", "暂无数据");
		}
		int pageIndex = Backend.num(request, "pageIndex", 1);
		int maxResult = Math.max(Backend.num(request, "maxResult", 15), 1);
		int totalPage = (list.size() + maxResult - 1) / maxResult;
		JsonObject reply = Backend.ok(Backend.page(list, pageIndex, maxResult));
		reply.addProperty("totalPage", String.valueOf(totalPage));
		return reply;
	}

	private static JsonArray toArray(List<JsonElement> list) {
		JsonArray array = new JsonArray();
		for (JsonElement e : list) {
			array.add(e);
		}
		return array;
	}
}
