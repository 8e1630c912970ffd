package com.umeng.fb.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.fb.Conversation;

/**
 * Plain stand-in for the Umeng user feedback SDK's conversation screen, which no registry serves:
 * it shows the conversation (empty at first), a box to type in and a send button that keeps the
 * typed line in the conversation. Nothing is sent anywhere and no answer comes.
 */
public class FeedbackFragment extends Fragment {

	private static final String CONVERSATION_ID = "conversation_id";

	private TextView repliesView;
	private EditText inputEdit;

	public static FeedbackFragment newInstance(String conversationId) {
		FeedbackFragment fragment = new FeedbackFragment();
		Bundle args = new Bundle();
		args.putString(CONVERSATION_ID, conversationId);
		fragment.setArguments(args);
		return fragment;
	}

	private Conversation conversation() {
		String id = getArguments() == null ? null : getArguments().getString(CONVERSATION_ID);
		return Conversation.byId(id == null ? "" : id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		repliesView = new TextView(getActivity());
		inputEdit = new EditText(getActivity());
		Button sendButton = new Button(getActivity());
		sendButton.setText("发送");
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = inputEdit.getText().toString().trim();
				if (!TextUtils.isEmpty(text)) {
					conversation().addReply(text);
					inputEdit.setText("");
					refresh();
				}
			}
		});
		root.addView(repliesView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		root.addView(inputEdit);
		root.addView(sendButton);
		refresh();
		return root;
	}

	/** Shows the conversation's lines again. */
	public void refresh() {
		if (repliesView != null) {
			repliesView.setText(TextUtils.join("\n", conversation().getReplies()));
		}
	}
}
