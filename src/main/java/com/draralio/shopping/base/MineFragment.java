package com.draralio.shopping.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.draralio.shopping.R;
import com.draralio.shopping.app.MiaiApplication;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.type.LoginInfo;
import com.draralio.shopping.utils.AppUtils;

/**
 * "Mine" page: user name, avatar and message badge. The view is cached the same way as in
 * CircleHomeFragment.
 */
public class MineFragment extends BaseNavigationFragment {
	
	protected LoginInfo loginInfo;
	
	private Activity activity;
	protected MiaiApplication app;
	
	Button loginButton; //标上用户名
	ImageView avatarView;
	
	private View rootView;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		app = (MiaiApplication) this.activity.getApplication();
		loginInfo  = app.getLoginInfo();
		refreshUserInfo();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.layout_mine, null);
		}
		loginButton = (Button)rootView.findViewById(R.id.tv_nickname);
		avatarView = (ImageView)rootView.findViewById(R.id.iv_portriat);
		// Detach the cached view from its old parent before it is reused.
		ViewGroup p = (ViewGroup) rootView.getParent();
		if (p != null) {
			p.removeView(rootView);
		}
		
		setupNavigationBar(rootView, R.id.fragment_navigation_bar);
		getNavigationBar().setBackgroundColor(Color.WHITE);
		setTitle("我的");
		
		
		// 消息个数
		updateMessageBadge(AppState.messageCount);
		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();	
	}

	private void updateMessageBadge(int messageCount) {
		TextView messageControl = (TextView) rootView.findViewById(R.id.tv_message);
		TextView messageBadgeControl = (TextView) rootView
				.findViewById(R.id.message_badge);

		String messageText = "消息";
		messageControl.setText(messageText);
		// Zero or negative hides the badge. Only its visibility changes, never its text.
		if (messageCount <= 0) {
			messageBadgeControl.setVisibility(View.GONE);
		} else {
			messageBadgeControl.setVisibility(View.VISIBLE);
		}

	}
	
	/**
	 * Login is judged by AppState.userNo. With a userNo but null loginInfo, the views are left
	 * unchanged. Nickname takes priority over user name, and an empty headPic keeps the current
	 * image.
	 */
	public void refreshUserInfo() {
		loginInfo = app.getLoginInfo();
		if (TextUtils.isEmpty(AppState.userNo)) {
			loginButton.setText("登录/注册");
			avatarView.setBackgroundResource(R.drawable.mine_default_avatar);
		} else {
			if (loginInfo != null) {
				String nickName = loginInfo.getResult().getNickName();
				if (!TextUtils.isEmpty(nickName)) {
					loginButton.setText(nickName);
				} else {
					loginButton.setText(loginInfo.getResult().getUserName());
				}
				String headPic = loginInfo.getResult().getHeadPic();
				if (!TextUtils.isEmpty(headPic)) {
					AppUtils.loadImage(activity, headPic, avatarView);
				}
			}
		}
	}
	
	/**
	 * Needs onCreateView first, because rootView is used directly.
	 */
	public void refreshMessageBadge() {
		updateMessageBadge(AppState.messageCount);
	}
}
