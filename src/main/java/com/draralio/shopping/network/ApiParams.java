/*
 * Turns each server call into its JSON body. Every public method names a command, a requestType
 * and its own key/value pairs. The private build writes them all into the common object it is
 * given and returns that object. Every value goes in as a string, including counts and page
 * numbers.
 */
package com.draralio.shopping.network;

import com.draralio.shopping.type.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the body of each request to the server: the common params of
 * ApiClient.buildCommonParams plus command, requestType and the request's own values.
 */
public class ApiParams {

	/** The shipping fee of the goods in items (id_num_unitPrice_allPrice_mailAmount, joined by "!"). */
	public static JSONObject mailFeeParams(JSONObject common, String items) {
		return build(common, "order", "mailFee", "itemInfo", items);
	}

	/** The user's saved delivery addresses. */
	public static JSONObject addInfoParams(JSONObject common, String userNo) {
		return build(common, "order", "addressList", "userNo", userNo);
	}

	/**
	 * Name, phone, city and address come from the OrderInfo; the city goes in under the key
	 * cityInfo.
	 */
	public static JSONObject saveAddressParams(JSONObject common, String userNo, OrderInfo info) {
		return build(common, "order", "saveAddress", "userNo", userNo, "name", info.getName(),
				"mobileId", info.getMobileId(), "cityInfo", info.getCity(), "address", info.getAddress());
	}

	/**
	 * The user comes from info itself, not from an argument. The address fields use the same keys
	 * as saveAddressParams, so the two bodies match for the same OrderInfo.
	 */
	public static JSONObject createOrderParams(JSONObject common, OrderInfo info) {
		return build(common, "order", "createOrder", "userNo", info.getUserNo(), "itemInfo", info.getItemInfo(),
				"amount", info.getAmount(), "mailAmount", info.getMailAmount(), "freeMail", info.getFreeMail(),
				"payType", info.getPayType(), "name", info.getName(), "mobileId", info.getMobileId(),
				"cityInfo", info.getCity(), "address", info.getAddress(), "note", info.getNote());
	}

	/**
	 * pageIndex and maxResult are sent as text, as in the other paged calls here.
	 */
	public static JSONObject orderList(JSONObject common, String userNo, String pageIndex, String maxResult) {
		return build(common, "order", "orderList", "userNo", userNo, "pageIndex", pageIndex, "maxResult", maxResult);
	}

	/**
	 * The order goes under the key id, as in orderOperation and the two pay calls.
	 */
	public static JSONObject orderDetail(JSONObject common, String orderId) {
		return build(common, "order", "orderDetail", "id", orderId);
	}

	/** action is "cancel" or "delete"; the user is the one of the request's access token. */
	public static JSONObject orderOperation(JSONObject common, String action, String orderId) {
		return build(common, "order", "orderOperation", "action", action, "id", orderId);
	}

	/** A new Alipay sign string for the user's unpaid order. */
	public static JSONObject alipaySecurityParams(JSONObject common, String userNo, String amount, String orderId) {
		return build(common, "order", "alipaySign", "userNo", userNo, "amount", amount, "id", orderId);
	}

	/** The WeChat prepay values for the user's order. */
	public static JSONObject wxPayParams(JSONObject common, String userNo, String amount, String orderId) {
		return build(common, "order", "wxPay", "userNo", userNo, "amount", amount, "id", orderId);
	}

	/**
	 * The device token goes in the body beside the phone and password.
	 */
	public static JSONObject loginParams(JSONObject common, String phone, String password, String deviceToken) {
		return build(common, "user", "login", "phone", phone, "password", password, "deviceToken", deviceToken);
	}

	/**
	 * Sends only phone and password; any deviceToken from an earlier build on the same object
	 * stays in it.
	 */
	public static JSONObject registerParams(JSONObject common, String phone, String password) {
		return build(common, "user", "register", "phone", phone, "password", password);
	}

