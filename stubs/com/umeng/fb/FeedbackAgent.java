package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Plain stand-in for the Umeng user feedback SDK's agent, which no registry serves: it hands out
 * this install's default conversation, whose id is made once and kept in the app's preferences.
 * Nothing is sent anywhere.
 */
public class FeedbackAgent {

	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context.getApplicationContext();
	}

	public Conversation getDefaultConversation() {
		SharedPreferences prefs = context.getSharedPreferences("umeng_fb_stand_in", Context.MODE_PRIVATE);
		String id = prefs.getString("default_conversation", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("default_conversation", id).commit();
		}
		return Conversation.byId(id);
	}
}
