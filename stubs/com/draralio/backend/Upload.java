package com.draralio.backend;

import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the picture upload service's form upload: a multipart POST with the fields
 * token, key and file; answers {"key","hash"} and keeps the key.
 */
class Upload {

	static String take(Backend backend, HttpExchange ex, byte[] body) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		String token = field(text, "token");
		if (token == null || token.isEmpty()) {
			return "{\"error\":\"no token\"}";
		}
		String key = field(text, "key");
		if (key == null) {
			key = "upload" + backend.newId();
		}
		backend.uploads.add(key);
		return "{\"key\":\"" + key + "\",\"hash\":\"" + Integer.toHexString(text.hashCode()) + "\"}";
	}

	/** The value of a plain form field of a multipart body. */
	private static String field(String body, String name) {
		int at = body.indexOf("name=\"" + name + "\"");
		if (at < 0) {
			return null;
		}
		int start = body.indexOf("\r\n\r\n", at);
		int end = body.indexOf("\r\n--", start + 4);
		return start < 0 || end < 0 ? null : new String(body.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
	}
}
