package com.draralio.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the picture upload service: takes its form upload (a multipart POST with the
 * fields token, key and file), keeps the file's bytes under its key and answers {"key","hash"}.
 * It listens on a port of its own with a plain socket, because the upload SDK accepts only
 * replies whose request-id header is spelled exactly "X-Reqid", which the JDK's HTTP server
 * cannot send.
 */
class Upload implements Runnable {

	private final Backend backend;
	private final ServerSocket socket;

	Upload(Backend backend) throws IOException {
		this.backend = backend;
		this.socket = new ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
		Thread thread = new Thread(this, "upload stand-in");
		thread.setDaemon(true);
		thread.start();
	}

	int port() {
		return socket.getLocalPort();
	}

	void stop() throws IOException {
		socket.close();
	}

	@Override
	public void run() {
		while (!socket.isClosed()) {
			try (Socket client = socket.accept()) {
				answer(client.getInputStream(), client.getOutputStream());
			} catch (IOException e) {
				// closed, or a client that went away: wait for the next one
			}
		}
	}

	private void answer(InputStream in, OutputStream out) throws IOException {
		String head = readHead(in);
		int length = 0;
		for (String line : head.split("\r\n")) {
			if (line.toLowerCase().startsWith("content-length:")) {
				length = Integer.parseInt(line.substring(15).trim());
			}
		}
		byte[] body = in.readNBytes(length);
		byte[] reply = take(body).getBytes(StandardCharsets.UTF_8);
		String headers = "HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nX-Reqid: " + backend.newId()
				+ "\r\nContent-Length: " + reply.length + "\r\nConnection: close\r\n\r\n";
		out.write(headers.getBytes(StandardCharsets.ISO_8859_1));
		out.write(reply);
		out.flush();
	}

	private static String readHead(InputStream in) throws IOException {
		ByteArrayOutputStream head = new ByteArrayOutputStream();
		int matched = 0;
		for (int b; matched < 4 && (b = in.read()) >= 0;) {
			head.write(b);
			matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
		}
		return head.toString(StandardCharsets.ISO_8859_1);
	}

	private String take(byte[] body) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		// each part ends where the next line holds the boundary, which the body's first line gives
		String end = "\r\n" + text.substring(0, Math.max(text.indexOf("\r\n"), 0));
		String token = field(text, "token", end);
		if (token == null || token.isEmpty()) {
			return "{\"error\":\"no token\"}";
		}
		String key = field(text, "key", end);
		if (key == null) {
			key = "upload" + backend.newId();
		}
		String file = part(text, "file", end);
		backend.uploads.put(key, file == null ? new byte[0] : file.getBytes(StandardCharsets.ISO_8859_1));
		return "{\"key\":\"" + key + "\",\"hash\":\"" + Integer.toHexString(text.hashCode()) + "\"}";
	}

	/** The value of a plain form field of a multipart body. */
	private static String field(String body, String name, String end) {
		String part = part(body, name, end);
		return part == null ? null : new String(part.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
	}

	/** The raw content of a part of a multipart body, one char a byte. */
	private static String part(String body, String name, String end) {
		int at = body.indexOf("name=\"" + name + "\"");
		if (at < 0) {
			return null;
		}
		int start = body.indexOf("\r\n\r\n", at);
		int stop = start < 0 ? -1 : body.indexOf(end, start + 4);
		return stop < 0 ? null : body.substring(start + 4, stop);
	}
}
