/*
 * Exercises the circle features against the in-process backend: the circle tab, the group list,
 * posting a topic with a picture, replies and reminders, praise toggling, refused deletion, album
 * picks without a file and Volley thread counts. Setup data often goes straight to Backend.handle
 * through call, while user actions go through Robolectric activities. logIn registers through the
 * register screen and waits until AppState.userNo is filled. settled lays the window out at
 * 480x1600 and advances the looper clock, so layouts and load-mores happen inside waitFor
 * conditions.
 */
package com.draralio.shopping.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.draralio.shopping.BackendRule;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.MainActivity;
import com.draralio.shopping.activity.circle.AllGroupActivity;
import com.draralio.shopping.activity.circle.BrowseTopicActivity;
import com.draralio.shopping.activity.circle.CircleMessageListActivity;
import com.draralio.shopping.activity.circle.CircleRemindActivity;
import com.draralio.shopping.activity.circle.EditTopicActivity;
import com.draralio.shopping.activity.circle.MyCircleActivity;
import com.draralio.shopping.activity.circle.SingleGroupActivity;
import com.draralio.shopping.activity.login.RegisterActivity;
import com.draralio.shopping.adapter.GenericListAdapter;
import com.draralio.shopping.adapter.TopicReplyAdapter;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.type.CircleRemindInfos;
import com.draralio.shopping.type.TopicList;
import com.draralio.shopping.type.UserGroupInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CircleTest {

	@Rule
	public BackendRule server = new BackendRule();

	/** Registers (and so logs in) through the register screen. */
	private void logIn(String phone) {
		// Cleared first so the wait below ends only on the new registration, not on a user left
		// over from another test.
		AppState.userNo = "";
		RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
		((EditText) register.findViewById(R.id.phoneEditText)).setText(phone);
		((EditText) register.findViewById(R.id.passwordEditText)).setText("secret1");
		register.findViewById(R.id.submitButton).performClick();
		BackendRule.waitFor(() -> !AppState.userNo.isEmpty());
	}

	/** Idles the main looper with its clock moving, so layouts and list load-mores run. */
	private static boolean settled(Activity activity) {
		// An explicit 480x1600 layout gives the views real sizes and positions, which the position
		// check in browse and the lists' load-mores rely on.
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 1600);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		// Always true, so it can lead an && chain in a waitFor condition and run on every poll.
		return true;
	}

	@SuppressWarnings("unchecked")
	private static <T> List<T> items(View list) {
		// The list's adapter is unwrapped from its HeaderViewListAdapter. The cast fails if the
		// inner adapter is not a GenericListAdapter, and callers check for null items because they
		// may not have loaded yet.
		GenericListAdapter<T> adapter = (GenericListAdapter<T>) ((HeaderViewListAdapter) ((ListView) list).getAdapter()).getWrappedAdapter();
		return adapter.getItems();
	}

	/** The topics of the latest tab (the first) of a pager of topic lists. */
	private static List<TopicList.Topic> latest(List<Fragment> tabs) {
		return items(tabs.get(0).getView().findViewById(R.id.lv));
	}

	private static BrowseTopicActivity browse(String topicId) {
		BrowseTopicActivity browse = Robolectric.buildActivity(BrowseTopicActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BrowseTopicActivity.class).putExtra("topicId", topicId)).setup().get();
		// Waits for the fixed topic title used by the tests, laying the window out again on every
		// poll.
		BackendRule.waitFor(() -> settled(browse) && "夏天的白衬衫怎么搭".contentEquals(((TextView) browse.findViewById(R.id.topic_title)).getText()));
		// the title shows below the group bar that floats over the list
		View bar = browse.findViewById(R.id.group_entry);
		// Compares y coordinates in the window: a bar at y 100 with height 48 requires the title
		// to start at y 148 or lower.
		int[] title = new int[2], barTop = new int[2];
		browse.findViewById(R.id.topic_title).getLocationInWindow(title);
		bar.getLocationInWindow(barTop);
		assertTrue(title[1] >= barTop[1] + bar.getHeight());
		return browse;
	}

	/** Picks a picture in the topic editor's album; the gallery answers with the given uri. */
	private static void pickFromAlbum(EditTopicActivity edit, Uri picked) {
		// Opens the picture popup and chooses the album action, then feeds the captured gallery
		// intent back as RESULT_OK with the uri as its data.
		edit.findViewById(R.id.picture).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.choose_picture_action).performClick();
		shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
	}

	/** Volley's worker threads now running: each request queue started has five. */
	private static long volleyThreads() {
		// Counts live Volley dispatcher threads across the JVM; equal counts before and after a
		// repeat visit show that no new request queue was started.
		return Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t instanceof NetworkDispatcher || t instanceof CacheDispatcher).count();
	}

	private JsonObject call(String... keysAndValues) {
		// Takes alternating key and value pairs; an odd count throws
		// ArrayIndexOutOfBoundsException on the last key.
		JsonObject request = new JsonObject();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			request.addProperty(keysAndValues[i], keysAndValues[i + 1]);
		}
		// A direct in-process call, not HTTP, so this setup needs no looper idling.
		return server.backend().handle(request);
	}

	@Test
	public void circleTabListsTheGroupsAndTopics() {
		Intent toCircle = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tag", "圈子");
		// The tag extra, delivered through newIntent after setup, switches MainActivity to its
		// circle tab.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().newIntent(toCircle).get();
		// The grid exists only once the circle fragment has inflated, hence the null check before
		// counting its 8 cells.
		BackendRule.waitFor(() -> settled(main) && main.findViewById(R.id.grid) != null
				&& ((android.widget.GridView) main.findViewById(R.id.grid)).getCount() == 8);
		Fragment circle = main.getSupportFragmentManager().findFragmentByTag("圈子");
		// The circle fragment's child fragments are the topic tabs; the first one must list 3
		// latest topics.
		List<Fragment> tabs = circle.getChildFragmentManager().getFragments();
		BackendRule.waitFor(() -> settled(main) && latest(tabs) != null && latest(tabs).size() == 3);
		assertEquals("平价粉底推荐", latest(tabs).get(0).getTitle());
		assertEquals("阿青", latest(tabs).get(1).getPublisher().getNickName());
	}

	@Test
	public void allGroupsShowsTheFirstPageAndOpensAGroup() {
		AllGroupActivity all = Robolectric.setupActivity(AllGroupActivity.class);
		ListView list = (ListView) all.findViewById(R.id.groupListView);
		BackendRule.waitFor(() -> settled(all) && items(list) != null && items(list).size() >= 10);
		assertEquals("穿搭分享", ((UserGroupInfo) items(list).get(0)).getName());
		// Clicks list position 2, which must open SingleGroupActivity carrying the group named in
		// the assertion.
		list.performItemClick(null, 2, 2);
		Intent open = shadowOf(all).getNextStartedActivity();
		assertEquals(SingleGroupActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("美妆心得", ((UserGroupInfo) open.getSerializableExtra("groupInfo")).getName());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the README's start runs: the picture is decoded for real
	public void postedTopicWithAPictureIsFirstInTheGroupsLatestList() throws Exception {
		logIn("13800000001");
		// Reads the groups straight from the backend and takes index 2, whose id the editor intent
		// must carry as groupId 3.
		UserGroupInfo group = new Gson().fromJson(call("command", "group", "requestType", "list")
				.getAsJsonArray("result").get(2), UserGroupInfo.class);
		Intent toGroup = new Intent(RuntimeEnvironment.getApplication(), SingleGroupActivity.class).putExtra("groupInfo", group);
		SingleGroupActivity single = Robolectric.buildActivity(SingleGroupActivity.class, toGroup).setup().get();
		((View) single.rightTextView.getParent()).performClick();
		Intent toEdit = shadowOf(single).getNextStartedActivity();
		assertEquals("3", toEdit.getStringExtra("groupId"));

		EditTopicActivity edit = Robolectric.buildActivity(EditTopicActivity.class, toEdit).setup().get();
		((EditText) edit.findViewById(R.id.inputTitle)).setText("宝宝的第一双鞋");
		((EditText) edit.findViewById(R.id.inputContent)).setText("软底的最好");
		// A real 40x30 PNG in a temp file is what the album pick resolves to, so the uploaded
		// picture can be told apart by its width.
		File photo = File.createTempFile("shoes", ".png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Uri picked = Uri.parse("content://com.draralio.gallery/images/7");
		// The fake cursor answers the gallery uri with one row whose _data column holds the file's
		// path.
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(java.util.Arrays.asList("_data"));
		cursor.setResults(new Object[][] {{photo.getPath()}});
		shadowOf(edit.getContentResolver()).setCursor(picked, cursor);
		pickFromAlbum(edit, picked);
		((View) edit.rightTextView.getParent()).performClick();
		// The wait ends only when the editor finishes after the submit.
		BackendRule.waitFor(edit::isFinishing);

		// A fresh group screen reloads from the backend; the group's latest list must then hold
		// exactly the new topic.
		SingleGroupActivity again = Robolectric.buildActivity(SingleGroupActivity.class, toGroup).setup().get();
		List<Fragment> tabs = again.getSupportFragmentManager().getFragments();
		BackendRule.waitFor(() -> settled(again) && latest(tabs) != null && latest(tabs).size() == 1);
		TopicList.Topic topic = latest(tabs).get(0);
		assertEquals("宝宝的第一双鞋", topic.getTitle());
		// the topic's picture comes back as the chosen 40x30 photo, not the 16x16 placeholder
		try (InputStream in = new URL(topic.getPictures().get(0).getName()).openStream()) {
			assertEquals(40, BitmapFactory.decodeStream(in).getWidth());
		}
	}

	@Test
	public void replyIsListedAndRemindsTheTopicsAuthor() {
		// The author is set up directly on the backend, so that the user who later logs in through
		// the app replies to someone else's topic.
		call("command", "user", "requestType", "register", "phone", "13800000002", "password", "secret1");
		JsonObject author = call("command", "user", "requestType", "login", "phone", "13800000002", "password", "secret1")
				.getAsJsonObject("result");
		String authorNo = author.get("userNo").getAsString();
		call("command", "topic", "requestType", "publish", "id", "1", "userNo", authorNo,
				"accessToken", author.get("accessToken").getAsString(), "title", "夏天的白衬衫怎么搭", "content", "");
		// Index 0 of group 1's list is the topic just published, whose id the browse screen needs.
		String topicId = call("command", "topic", "requestType", "list", "id", "1").getAsJsonArray("result")
				.get(0).getAsJsonObject().get("id").getAsString();
		logIn("13800000001");
		BrowseTopicActivity browse = browse(topicId);
		((EditText) browse.findViewById(R.id.reply_edit)).setText("好看");
		browse.findViewById(R.id.send_button).performClick();
		ListView list = (ListView) browse.findViewById(R.id.reply_list);
		// The adapter is kept so the wait can poll its count directly.
		TopicReplyAdapter replies = (TopicReplyAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		BackendRule.waitFor(() -> settled(browse) && replies.getCount() == 1);
		assertEquals("好看", replies.getReply(0).getReplyContent());
		// The reply must leave the author a reminder of type 1 that carries the reply text.
		JsonObject reminder = call("command", "group", "requestType", "warnList", "userNo", authorNo)
				.getAsJsonArray("result").get(0).getAsJsonObject();
		assertEquals("1", reminder.get("type").getAsString());
		assertEquals("好看", reminder.get("content").getAsString());
		// answering that reply, with a slight scroll down of the list before sending
		list.findViewById(R.id.comment_icon).performClick();
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 240, 1200, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 240, 1210, 0));
		((EditText) browse.findViewById(R.id.reply_edit)).setText("同意");
		browse.findViewById(R.id.send_button).performClick();
		BackendRule.waitFor(() -> settled(browse) && replies.getCount() == 2);
		// The second reply's content holds the text it answered, so the answer stayed tied to the
		// first reply despite the drag.
		assertEquals("好看", replies.getReply(1).getContent());
	}

	@Test
	public void reminderCountShowsInMyCircleAndReadingClearsIt() {
		logIn("13800000001");
		String me = null, myToken = null;
		// The map pairs an access token with a user number; only the user just logged in exists,
		// so the loop ends on that user's pair.
		for (java.util.Map.Entry<String, String> t : server.backend().tokens.entrySet()) {
			me = t.getValue();
			myToken = t.getKey();
		}
		call("command", "topic", "requestType", "publish", "id", "2", "userNo", me, "accessToken", myToken, "title", "口红色号", "content", "");
		call("command", "user", "requestType", "register", "phone", "13800000002", "password", "secret1");
		JsonObject other = call("command", "user", "requestType", "login", "phone", "13800000002", "password", "secret1")
				.getAsJsonObject("result");
		String topicId = call("command", "topic", "requestType", "list", "id", "2").getAsJsonArray("result")
				.get(0).getAsJsonObject().get("id").getAsString();
		// Another user replies to my topic, which leaves one unread reminder for me.
		call("command", "topic", "requestType", "reply", "id", "", "topicId", topicId, "content", "这个好看",
				"userNo", other.get("userNo").getAsString(), "accessToken", other.get("accessToken").getAsString());

		MyCircleActivity mine = Robolectric.setupActivity(MyCircleActivity.class);
		TextView count = (TextView) mine.findViewById(R.id.remind_count);
		// The count view becomes visible once the unread count has loaded, and it must read 1.
		BackendRule.waitFor(() -> count.getVisibility() == View.VISIBLE);
		assertEquals("1", count.getText().toString());
		mine.findViewById(R.id.remind_layout).performClick();
		CircleRemindActivity remind = Robolectric.buildActivity(CircleRemindActivity.class,
				shadowOf(mine).getNextStartedActivity()).setup().get();
		ListView list = (ListView) remind.findViewById(R.id.circle_message_list);
		BackendRule.waitFor(() -> settled(remind) && items(list) != null);
		CircleRemindInfos.CircleRemindInfo info = (CircleRemindInfos.CircleRemindInfo) items(list).get(0);
		assertEquals("用户0002", info.getOperator().getNickName());
		assertEquals("这个好看", info.getContent());
		// Copied into a local because the lambda below needs an effectively final value.
		String user = me;
		// Opening the reminders must mark them read; the backend is polled until the unread count
		// is 0, because that update can come after the list.
		BackendRule.waitFor(() -> "0".equals(call("command", "group", "requestType", "unReadWarnCount", "userNo", user)
				.getAsJsonObject("result").get("count").getAsString()));
	}

	@Test
	public void praisingTwiceTogglesBack() {
		logIn("13800000001");
		// Topic 1 belongs to another user and starts with no praises.
		BrowseTopicActivity browse = browse("1");
		assertEquals("小美", ((TextView) browse.findViewById(R.id.publisher_name)).getText().toString());
		assertEquals("白衬衫配牛仔裤，简单好看", ((TextView) browse.findViewById(R.id.topic_content)).getText().toString());
		TextView count = (TextView) browse.findViewById(R.id.praise_count);
		assertEquals("0", count.getText().toString());
		// The first tap praises the topic, so the backend reports isHasPraise 1 for this user. The
		// second tap must undo it and bring praiseCount back to 0.
		browse.findViewById(R.id.praise_layout).performClick();
		BackendRule.waitFor(() -> "1".contentEquals(count.getText()));
		assertEquals("1", call("command", "topic", "requestType", "detail", "id", "1", "userNo", AppState.userNo)
				.getAsJsonObject("result").get("isHasPraise").getAsString());
		browse.findViewById(R.id.praise_layout).performClick();
		BackendRule.waitFor(() -> "0".contentEquals(count.getText()));
		assertEquals("0", call("command", "topic", "requestType", "detail", "id", "1")
				.getAsJsonObject("result").get("praiseCount").getAsString());
	}

	@Test
	public void deletingAnotherUsersTopicIsRefused() {
		logIn("13800000001");
		BrowseTopicActivity browse = browse("1");
		// The photo button's popup leads, through its set_portrait action, to a second popup that
		// holds the delete action.
		browse.findViewById(R.id.photo_button).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.set_portrait_action).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.delete_topic_action).performClick();
		// Topic 1 is not this user's, so the refusal shows as a toast, and the reply list must
		// stay visible.
		BackendRule.waitFor(() -> "只能删除自己发表的话题".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, browse.findViewById(R.id.reply_list).getVisibility());
	}

	@Test
	public void albumPicksWithoutAFileLeaveThePictureUnset() {
		EditTopicActivity edit = Robolectric.buildActivity(EditTopicActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), EditTopicActivity.class).putExtra("groupId", "1")).setup().get();
		Uri picked = Uri.parse("content://com.draralio.gallery/images/8");
		pickFromAlbum(edit, picked); // the gallery gives no cursor
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(java.util.Arrays.asList("_data"));
		cursor.setResults(new Object[][] {{null}});
		shadowOf(edit.getContentResolver()).setCursor(picked, cursor);
		pickFromAlbum(edit, picked); // nor a path
		// With no cursor and then a null path, neither pick may set a picture, so the editor must
		// report no unsaved content.
		assertFalse(edit.hasUnsavedContent());
	}

	@Test
	public void openingTheCircleScreensAgainStartsNoMoreThreads() {
		call("command", "user", "requestType", "register", "phone", "13800000002", "password", "secret1");
		JsonObject author = call("command", "user", "requestType", "login", "phone", "13800000002", "password", "secret1")
				.getAsJsonObject("result");
		// An empty upload stored under shirt.png gives the topic's picture field a file to point
		// at.
		server.backend().uploads.put("shirt.png", new byte[0]);
		call("command", "topic", "requestType", "publish", "id", "1", "userNo", author.get("userNo").getAsString(),
				"accessToken", author.get("accessToken").getAsString(), "title", "夏天的白衬衫怎么搭", "picture", "shirt.png,1,1");
		String topicId = call("command", "topic", "requestType", "list", "id", "1").getAsJsonArray("result")
				.get(0).getAsJsonObject().get("id").getAsString();
		call("command", "topic", "requestType", "reply", "id", "", "topicId", topicId, "content", "好看",
				"userNo", author.get("userNo").getAsString(), "accessToken", author.get("accessToken").getAsString());
		logIn("13800000001");
		Intent toCircle = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tag", "圈子");
		Intent toMine = new Intent(RuntimeEnvironment.getApplication(), CircleMessageListActivity.class)
				.putExtra("clickId", R.id.my_publish_layout);
		// One visit opens every circle screen that sends requests: a topic with its reply tapped,
		// all groups, reminders, my publishes and the circle tab.
		Runnable visit = () -> {
			BrowseTopicActivity browse = browse(topicId);
			View list = browse.findViewById(R.id.reply_list);
			BackendRule.waitFor(() -> settled(browse) && list.findViewById(R.id.comment_icon) != null);
			list.findViewById(R.id.comment_icon).performClick();
			Robolectric.setupActivity(AllGroupActivity.class);
			Robolectric.setupActivity(CircleRemindActivity.class);
			Robolectric.buildActivity(CircleMessageListActivity.class, toMine).setup();
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().newIntent(toCircle).get();
			BackendRule.waitFor(() -> settled(main) && main.findViewById(R.id.grid) != null);
		};
		// The first visit may create request queues; the thread count after it is the baseline
		// that the second visit must match.
		visit.run();
		long threads = volleyThreads();
		visit.run();
		assertEquals(threads, volleyThreads());
	}
}