	/**
	 * Unlike the other calls, the access token is sent in the body as accessToken.
	 */
	public static JSONObject buildLogoutParams(JSONObject common, String userNo, String accessToken) {
		return build(common, "user", "logout", "userNo", userNo, "accessToken", accessToken);
	}

	/** The number of the user's unread system messages. */
	public static JSONObject unreadCountParams(JSONObject common, String userNo) {
		return build(common, "message", "unreadCount", "userNo", userNo);
	}

	/** One page of the goods recommended beside a goods. */
	public static JSONObject recommendItemsParams(JSONObject common, String pageIndex, String maxResult, String itemId) {
		return build(common, "item", "recommendList", "pageIndex", pageIndex, "maxResult", maxResult, "id", itemId);
	}

	/** flag "isFavorite" asks, "create" adds and "cancel" removes; itemId may hold several ids joined by ",". */
	public static JSONObject favoriteActionParams(JSONObject common, String itemId, String userNo, String flag) {
		return build(common, "favorite", flag, "id", itemId, "userNo", userNo);
	}

	/** Saves the nickname and, when headPicUrl is not null, the key of the uploaded head picture. */
	public static JSONObject buildUpdateProfileParams(JSONObject common, String userNo, String nickName, String headPicUrl) {
		return build(common, "user", "updateProfile", "userNo", userNo, "nickName", nickName, "headPicUrl", headPicUrl);
	}

	/** gender is "0" secret, "1" male or "2" female. */
	public static JSONObject buildUpdateGenderParams(JSONObject common, String userNo, String gender) {
		return build(common, "user", "updateGender", "userNo", userNo, "gender", gender);
	}

	/** One page of the user's favourite goods (the same command as CollectActivity's whole list). */
	public static JSONObject favoriteListParams(JSONObject common, String userNo, String pageIndex, String pageSize) {
		return build(common, "favorite", "list", "userNo", userNo, "pageIndex", pageIndex, "maxResult", pageSize);
	}

	/** One page of the user's system messages, newest first. */
	public static JSONObject buildMessageListParams(JSONObject common, String userNo, String pageIndex, String pageSize) {
		return build(common, "message", "messageList", "userNo", userNo, "pageIndex", pageIndex, "maxResult", pageSize);
	}

	/** Marks all the user's system messages read. */
	public static JSONObject buildResetUnreadParams(JSONObject common, String userNo) {
		return build(common, "message", "resetUnread", "userNo", userNo);
	}

	/** One topic with its publisher, group and pictures; userNo ("" when logged out) tells praised/collected. */
	public static JSONObject topicDetailParams(JSONObject common, String userNo, String topicId) {
		return build(common, "topic", "detail", "userNo", userNo, "id", topicId);
	}

	/** A token for one upload to the picture upload service. */
	public static JSONObject uploadTokenParams(JSONObject common) {
		return build(common, "upload", "upToken");
	}

	/**
	 * Writes into common itself and returns that same object, so each request needs a fresh one.
	 * Keys from an earlier build would otherwise stay, unless a later pair overwrites them.
	 * command and requestType are set first, so a pair with either name would replace them.
	 */
	private static JSONObject build(JSONObject common, String command, String requestType, String... keysAndValues) {
		try {
			common.put("command", command);
			common.put("requestType", requestType);
			// Reads the values in pairs. For ("a", "1", "b"), the length is 3: i=0 puts a=1, then
			// i=2 stops because 3 < 3 fails, so an unpaired last key is dropped. With no pairs, as
			// in uploadTokenParams, only command and requestType are set.
			for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
				// org.json removes the key when the value is null, so a null headPicUrl leaves no
				// headPicUrl key in the body.
				common.put(keysAndValues[i], keysAndValues[i + 1]);
			}
		} catch (JSONException e) {
			// A failed put is only printed; the object is still returned with the keys written
			// before it.
			e.printStackTrace();
		}
		return common;
	}
}
