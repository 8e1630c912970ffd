package com.draralio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The backend stand-in's goods-detail commands: one goods with its pictures, specs and mail
 * (item/itemDetail), the goods recommended beside it, paged (item/recommendList), and the
 * user's favourites (favorite/isFavorite, favorite/create, favorite/cancel), kept in
 * Backend.favourites. Goods come from the catalogue's "goods", the mail from its "mailFee".
 */
class DetailCommands implements Backend.Commands {

	private final Backend backend;

	DetailCommands(Backend backend) {
		this.backend = backend;
	}

	@Override
	public JsonObject handle(String command, String requestType, JsonObject request) {
		if ("item".equals(command) && "itemDetail".equals(requestType)) {
			return detail(Backend.str(request, "id"));
		} else if ("item".equals(command) && "recommendList".equals(requestType)) {
			return recommend(request);
		} else if ("favorite".equals(command) && ("isFavorite".equals(requestType)
				|| "create".equals(requestType) || "cancel".equals(requestType))) {
			return favorite(requestType, request);
		}
		return null;
	}

	private JsonObject detail(String id) {
		JsonObject g = BrowseCommands.goods(backend, id);
		if (g == null) {
			return Backend.reply("1001", "商品不存在");
		}
		JsonObject o = BrowseCommands.listEntry(backend, g);
		JsonArray pictures = new JsonArray();
		for (JsonElement p : g.getAsJsonArray("pictures")) {
			pictures.add(backend.picture(p.getAsString()));
		}
		o.add("pictures", pictures);
		JsonArray classes = new JsonArray();
		for (JsonElement s : g.getAsJsonArray("specs")) {
			JsonObject c = new JsonObject();
			c.addProperty("name", Backend.str(s.getAsJsonObject(), "name"));
			c.addProperty("price", Backend.str(s.getAsJsonObject(), "price"));
			classes.add(c);
		}
		o.add("classes", classes);
		JsonObject rule = backend.catalogue.getAsJsonObject("mailFee");
		int freeOver = Backend.num(rule, "freeOver", Integer.MAX_VALUE);
		boolean free = Backend.num(g, "couponPrice", 0) >= freeOver;
		o.addProperty("isFreeMail", free ? "1" : "0");
		o.addProperty("mailAmount", free ? "0" : String.valueOf(Backend.num(rule, "amount", 0)));
		if (freeOver != Integer.MAX_VALUE) {
			o.addProperty("freeMailDesc", String.format(java.util.Locale.ROOT, "满%d.%02d元包邮", freeOver / 100, freeOver % 100));
		}
		return Backend.ok(o);
	}

	/** The other goods, those of the same category first. */
	private JsonObject recommend(JsonObject request) {
		String id = Backend.str(request, "id");
		JsonObject self = BrowseCommands.goods(backend, id);
		if (self == null) {
			return Backend.reply("1001", "商品不存在");
		}
		List<JsonObject> same = new ArrayList<JsonObject>();
		List<JsonObject> others = new ArrayList<JsonObject>();
		for (JsonElement e : backend.catalogue.getAsJsonArray("goods")) {
			JsonObject g = e.getAsJsonObject();
			if (!id.equals(Backend.str(g, "id"))) {
				(Backend.str(self, "category").equals(Backend.str(g, "category")) ? same : others)
						.add(BrowseCommands.listEntry(backend, g));
			}
		}
		same.addAll(others);
		int max = Math.max(Backend.num(request, "maxResult", 10), 1);
		JsonObject reply = Backend.ok(Backend.page(same, Backend.num(request, "pageIndex", 1), max));
		reply.addProperty("totalPage", String.valueOf((same.size() + max - 1) / max));
		return reply;
	}

	/** Needs the logged-in user's own userNo; "id" may list several goods joined by ",". */
	private JsonObject favorite(String flag, JsonObject request) {
		String userNo = Backend.str(request, "userNo");
		if (userNo == null || !userNo.equals(backend.userOf(request))) {
			return Backend.reply("1001", "请先登录");
		}
		String ids = Backend.str(request, "id");
		if (ids == null || ids.isEmpty()) {
			return Backend.reply("1002", "请选择商品");
		}
		LinkedHashSet<String> mine = backend.favourites.computeIfAbsent(userNo, k -> new LinkedHashSet<String>());
		String message = "成功";
		for (String id : ids.split(",")) {
			if ("create".equals(flag)) {
				if (BrowseCommands.goods(backend, id) == null) {
					return Backend.reply("1003", "商品不存在");
				}
				mine.add(id);
				message = "收藏成功";
			} else if ("cancel".equals(flag)) {
				mine.remove(id);
				message = "已取消收藏";
			}
		}
		JsonObject result = new JsonObject();
		result.addProperty("isFavorite", mine.contains(ids.split(",")[0]) ? "1" : "0");
		JsonObject reply = Backend.ok(result);
		reply.addProperty("message", message);
		return reply;
	}
}
