package com.draralio.shopping.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.draralio.shopping.BackendRule;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.MainActivity;
import com.draralio.shopping.activity.detail.DetailActivity;
import com.draralio.shopping.activity.login.RegisterActivity;
import com.draralio.shopping.activity.user.FeedbackActivity;
import com.draralio.shopping.activity.user.ModifyNameActivity;
import com.draralio.shopping.activity.user.MyCollectActivity;
import com.draralio.shopping.activity.user.MySettingsActivity;
import com.draralio.shopping.activity.user.PersonInfoActivity;
import com.draralio.shopping.activity.user.RecommendActivity;
import com.draralio.shopping.activity.user.SysMsgActivity;
import com.draralio.shopping.activity.user.UmengBackActivity;
import com.draralio.shopping.activity.user.WebActivity;
import com.draralio.shopping.app.MiaiApplication;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.widget.XListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

	@Rule
	public BackendRule server = new BackendRule();

	private Application app;
	private String userNo;

	/** Registers 13800000001 through the register screen, which logs in (nickname 用户0001). */
	@Before
	public void logIn() {
		app = RuntimeEnvironment.getApplication();
		AppState.userNo = "";
		RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
		((EditText) register.findViewById(R.id.phoneEditText)).setText("13800000001");
		((EditText) register.findViewById(R.id.passwordEditText)).setText("secret1");
		register.findViewById(R.id.submitButton).performClick();
		BackendRule.waitFor(() -> !AppState.userNo.isEmpty());
		userNo = AppState.userNo;
		shadowOf(app).clearNextStartedActivities();
	}

	private String user(String key) {
		return server.backend().users.get(userNo).get(key).getAsString();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The rows of a list screen with their titles in the given text view. */
	private static View row(ListView list, int titleId, String title) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView t = (TextView) list.getChildAt(i).findViewById(titleId);
			if (t != null && title.contentEquals(t.getText())) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	private static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs a refresh of a list while the server cannot be reached, until its failures have shown. */
	private void refreshUnreachable(Runnable refresh, int failures) {
		int shown = ShadowToast.shownToastCount();
		System.setProperty("shopping.api.url", "http://127.0.0.1:1/api");
		refresh.run();
		idleFor(200);
		BackendRule.waitFor(() -> ShadowToast.shownToastCount() >= shown + failures);
		System.setProperty("shopping.api.url", server.backend().url() + "/api");
	}

	private static void clickRight(Activity activity) {
		((View) ((com.draralio.shopping.app.BaseActvityWithLoadDailog) activity).rightTextView.getParent()).performClick();
	}

	@Test
	public void mineTabShowsTheLoggedInNickname() {
		// As after a login: MainActivity (singleTask) gets the new intent with the tag of the Mine tab.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup()
				.newIntent(new Intent(app, MainActivity.class).putExtra("tag", "我的")).get();
		assertEquals(4, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
		BackendRule.waitFor(() -> main.findViewById(R.id.tv_nickname) != null);
		assertEquals("用户0001", text(main, R.id.tv_nickname));
		main.findViewById(R.id.tv_nickname).performClick();
		assertEquals(PersonInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void changedNicknameIsStoredAndShown() {
		PersonInfoActivity info = Robolectric.setupActivity(PersonInfoActivity.class);
		info.findViewById(R.id.new_username).performClick();
		Intent toModify = shadowOf(info).getNextStartedActivity();
		assertEquals("用户0001", toModify.getStringExtra("name"));
		ModifyNameActivity modify = Robolectric.buildActivity(ModifyNameActivity.class, toModify).setup().get();
		((EditText) modify.findViewById(R.id.nameEdit)).setText("");
		assertFalse(modify.rightTextView.isEnabled());
		((EditText) modify.findViewById(R.id.nameEdit)).setText("小明");
		assertTrue(modify.rightTextView.isEnabled());
		clickRight(modify);
		BackendRule.waitFor(modify::isFinishing);
		assertEquals("小明", user("nickName"));
		shadowOf(info).receiveResult(toModify, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
		assertEquals("小明", text(info, R.id.username_text));
	}

	@Test
	public void genderShowsItsText() {
		PersonInfoActivity info = Robolectric.setupActivity(PersonInfoActivity.class);
		assertEquals("保密", text(info, R.id.gender_text));
		info.findViewById(R.id.gender).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.female_radio).performClick();
		BackendRule.waitFor(() -> "女".equals(text(info, R.id.gender_text)));
		assertEquals("2", user("gender"));
	}

	@Test
	public void uploadedAvatarIsServedBackAsTheHeadPicture() throws Exception {
		PersonInfoActivity info = Robolectric.setupActivity(PersonInfoActivity.class);
		info.findViewById(R.id.head_image_layout).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.take_photo_action).performClick();
		Intent camera = shadowOf(info).getNextStartedActivity();
		shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(info).getNextStartedActivity();
		Bitmap cropped = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		clickRight(info);
		BackendRule.waitFor(info::isFinishing);
		// 我的 and person info load the head picture from here, and the next login answers the same
		String shown = ((MiaiApplication) app).getLoginInfo().getResult().getHeadPic();
		assertTrue(shown, shown.startsWith(server.backend().url() + "/img/headimage_" + userNo + "_"));
		assertEquals(shown, user("headPicture"));
		try (InputStream in = new URL(shown).openStream()) {
			assertArrayEquals(AppUtils.bitmapToBytes(cropped), in.readAllBytes());
		}
	}

	@Test
	public void cancelledPhotoIsNotCroppedAndAFailedUploadKeepsTheHeadPicture() {
		PersonInfoActivity info = Robolectric.setupActivity(PersonInfoActivity.class);
		String before = app.getSharedPreferences("shopping", 0).getString("loginInfo", "");
		for (int result : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
			info.findViewById(R.id.head_image_layout).performClick();
			shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.take_photo_action).performClick();
			shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), result, null);
		}
		Intent crop = shadowOf(info).getNextStartedActivity();
		assertEquals(null, shadowOf(info).getNextStartedActivity());
		shadowOf(info).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
		System.setProperty("shopping.upload.url", "http://127.0.0.1:1"); // the upload service is unreachable
		clickRight(info);
		BackendRule.waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertEquals(before, app.getSharedPreferences("shopping", 0).getString("loginInfo", ""));
		assertEquals(0, server.backend().seen("user", "updateProfile"));
		assertFalse(info.isFinishing());
	}

	@Test
	public void favouritesListTheGoodsFavouredOnTheDetailPageAndDeleteRemovesOne() {
		for (String id : new String[] {"1001", "1004"}) {
			DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
					new Intent(app, DetailActivity.class).putExtra("id", id)).setup().get();
			BackendRule.waitFor(() -> "收藏".contentEquals(((TextView) detail.findViewById(R.id.favoriteText)).getText()));
			detail.findViewById(R.id.buttonFavorite).performClick();
			BackendRule.waitFor(() -> server.backend().favourites.get(userNo) != null
					&& server.backend().favourites.get(userNo).contains(id));
		}
		MyCollectActivity collect = Robolectric.setupActivity(MyCollectActivity.class);
		ListView list = (ListView) collect.findViewById(R.id.collectListView);
		idleFor(200);
		BackendRule.waitFor(() -> row(list, R.id.my_collect_item_title, "纯棉圆领T恤") != null);
		assertTrue(row(list, R.id.my_collect_item_title, "碎花雪纺连衣裙") != null);
		clickRight(collect);
		row(list, R.id.my_collect_item_title, "碎花雪纺连衣裙").performClick();
		collect.findViewById(R.id.deleteButton).performClick();
		BackendRule.waitFor(() -> row(list, R.id.my_collect_item_title, "碎花雪纺连衣裙") == null);
		assertFalse(server.backend().favourites.get(userNo).contains("1001"));
		assertTrue(row(list, R.id.my_collect_item_title, "纯棉圆领T恤") != null);
		clickRight(collect);
		assertEquals(View.GONE, collect.findViewById(R.id.bottomBar).getVisibility());
	}

	@Test
	public void favouriteTickedInEditModeStaysTickedWhenScrolledOffAndBack() {
		server.backend().favourites.put(userNo, new java.util.LinkedHashSet<String>(java.util.List.of("1001", "1004")));
		MyCollectActivity collect = Robolectric.setupActivity(MyCollectActivity.class);
		ListView list = (ListView) collect.findViewById(R.id.collectListView);
		idleFor(200);
		BackendRule.waitFor(() -> row(list, R.id.my_collect_item_title, "碎花雪纺连衣裙") != null);
		clickRight(collect);
		row(list, R.id.my_collect_item_title, "碎花雪纺连衣裙").performClick();
		for (int position : new int[] {list.getCount() - 1, 0}) {
			list.setSelection(position);
			list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
			list.layout(0, 0, 480, 10);
		}
		View ticked = row(list, R.id.my_collect_item_title, "碎花雪纺连衣裙");
		assertTrue(((android.widget.CheckBox) ticked.findViewById(R.id.my_collect_check_box)).isChecked());
	}

	@Test
	public void systemMessagesPageAndReadingClearsTheUnreadCount() {
		for (int i = 1; i <= 20; i++) {
			server.backend().addMessage(userNo, "通知" + i, "内容" + i);
		}
		AppState.messageCount = 20;
		SysMsgActivity messages = Robolectric.setupActivity(SysMsgActivity.class);
		ListView list = (ListView) messages.findViewById(R.id.nearby_list);
		BackendRule.waitFor(() -> AppState.messageCount == 0);
		idleFor(200);
		BackendRule.waitFor(() -> row(list, R.id.message_item_title, "通知20") != null);
		assertTrue(row(list, R.id.message_item_title, "通知6") != null);
		assertTrue(row(list, R.id.message_item_title, "通知5") == null);
		list.setSelection(list.getCount() - 1);
		BackendRule.waitFor(() -> row(list, R.id.message_item_title, "通知1") != null);
		for (com.google.gson.JsonObject m : server.backend().messages.get(userNo)) {
			assertTrue(m.get("read").getAsBoolean());
		}
	}

	@Test
	public void messagesLoadTheNextPageAfterAFailedRefresh() {
		for (int i = 1; i <= 20; i++) {
			server.backend().addMessage(userNo, "通知" + i, "内容" + i);
		}
		ActivityController<SysMsgActivity> messages = Robolectric.buildActivity(SysMsgActivity.class).setup();
		ListView list = (ListView) messages.get().findViewById(R.id.nearby_list);
		idleFor(200);
		BackendRule.waitFor(() -> row(list, R.id.message_item_title, "通知6") != null);
		// on return to the screen, its refresh and the unread reset fail
		refreshUnreachable(() -> messages.pause().resume(), 2);
		list.setSelection(list.getCount() - 1);
		BackendRule.waitFor(() -> row(list, R.id.message_item_title, "通知1") != null);
		assertEquals(20, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
	}

	@Test
	public void feedbackWithoutContentIsRefusedAndWithContentIsStored() {
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
				new Intent(app, FeedbackActivity.class).putExtra("findTitle", "意见反馈")).setup().get();
		feedback.findViewById(R.id.submitButton).performClick();
		assertEquals("意见不能为空", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, server.backend().seen("feedback", "create"));
		((EditText) feedback.findViewById(R.id.contentEdit)).setText("希望多一些夏装款式");
		((EditText) feedback.findViewById(R.id.phoneEdit)).setText("13800000001");
		feedback.findViewById(R.id.item3).performClick();
		feedback.findViewById(R.id.submitButton).performClick();
		BackendRule.waitFor(feedback::isFinishing);
		com.google.gson.JsonObject sent = server.backend().requests.get(server.backend().requests.size() - 1);
		assertEquals("希望多一些夏装款式", sent.get("content").getAsString());
		assertEquals("3", sent.get("type").getAsString());
		assertEquals("感谢您的反馈", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
	}

	@Test
	public void settingsShowLogoutAndOpenPagesAndFeedback() {
		MySettingsActivity settings = Robolectric.setupActivity(MySettingsActivity.class);
		assertEquals(View.VISIBLE, settings.findViewById(R.id.logout_layout).getVisibility());
		settings.findViewById(R.id.about).performClick();
		Intent about = shadowOf(app).getNextStartedActivity();
		WebActivity web = Robolectric.buildActivity(WebActivity.class, about).setup().get();
		assertEquals(about.getStringExtra("webUrl"), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
		settings.findViewById(R.id.umeng_feedback).performClick();
		UmengBackActivity umeng = Robolectric.buildActivity(UmengBackActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		ViewGroup body = (ViewGroup) umeng.findViewById(R.id.body_container);
		while (body.getChildCount() == 1) {
			body = (ViewGroup) body.getChildAt(0);
		}
		((EditText) body.getChildAt(1)).setText("能支持夜间模式吗");
		body.getChildAt(2).performClick();
		assertEquals("能支持夜间模式吗", ((TextView) body.getChildAt(0)).getText().toString());
	}

	@Test
	public void feedbackConversationTakesANewIntentAfterRecreation() {
		Intent intent = new Intent(app, UmengBackActivity.class).putExtra("conversation_id", "c1");
		UmengBackActivity umeng = Robolectric.buildActivity(UmengBackActivity.class, intent).setup()
				.recreate().newIntent(intent).get();
		assertFalse(umeng.isFinishing());
	}

	@Test
	public void recommendationsListTheCataloguesSoftware() {
		RecommendActivity recommend = Robolectric.setupActivity(RecommendActivity.class);
		idleFor(200);
		ListView list = (ListView) recommend.findViewById(R.id.nearby_list);
		BackendRule.waitFor(() -> row(list, R.id.recommend_name, "记账本") != null);
		assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
	}

	@Test
	public void recommendationsLoadTheNextPageAfterAFailedRefresh() {
		com.google.gson.JsonArray software = server.backend().catalogue.getAsJsonArray("software");
		for (int i = 4; i <= 23; i++) {
			com.google.gson.JsonObject more = software.get(0).getAsJsonObject().deepCopy();
			more.addProperty("name", "软件" + i);
			software.add(more);
		}
		RecommendActivity recommend = Robolectric.setupActivity(RecommendActivity.class);
		idleFor(200);
		XListView list = (XListView) recommend.findViewById(R.id.nearby_list);
		BackendRule.waitFor(() -> row(list, R.id.recommend_name, "软件20") != null);
		refreshUnreachable(list::toRefreshing, 1);
		assertEquals(View.GONE, list.findViewById(R.id.xlistview_header_progressbar).getVisibility());
		list.setSelection(list.getCount() - 1);
		BackendRule.waitFor(() -> row(list, R.id.recommend_name, "软件23") != null);
		assertEquals(23, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
	}
}
