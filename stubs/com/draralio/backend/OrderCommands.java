package com.draralio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's order commands (command "order", see Backend): delivery addresses per
 * user, the shipping fee of a goods string (rule: catalogue key "mailFee"), orders with id,
 * amount, pay type and state (1 new, 6 cancelled), a user's orders in pages, one order's detail,
 * cancel and delete, and the Alipay sign string of an unpaid order. Amounts are whole fen.
 */
class OrderCommands implements Backend.Commands {

	private final Backend backend;
	/** userNo -> saved addresses, the latest first. */
	private final Map<String, List<JsonObject>> addresses = new HashMap<String, List<JsonObject>>();
	/** All orders, the latest first. */
	private final List<JsonObject> orders = new ArrayList<JsonObject>();

	OrderCommands(Backend backend) {
		this.backend = backend;
	}

	@Override
	public JsonObject handle(String command, String requestType, JsonObject request) {
		if (!"order".equals(command)) {
			return null;
		}
		String userNo = Backend.str(request, "userNo");
		if (userNo == null || userNo.isEmpty()) {
			userNo = backend.userOf(request);
		}
		switch (requestType) {
			case "mailFee": {
				JsonObject result = new JsonObject();
				result.addProperty("mailAmount", String.valueOf(mailFee(Backend.str(request, "itemInfo"))));
				return Backend.ok(result);
			}
			case "addressList": {
				JsonArray list = new JsonArray();
				for (JsonObject a : addresses.getOrDefault(userNo, new ArrayList<JsonObject>())) {
					list.add(a);
				}
				JsonObject reply = Backend.ok(list);
				reply.addProperty("totalPage", "1");
				return reply;
			}
			case "saveAddress":
				return saveAddress(userNo, request);
			case "createOrder":
				return createOrder(userNo, request);
			case "orderList":
				return orderList(userNo, Backend.num(request, "pageIndex", 1), Backend.num(request, "maxResult", 15));
			case "orderDetail": {
				JsonObject order = find(Backend.str(request, "id"));
				return order == null ? Backend.reply("1002", "订单不存在") : Backend.ok(detail(order));
			}
			case "orderOperation":
				return operate(backend.userOf(request), Backend.str(request, "action"), Backend.str(request, "id"));
			case "alipaySign": {
				JsonObject order = find(Backend.str(request, "id"));
				if (order == null || !order.get("userNo").getAsString().equals(userNo) || !unpaid(order)
						|| !"支付宝".equals(Backend.str(order, "payType"))) {
					return Backend.reply("1004", "订单无需支付");
				}
				JsonObject result = new JsonObject();
				result.addProperty("orderId", Backend.str(order, "id"));
				result.addProperty("signString", sign(order));
				return Backend.ok(result);
			}
			default:
				return null;
		}
	}

	/**
	 * Items are id_num_unitPrice_allPrice_mailAmount joined by "!". No fee from a goods total of
	 * "freeOver" on; else the largest fee an item names, or the catalogue's "amount".
	 */
	private int mailFee(String items) {
		JsonObject rule = backend.catalogue.getAsJsonObject("mailFee");
		int total = 0;
		int fee = 0;
		for (String[] item : items(items)) {
			total += line(item);
			fee = Math.max(fee, item.length > 4 ? toInt(item[4]) : 0);
		}
		if (total >= Backend.num(rule, "freeOver", Integer.MAX_VALUE)) {
			return 0;
		}
		return fee > 0 ? fee : Backend.num(rule, "amount", 0);
	}

	private JsonObject saveAddress(String userNo, JsonObject request) {
		if (userNo == null || backend.users.get(userNo) == null) {
			return Backend.reply("1001", "请先登录");
		}
		JsonObject a = new JsonObject();
		for (String key : new String[] {"name", "mobileId", "cityInfo", "address"}) {
			String value = Backend.str(request, key);
			if (value == null || value.isEmpty()) {
				return Backend.reply("1003", "收货地址不完整");
			}
			a.addProperty(key, value);
		}
		addresses.computeIfAbsent(userNo, k -> new ArrayList<JsonObject>()).add(0, a);
		return Backend.reply("0000", "收货地址已保存");
	}

