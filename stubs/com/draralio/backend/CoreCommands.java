package com.draralio.backend;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The backend stand-in's start-up and unread-count commands (see Backend). startUp compares the
 * app's version with the catalogue's "update" entry; message/unreadCount counts the user's unread
 * system messages in Backend.messages.
 */
class CoreCommands implements Backend.Commands {

	private final Backend backend;

	CoreCommands(Backend backend) {
		this.backend = backend;
	}

	@Override
	public JsonObject handle(String command, String requestType, JsonObject request) {
		if ("startUp".equals(command) && "networking".equals(requestType)) {
			return startUp(Backend.str(request, "version"));
		}
		if ("message".equals(command) && "unreadCount".equals(requestType)) {
			String userNo = Backend.str(request, "userNo");
			int count = 0;
			List<JsonObject> list = backend.messages.get(userNo);
			if (list != null) {
				for (JsonObject m : list) {
					if (!m.get("read").getAsBoolean()) {
						count++;
					}
				}
			}
			JsonObject result = new JsonObject();
			result.addProperty("count", String.valueOf(count));
			return Backend.ok(result);
		}
		return null;
	}

	private JsonObject startUp(String appVersion) {
		JsonObject update = backend.catalogue.getAsJsonObject("update");
		boolean newer = compare(Backend.str(update, "version"), appVersion) > 0;
		JsonObject upgrade = new JsonObject();
		upgrade.addProperty("isUpgrade", newer ? "1" : "0");
		upgrade.addProperty("description", newer ? Backend.str(update, "description") : "");
		upgrade.addProperty("url", newer ? backend.url() + Backend.str(update, "url") : "");
		JsonObject result = new JsonObject();
		result.add("upgrade", upgrade);
		return Backend.ok(result);
	}

	/** Compares dotted version numbers ("1.10" > "1.9"); a missing one counts as 0. */
	static int compare(String a, String b) {
		String[] x = a == null ? new String[0] : a.split("\\.");
		String[] y = b == null ? new String[0] : b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? parse(x[i]) : 0;
			int q = i < y.length ? parse(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}

	private static int parse(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
