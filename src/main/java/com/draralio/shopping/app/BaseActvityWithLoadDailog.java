/*
 * Base activity for screens with a custom navigation bar and a managed loading dialog. Subclasses
 * call setupNavigationBar before setting the title or buttons. The title and right-visibility
 * setters use the bar directly, while the button setters skip it when it is null. The button
 * setters wrap the given listener so that a null listener finishes the activity. showLoading and
 * dismissLoading drive dialog id 1, which onCreateDialog builds. onResume and onPause pair
 * analytics session calls with page start and end when a page name is set.
 */
package com.draralio.shopping.app;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draralio.shopping.R;
import com.draralio.shopping.utils.PreferenceHelper;
import com.draralio.widget.NavigationBar;
import com.draralio.widget.NavigationHost;
import com.umeng.analytics.MobclickAgent;

import roboguice.activity.RoboFragmentActivity;

public class BaseActvityWithLoadDailog extends RoboFragmentActivity implements NavigationHost {

	/**
	 * Null until initApplication runs; registerActivity and exitApp call initApplication
	 * themselves first.
	 */
	public MiaiApplication application;
	private Dialog loadingDialog;
	protected NavigationBar navigationBar;
	/**
	 * Stays null until a subclass calls initCache.
	 */
	public PreferenceHelper cache;
	/**
	 * Assigned only by setRightTextButton; MyCollectActivity's edit toggle reads and rewrites its
	 * label.
	 */
	public TextView rightTextView;
	private String pageName;

	/**
	 * The activity joins the application's weak list, so exitApp's finishAll can close it later.
	 */
	public void registerActivity(Activity activity) {
		initApplication();
		application.addActivity(activity);
	}

	/**
	 * The button is inflated and wired even when the bar is missing; it is then simply not
	 * attached.
	 */
	protected void setLeftIconButton(View.OnClickListener listener) {
		TextView btn = (TextView) getLayoutInflater().inflate(
				R.layout.navigation_bar_left_icon_view, null);

		btn.setOnClickListener(new LeftViewClickListener(this, listener));
		if (navigationBar != null) {
			navigationBar.setLeftView(btn);
		}
	}

	protected void setRightTextButton(View.OnClickListener listener, String text) {
		LinearLayout parent = (LinearLayout) getLayoutInflater().inflate(
				R.layout.navigation_bar_right_view, null);
		// Assigned before the bar check, so rightTextView is usable even if no bar exists.
		rightTextView = (TextView) parent.findViewById(R.id.navigation_bar_text_view);
		rightTextView.setText(text);
		parent.setOnClickListener(new RightViewClickListener(this, listener));
		if (navigationBar != null) {
			navigationBar.setRightView(parent);
		}
	}

	protected void setLeftTextButton(String text, View.OnClickListener listener) {
		TextView leftTextView = (TextView) getLayoutInflater().inflate(
				R.layout.navigation_bar_left_icon_view, null);

		leftTextView
				.setOnClickListener(new LeftTextClickListener(this, listener));

		leftTextView.setText(text);

		if (navigationBar != null) {
			navigationBar.setLeftView(leftTextView);
		}
	}

	/**
	 * Passing true changes nothing; the right view is only ever removed, never restored.
	 */
	public void setRightVisible(boolean visible) {
		if (!visible) {
			navigationBar.setRightView(null);
		}
	}

	/**
	 * Must run after the layout holding the bar is set, or the lookup fails and this throws.
	 */
	public void setupNavigationBar(int id) {
		navigationBar = (NavigationBar) findViewById(id);
		if (navigationBar == null)
			throw new RuntimeException("R.id.navigation_bar_ex resouce not found!!");
	}
	
	public void initApplication() {
		application = (MiaiApplication) getApplication();
	}
	
	public void initCache() {
		cache = new PreferenceHelper(this, "shopping");
	}
	
	public void exitApp() {
		initApplication();
		application.finishAll();
	}

	public NavigationBar getNavigationBar() {
		if (navigationBar == null)
			throw new RuntimeException(
					"you may have forgotten to call setupNavigationBar!!");
		return navigationBar;
	}
	
	/**
	 * loadingDialog exists only after the first showLoading. The isShowing check keeps
	 * dismissDialog from acting on a dialog that is not displayed.
	 */
	public void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			dismissDialog(1);
		}
	}

	public void showLoading() {
		showDialog(1);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
			case 1:
				loadingDialog = new Dialog(this, R.style.rouded_dialog);
				loadingDialog.setContentView(R.layout.loading);
				loadingDialog.setCancelable(true);
				dialog = loadingDialog;
				break;
	
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		return dialog;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if(pageName != null)
			MobclickAgent.onPageEnd(pageName);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		if(pageName != null)
			MobclickAgent.onPageStart(pageName);
	}

	protected void setPageName(String name) {
		pageName = name;
	}

	@Override
	public void setTitle(int titleId) {
		super.setTitle(titleId);
		setTitle(getResources().getString(titleId));
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		TextView titleView = (TextView) this.getLayoutInflater().inflate(R.layout.navigation_bar_title_view, null);
		titleView.setText(title);
		titleView.setTextColor(getResources().getColor(R.color.primary_dark));
		navigationBar.setMiddleView(titleView);
	}
}
