package com.draralio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's browsing commands: the home page (item/firstPage), the banner
 * (image/advert), the category tree (itemType/typeList), the hot words (item/hotSearchList) and
 * the paged goods list by category and keyword (item/itemList), all from the catalogue's goods,
 * categories, adverts, sections and hotWords.
 */
class BrowseCommands implements Backend.Commands {

	private final Backend backend;
	/** Keyword -> times searched; the hot words are listed most searched first. */
	private final Map<String, Integer> searches = new HashMap<String, Integer>();

	BrowseCommands(Backend backend) {
		this.backend = backend;
	}

	@Override
	public JsonObject handle(String command, String requestType, JsonObject request) {
		if ("item".equals(command) && "firstPage".equals(requestType)) {
			return firstPage();
		} else if ("image".equals(command) && "advert".equals(requestType)) {
			return banner(Backend.str(request, "type"));
		} else if ("itemType".equals(command) && "typeList".equals(requestType)) {
			return typeList();
		} else if ("item".equals(command) && "hotSearchList".equals(requestType)) {
			return hotWords();
		} else if ("item".equals(command) && "itemList".equals(requestType)) {
			return itemList(request);
		}
		return null;
	}

	/** The catalogue's goods record with this id, or null. */
	static JsonObject goods(Backend backend, String id) {
		for (JsonElement e : backend.catalogue.getAsJsonArray("goods")) {
			if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** A goods record as the app's list entry (type/Goods): prices in fen, discount, picture URL. */
	static JsonObject listEntry(Backend backend, JsonObject g) {
		JsonObject o = new JsonObject();
		String price = Backend.str(g, "price");
		String couponPrice = Backend.str(g, "couponPrice");
		o.addProperty("id", Backend.str(g, "id"));
		o.addProperty("title", Backend.str(g, "title"));
		o.addProperty("price", price);
		o.addProperty("couponPrice", couponPrice);
		o.addProperty("discount", String.format(java.util.Locale.ROOT, "%.1f折", Integer.parseInt(couponPrice) * 10.0 / Integer.parseInt(price)));
		o.addProperty("picUrl", backend.picture(g.getAsJsonArray("pictures").get(0).getAsString()));
		o.addProperty("recommendReason", Backend.str(g, "recommendReason"));
		return o;
	}

	/** The category (first or second level) with this id, or null. */
	private JsonObject category(String id) {
		for (JsonElement e : backend.catalogue.getAsJsonArray("categories")) {
			JsonObject first = e.getAsJsonObject();
			if (Backend.str(first, "id").equals(id)) {
				return first;
			}
			for (JsonElement c : first.getAsJsonArray("children")) {
				if (Backend.str(c.getAsJsonObject(), "id").equals(id)) {
					return c.getAsJsonObject();
				}
			}
		}
		return null;
	}

	/** Whether the goods belong to the category: its own, or the first category above it. */
	private boolean inCategory(JsonObject g, String type) {
		String own = Backend.str(g, "category");
		if (own.equals(type)) {
			return true;
		}
		JsonObject first = category(type);
		if (first != null && first.has("children")) {
			for (JsonElement c : first.getAsJsonArray("children")) {
				if (Backend.str(c.getAsJsonObject(), "id").equals(own)) {
					return true;
				}
			}
		}
		return false;
	}

	private JsonObject firstPage() {
		JsonArray sections = new JsonArray();
		for (JsonElement e : backend.catalogue.getAsJsonArray("sections")) {
			JsonObject section = e.getAsJsonObject();
			JsonArray items = new JsonArray();
			for (JsonElement i : section.getAsJsonArray("items")) {
				JsonObject link = i.getAsJsonObject();
				JsonObject item = new JsonObject();
				if (link.has("goods")) {
					JsonObject g = goods(backend, Backend.str(link, "goods"));
					item.addProperty("imageType", "0");
					item.addProperty("itemId", Backend.str(g, "id"));
					item.addProperty("typeName", Backend.str(section, "name"));
					item.addProperty("imageUrl", backend.picture(g.getAsJsonArray("pictures").get(0).getAsString()));
				} else {
					JsonObject c = category(Backend.str(link, "category"));
					item.addProperty("imageType", "1");
					item.addProperty("gotoType", Backend.str(c, "id"));
					item.addProperty("typeName", Backend.str(c, "name"));
					item.addProperty("imageUrl", backend.picture(Backend.str(c, "picture")));
				}
				item.addProperty("id", String.valueOf(items.size() + 1));
				items.add(item);
			}
			JsonObject type = new JsonObject();
			type.addProperty("typeName", Backend.str(section, "name"));
			type.add("dataList", items);
			sections.add(type);
		}
		JsonArray recommends = new JsonArray();
		for (JsonElement e : backend.catalogue.getAsJsonArray("goods")) {
			JsonObject g = e.getAsJsonObject();
			if (g.has("recommend") && g.get("recommend").getAsBoolean()) {
				recommends.add(listEntry(backend, g));
			}
		}
		JsonArray adverts = new JsonArray();
		for (JsonObject a : adverts("1")) {
			JsonObject o = new JsonObject();
			o.addProperty("adName", Backend.str(a, "name"));
			o.addProperty("adUrl", backend.picture(Backend.str(a, "picture")));
			o.addProperty("linkType", Backend.str(a, "linkType"));
			o.addProperty("linkTypeId", Backend.str(a, "linkTypeId"));
			o.addProperty("linkItemId", Backend.str(a, "linkItemId"));
			adverts.add(o);
		}
		JsonObject result = new JsonObject();
		result.add("categoryItems", sections);
		result.add("recommendItems", recommends);
		result.add("advertItems", adverts);
		return Backend.ok(result);
	}

	/** The adverts of one place: "1" between the home sections, "2" the home banner. */
	private List<JsonObject> adverts(String type) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : backend.catalogue.getAsJsonArray("adverts")) {
			if (Backend.str(e.getAsJsonObject(), "type").equals(type)) {
				out.add(e.getAsJsonObject());
			}
		}
		return out;
	}