	/** Items are id_num_unitPrice_allPrice_typeName joined by "!". */
	private JsonObject createOrder(String userNo, JsonObject request) {
		if (userNo == null || backend.users.get(userNo) == null) {
			return Backend.reply("1001", "请先登录");
		}
		List<String[]> items = items(Backend.str(request, "itemInfo"));
		String name = Backend.str(request, "name");
		if (items.isEmpty() || name == null || name.isEmpty()) {
			return Backend.reply("1003", "订单信息不完整");
		}
		JsonArray details = new JsonArray();
		int amount = 0;
		int count = 0;
		String mailItems = "";
		for (String[] item : items) {
			JsonObject goods = goods(item[0]);
			JsonObject d = new JsonObject();
			d.addProperty("id", item[0]);
			d.addProperty("name", goods == null ? "商品" + item[0] : Backend.str(goods, "title"));
			d.addProperty("imageUrl", goods == null ? null : backend.picture(goods.getAsJsonArray("pictures").get(0).getAsString()));
			d.addProperty("itemClass", item.length > 4 ? item[4] : "");
			d.addProperty("itemCount", String.valueOf(toInt(item[1])));
			d.addProperty("unitPrice", String.valueOf(toInt(item[2])));
			d.addProperty("totalAmount", String.valueOf(line(item)));
			details.add(d);
			amount += line(item);
			count += toInt(item[1]);
			mailItems += (mailItems.isEmpty() ? "" : "!") + item[0] + "_" + item[1] + "_" + item[2] + "_" + line(item) + "_"
					+ (goods == null ? "" : Backend.str(goods, "mailAmount"));
		}
		JsonObject order = new JsonObject();
		String id = backend.newId();
		order.addProperty("id", id);
		order.addProperty("userNo", userNo);
		order.addProperty("amount", String.valueOf(amount));
		order.addProperty("mailAmount", String.valueOf(mailFee(mailItems)));
		order.addProperty("freeMail", Backend.str(request, "freeMail"));
		order.addProperty("payType", payTypeName(Backend.str(request, "payType")));
		order.addProperty("state", "1");
		order.addProperty("createTime", Backend.now());
		order.addProperty("itemCount", String.valueOf(count));
		order.addProperty("imageUrl", Backend.str(details.get(0).getAsJsonObject(), "imageUrl"));
		order.addProperty("name", name);
		order.addProperty("mobileId", Backend.str(request, "mobileId"));
		order.addProperty("cityInfo", Backend.str(request, "cityInfo"));
		order.addProperty("address", Backend.str(request, "address"));
		order.add("details", details);
		orders.add(0, order);

		String total = price(amount + toInt(Backend.str(order, "mailAmount")));
		backend.addMessage(userNo, "订单提醒", "您的订单" + id + "已提交，订单金额￥" + total);
		JsonObject result = new JsonObject();
		result.addProperty("orderId", id);
		result.addProperty("buyRemind", "订单" + id + "已提交，共" + count + "件商品，合计￥" + total
				+ ("货到付款".equals(Backend.str(order, "payType")) ? "，请在收货时付款" : ""));
		result.addProperty("signString", "支付宝".equals(Backend.str(order, "payType")) ? sign(order) : "");
		JsonObject reply = Backend.ok(result);
		reply.addProperty("message", "下单成功");
		return reply;
	}

	private JsonObject orderList(String userNo, int pageIndex, int maxResult) {
		List<JsonObject> mine = new ArrayList<JsonObject>();
		for (JsonObject order : orders) {
			if (order.get("userNo").getAsString().equals(userNo)) {
				JsonObject row = new JsonObject();
				for (String key : new String[] {"id", "amount", "mailAmount", "freeMail", "payType", "state", "createTime",
						"itemCount", "imageUrl"}) {
					row.add(key, order.get(key));
				}
				mine.add(row);
			}
		}
		if (mine.isEmpty()) {
			return Backend.reply("1001", "没有订单");
		}
		JsonObject reply = Backend.ok(Backend.page(mine, pageIndex, maxResult));
		reply.addProperty("totalPage", String.valueOf((mine.size() + maxResult - 1) / Math.max(maxResult, 1)));
		return reply;
	}

	private JsonObject detail(JsonObject order) {
		JsonObject d = order.deepCopy();
		d.remove("userNo");
		return d;
	}

	/** "cancel" an unpaid order (state 6), or "delete" a cancelled one; only the owner may. */
	private JsonObject operate(String userNo, String action, String id) {
		JsonObject order = find(id);
		if (order == null) {
			return Backend.reply("1002", "订单不存在");
		}
		if (!order.get("userNo").getAsString().equals(userNo)) {
			return Backend.reply("1001", "请先登录");
		}
		if ("cancel".equals(action) && unpaid(order)) {
			order.addProperty("state", "6");
			return Backend.reply("0000", "订单已取消");
		}
		if ("delete".equals(action) && "6".equals(Backend.str(order, "state"))) {
			orders.remove(order);
			return Backend.reply("0000", "订单已删除");
		}
		return Backend.reply("1005", "订单当前不能" + ("delete".equals(action) ? "删除" : "取消"));
	}

	private boolean unpaid(JsonObject order) {
		String state = Backend.str(order, "state");
		return "1".equals(state) || "8".equals(state);
	}

	/** The Alipay order string of an order, signed with a digest of its content. */
	private String sign(JsonObject order) {
		String content = "out_trade_no=\"" + Backend.str(order, "id") + "\"&subject=\"订单" + Backend.str(order, "id")
				+ "\"&total_fee=\"" + price(toInt(Backend.str(order, "amount")) + toInt(Backend.str(order, "mailAmount"))) + "\"";
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b));
			}
			// In this stub the sign is the lowercase hex SHA-256 digest of the content, made with
			// no key, though sign_type still says "RSA". A real Alipay order string with sign_type
			// "RSA" carries a Base64 RSA signature over the content, made with the merchant's
			// private key.
			return content + "&sign=\"" + hex + "\"&sign_type=\"RSA\"";
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private JsonObject find(String id) {
		for (JsonObject order : orders) {
			if (order.get("id").getAsString().equals(id)) {
				return order;
			}
		}
		return null;
	}

	private JsonObject goods(String id) {
		JsonElement all = backend.catalogue.get("goods");
		if (all != null && all.isJsonArray()) {
			for (JsonElement g : all.getAsJsonArray()) {
				if (g.isJsonObject() && id.equals(Backend.str(g.getAsJsonObject(), "id"))) {
					return g.getAsJsonObject();
				}
			}
		}
		return null;
	}

	private static List<String[]> items(String text) {
		List<String[]> items = new ArrayList<String[]>();
		if (text != null && !text.isEmpty()) {
			for (String item : text.split("!")) {
				String[] fields = item.split("_", 5);
				if (fields.length >= 3) {
					items.add(fields);
				}
			}
		}
		return items;
	}

	/** An item line's total: quantity times unit price. */
	private static int line(String[] item) {
		return toInt(item[1]) * toInt(item[2]);
	}

	private static String payTypeName(String code) {
		if ("wechat".equals(code)) {
			return "微信支付";
		}
		return "arrival".equals(code) ? "货到付款" : "支付宝";
	}

	private static String price(int fen) {
		return String.format("%d.%02d", fen / 100, fen % 100);
	}

	private static int toInt(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
