package com.draralio.backend;

import com.google.gson.JsonObject;

/** The backend stand-in's start-up command (see Backend). */
class CoreCommands implements Backend.Commands {

	private final Backend backend;

	CoreCommands(Backend backend) {
		this.backend = backend;
	}

	@Override
	public JsonObject handle(String command, String requestType, JsonObject request) {
		if ("startUp".equals(command) && "networking".equals(requestType)) {
			return Backend.ok(null);
		}
		return null;
	}
}