	private JsonObject banner(String type) {
		JsonArray pages = new JsonArray();
		for (JsonObject a : adverts(type)) {
			JsonObject o = new JsonObject();
			o.addProperty("title", Backend.str(a, "name"));
			o.addProperty("picUrl", backend.picture(Backend.str(a, "picture")));
			o.addProperty("linkType", Backend.str(a, "linkType"));
			o.addProperty("linkTypeId", Backend.str(a, "linkTypeId"));
			o.addProperty("itemId", Backend.str(a, "linkItemId"));
			pages.add(o);
		}
		JsonObject reply = Backend.ok(pages);
		reply.addProperty("totalPage", 1);
		return reply;
	}

	private JsonObject typeList() {
		JsonArray result = new JsonArray();
		for (JsonElement e : backend.catalogue.getAsJsonArray("categories")) {
			JsonObject first = e.getAsJsonObject();
			JsonObject itemType = new JsonObject();
			itemType.addProperty("typeId", Backend.str(first, "id"));
			itemType.addProperty("typeName", Backend.str(first, "name"));
			JsonArray seconds = new JsonArray();
			for (JsonElement c : first.getAsJsonArray("children")) {
				JsonObject second = new JsonObject();
				second.addProperty("typeId", Backend.str(c.getAsJsonObject(), "id"));
				second.addProperty("typeName", Backend.str(c.getAsJsonObject(), "name"));
				second.addProperty("imageUrl", backend.picture(Backend.str(c.getAsJsonObject(), "picture")));
				seconds.add(second);
			}
			JsonObject item = new JsonObject();
			item.add("itemType", itemType);
			item.add("itemType2", seconds);
			result.add(item);
		}
		return Backend.ok(result);
	}

	private JsonObject hotWords() {
		List<JsonObject> words = new ArrayList<JsonObject>();
		for (JsonElement e : backend.catalogue.getAsJsonArray("hotWords")) {
			words.add(e.getAsJsonObject());
		}
		words.sort((a, b) -> searches.getOrDefault(Backend.str(b, "name"), 0) - searches.getOrDefault(Backend.str(a, "name"), 0));
		JsonArray result = new JsonArray();
		for (JsonObject w : words) {
			JsonObject o = new JsonObject();
			o.addProperty("name", Backend.str(w, "name"));
			if (w.has("goods")) {
				o.addProperty("linkType", "1");
				o.addProperty("itemId", Backend.str(w, "goods"));
			} else {
				o.addProperty("linkType", "2");
				o.addProperty("linkTypeId", Backend.str(w, "category"));
			}
			result.add(o);
		}
		return Backend.ok(result);
	}

	/** Goods of a category (type) whose titles hold the keyword (search), one page of them. */
	private JsonObject itemList(JsonObject request) {
		String type = Backend.str(request, "type");
		String search = Backend.str(request, "search");
		if (search != null && !search.isEmpty()) {
			searches.merge(search, 1, Integer::sum);
		}
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement e : backend.catalogue.getAsJsonArray("goods")) {
			JsonObject g = e.getAsJsonObject();
			if ((type == null || type.isEmpty() || inCategory(g, type))
					&& (search == null || Backend.str(g, "title").contains(search))) {
				found.add(listEntry(backend, g));
			}
		}
		if (found.isEmpty()) {
			return Backend.reply("9999", "没有找到相关商品");
		}
		int maxResult = Backend.num(request, "maxResult", 20);
		JsonObject reply = Backend.ok(Backend.page(found, Backend.num(request, "pageIndex", 1), maxResult));
		reply.addProperty("totalPage", (found.size() + maxResult - 1) / maxResult);
		reply.addProperty("timeStamp", Backend.now());
		return reply;
	}
}
