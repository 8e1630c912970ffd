package com.umeng.fb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for a conversation of the Umeng user feedback SDK, which no registry serves: an
 * id and the lines the user typed into it, kept in memory for the life of the process. It starts
 * empty and no answer ever comes.
 */
public class Conversation {

	private static final Map<String, Conversation> ALL = new HashMap<String, Conversation>();

	private final String id;
	private final List<String> replies = new ArrayList<String>();

	private Conversation(String id) {
		this.id = id;
	}

	/** The conversation with this id, made empty the first time it is asked for. */
	public static synchronized Conversation byId(String id) {
		Conversation conversation = ALL.get(id);
		if (conversation == null) {
			conversation = new Conversation(id);
			ALL.put(id, conversation);
		}
		return conversation;
	}

	public String getId() {
		return id;
	}

	public synchronized List<String> getReplies() {
		return new ArrayList<String>(replies);
	}

	public synchronized void addReply(String text) {
		replies.add(text);
	}
}
