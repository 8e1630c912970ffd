/*
 * Robolectric tests of the app's launch path and its tabbed main screen. They cover StartActivity
 * choosing between the intro pages and MainActivity, the tabs and the unread badge, the broadcasts
 * MainActivity reacts to, push events handled by MyReceiver, and the update check that ends in a
 * download and an install view. The backend from BackendRule answers the screens' requests and
 * records them, so tests assert both on the UI and on what the backend saw. setUp resets the
 * static user number and message count so that waits on them see only the current test's effects.
 */
package com.draralio.shopping.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TabHost;

import com.draralio.shopping.BackendRule;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.MainActivity;
import com.draralio.shopping.activity.introduce.PhotoActivity;
import com.draralio.shopping.activity.start.StartActivity;
import com.draralio.shopping.activity.user.SysMsgActivity;
import com.draralio.shopping.push.MyReceiver;
import com.draralio.shopping.state.AppState;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartAndMainTest {

	@Rule
	public BackendRule server = new BackendRule();

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		AppState.userNo = "";
		AppState.messageCount = 0;
	}

	/** Starts StartActivity and returns the screen it opens after its wait. */
	private Intent startApp() {
		Robolectric.setupActivity(StartActivity.class);
		// A lambda may only capture effectively final locals, so the intent is passed out through
		// a one-element array.
		Intent[] next = new Intent[1];
		// StartActivity opens its next screen only after a wait, so the started-activity queue is
		// polled until it yields one.
		BackendRule.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
		return next[0];
	}

	private MainActivity main() {
		return Robolectric.setupActivity(MainActivity.class);
	}

	/** Lets the drawer's slide finish (DrawerLayout moves on computeScroll). */
	private static boolean settle(DrawerLayout drawers, View drawer) {
		// 60 steps of 20 ms give the slide 1.2 s of looper time. computeScroll is called by hand
		// each step because nothing draws the views here to call it.
		for (int i = 0; i < 60; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			drawers.computeScroll();
		}
		return drawers.isDrawerOpen(drawer);
	}

	@Test
	public void coldStartOpensMainWithFiveTabsAfterStartUp() {
		// With isFirst already stored as true, the start screen goes straight to MainActivity
		// instead of the intro that a fresh install gets.
		app.getSharedPreferences("shopping", 0).edit().putBoolean("isFirst", true).commit();
		Intent next = startApp();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// A cold start makes exactly one startUp/networking request.
		assertEquals(1, server.backend().seen("startUp", "networking"));
		// Built from the intent StartActivity produced, so MainActivity gets the same extras as in
		// the running app.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
		for (String tag : new String[] {"精选", "发现", "圈子", "购物车", "我的"}) {
			assertNotNull(tag, shadowOf(tabs).getSpecByTag(tag));
		}
		assertEquals("精选", tabs.getCurrentTabTag());
	}

	@Test
	public void firstStartShowsTheIntroAndTheNextDoesNot() {
		assertEquals(PhotoActivity.class.getName(), startApp().getComponent().getClassName());
		// The first launch leaves a stored mark that the second one reads to skip the intro, so
		// the order of these two calls matters.
		assertEquals(MainActivity.class.getName(), startApp().getComponent().getClassName());
	}

	@Test
	public void introPageShowsItsPicture() {
		PhotoActivity intro = Robolectric.setupActivity(PhotoActivity.class);
		assertNotNull(intro.findViewById(R.id.gallery_image).getBackground());
	}

	@Test
	public void shopBroadcastOpensTheGoodsDrawerAndBackClosesIt() {
		MainActivity main = main();
		DrawerLayout drawers = (DrawerLayout) main.findViewById(R.id.drawerlayout);
		View shopDrawer = main.findViewById(R.id.drawer_right);
		// The shop broadcast carries a category id and name, and MainActivity answers by opening
		// the right-hand drawer with one child view.
		main.sendBroadcast(new Intent("com.draralio.shopping.shop").putExtra("cat", "1").putExtra("category_name", "裙子"));
		assertTrue(settle(drawers, shopDrawer));
		assertEquals(1, ((android.view.ViewGroup) shopDrawer).getChildCount());
		main.onBackPressed();
		assertFalse(settle(drawers, shopDrawer));
		// Back with the drawer open only closes it, and no toast appears.
		assertTrue(ShadowToast.getLatestToast() == null);
	}

	@Test
	public void destroyedMainNoLongerOpensItsDrawer() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
		// Sent after destroy, so the left drawer staying closed shows the destroyed screen no
		// longer reacts to the search broadcast.
		app.sendBroadcast(new Intent("com.draralio.shopping.search"));
		assertFalse(settle((DrawerLayout) main.findViewById(R.id.drawerlayout), main.findViewById(R.id.drawer_left)));
	}

	@Test
	public void unreadBadgeShowsTheServersCount() {
		// Set before MainActivity is created so its unread-message request is made for user 42,
		// who is given two messages below.
		AppState.userNo = "42";
		server.backend().addMessage("42", "通知", "一");
		server.backend().addMessage("42", "通知", "二");
		MainActivity main = main();
		BackendRule.waitFor(() -> AppState.messageCount == 2);
		TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
		// The badge lives in the custom indicator view of the "我的" tab.
		View badge = shadowOf(shadowOf(tabs).getSpecByTag("我的")).getIndicatorAsView().findViewById(R.id.mainBadge);
		assertEquals(View.VISIBLE, badge.getVisibility());
	}

	@Test
	public void openedPushNotificationReachesSystemMessages() {
		// A registration-id event must leave the unread count alone. Only the notification-opened
		// event below starts a screen.
		new MyReceiver().onReceive(app, new Intent(JPushInterface.ACTION_REGISTRATION_ID));
		assertEquals(0, AppState.messageCount);
		new MyReceiver().onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED));
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(1, next.getIntExtra("sysPush", 0));
		// MainActivity started with the pushed intent (sysPush 1) goes on at once to
		// SysMsgActivity.
		Robolectric.buildActivity(MainActivity.class, next).setup();
		assertEquals(SysMsgActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void statActionReachesTheServerWithItsSource() {
		main().sendBroadcast(new Intent("com.draralio.shopping.stat.find.search")
				.putExtra("category", "搜索").putExtra("statItemName", "连衣裙"));
		BackendRule.waitFor(() -> server.backend().stats.size() == 1);
		// The broadcast's action name decides what the backend records: source 5 and action type
		// SEARCH.
		assertEquals(5, server.backend().stats.get(0).get("source").getAsInt());
		assertEquals("SEARCH", server.backend().stats.get(0).get("action_type").getAsString());
	}

	@Test
	public void updateCheckShowsTheToastOrTheDialogWhoseConfirmDownloadsAndInstalls() {
		MainActivity main = main();
		main.updateClick(null);
		BackendRule.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		// Raising the catalogue's update version to 2.0 makes the second check report a newer
		// build, so a CommonDialog appears instead of the toast.
		server.backend().catalogue.getAsJsonObject("update").addProperty("version", "2.0");
		main.updateClick(null);
		BackendRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.draralio.widget.CommonDialog);
		assertNotNull(((com.draralio.widget.CommonDialog) ShadowDialog.getLatestDialog()).message);
		// 确定 downloads the stand-in's APK; once it is complete the install view opens on the file
		ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok).performClick();
		ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
		BackendRule.waitFor(() -> downloads.getRequestCount() == 1);
		ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0)); // the host counts from 0
		assertEquals(server.backend().url() + "/apk/shopping.apk", request.getUri().toString());
		// Download id 0 belongs to the only request made above, and MainActivity answers its
		// completion by starting the install view.
		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
		// The broadcast is handled on the main looper, so it is idled before the started activity
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(request.getDestination(), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}
}
