package com.draralio.backend;

import com.google.gson.JsonObject;

/** The backend stand-in's commands of one area of the app (see Backend). */
class CircleCommands implements Backend.Commands {

	private final Backend backend;

	CircleCommands(Backend backend) {
		this.backend = backend;
	}

	@Override
	public JsonObject handle(String command, String requestType, JsonObject request) {
		return null;
	}
}
