package com.draralio.backend;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * The backend stand-in's user commands of the login area (see Backend): register (phone,
 * password), login (phone, password, deviceToken: a new access token) and logout (userNo,
 * accessToken). Users and tokens live in Backend.users and Backend.tokens.
 */
class LoginCommands implements Backend.Commands {

	private final Backend backend;

	LoginCommands(Backend backend) {
		this.backend = backend;
	}

	@Override
	public JsonObject handle(String command, String requestType, JsonObject request) {
		if (!"user".equals(command)) {
			return null;
		}
		if ("register".equals(requestType)) {
			return register(Backend.str(request, "phone"), Backend.str(request, "password"));
		}
		if ("login".equals(requestType)) {
			return login(Backend.str(request, "phone"), Backend.str(request, "password"), Backend.str(request, "deviceToken"));
		}
		if ("logout".equals(requestType)) {
			String token = Backend.str(request, "accessToken");
			String userNo = backend.tokens.get(token);
			if (userNo == null || !userNo.equals(Backend.str(request, "userNo"))) {
				return Backend.reply("1004", "未登录");
			}
			backend.tokens.remove(token);
			return Backend.reply("0000", "已退出登录");
		}
		return null;
	}

	private JsonObject userByPhone(String phone) {
		for (JsonObject user : backend.users.values()) {
			if (user.get("phone").getAsString().equals(phone)) {
				return user;
			}
		}
		return null;
	}

	private JsonObject register(String phone, String password) {
		if (phone == null || phone.length() != 11 || password == null || password.length() < 6) {
			return Backend.reply("1001", "手机号或密码格式不正确");
		}
		if (userByPhone(phone) != null) {
			return Backend.reply("1002", "该手机号已注册");
		}
		JsonObject user = new JsonObject();
		String userNo = backend.newId();
		user.addProperty("userNo", userNo);
		user.addProperty("phone", phone);
		user.addProperty("password", password);
		user.addProperty("nickName", "用户" + phone.substring(7));
		user.addProperty("gender", "0");
		user.addProperty("headPicture", "");
		backend.users.put(userNo, user);
		return Backend.reply("0000", "注册成功");
	}

	private JsonObject login(String phone, String password, String deviceToken) {
		JsonObject user = userByPhone(phone);
		if (user == null) {
			return Backend.reply("1003", "该手机号未注册");
		}
		if (!user.get("password").getAsString().equals(password)) {
			return Backend.reply("1005", "密码错误");
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		String userNo = user.get("userNo").getAsString();
		backend.tokens.put(token, userNo);
		user.addProperty("deviceToken", deviceToken);
		JsonObject result = new JsonObject();
		result.addProperty("userNo", userNo);
		result.addProperty("userName", phone);
		result.addProperty("accessToken", token);
		result.addProperty("nickName", Backend.str(user, "nickName"));
		result.addProperty("gender", Backend.str(user, "gender"));
		result.addProperty("headPic", Backend.str(user, "headPicture"));
		result.addProperty("isBlackUser", "0");
		JsonObject reply = Backend.ok(result);
		reply.addProperty("message", "登录成功");
		return reply;
	}
}
