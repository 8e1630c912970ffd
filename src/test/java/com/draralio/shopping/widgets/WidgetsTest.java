package com.draralio.shopping.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.draralio.shopping.BackendRule;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.circle.EditTopicActivity;
import com.draralio.shopping.activity.shop.ShopListActivity;
import com.draralio.widget.XListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

	@Rule
	public BackendRule server = new BackendRule();

	/** The goods list refreshes by itself, then loads page 2 once scrolled to its end. */
	@Test
	public void pullListRefreshesAndLoadsMoreAtItsEnd() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopListActivity.class)
				.putExtra("cat", "").putExtra("category_name", "全部");
		ShopListActivity shop = Robolectric.buildActivity(ShopListActivity.class, intent).setup().get();
		XListView list = (XListView) shop.findViewById(R.id.goods_list);
		View refreshing = list.findViewById(R.id.xlistview_header_progressbar);
		synchronized (server.backend()) { // holds the reply back until the spinner has been seen
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			assertEquals(View.VISIBLE, refreshing.getVisibility());
		}
		// 24 goods, 20 a page: the header row, 20 goods and the footer row.
		BackendRule.waitFor(() -> refreshing.getVisibility() == View.GONE && list.getCount() == 22);
		assertEquals(1, server.backend().seen("item", "itemList"));

		View loading = list.findViewById(R.id.xlistview_footer_progressbar);
		synchronized (server.backend()) {
			list.setSelection(list.getCount() - 1);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(View.VISIBLE, loading.getVisibility());
		}
		BackendRule.waitFor(() -> loading.getVisibility() == View.GONE && list.getCount() == 26);
		assertEquals(2, server.backend().seen("item", "itemList"));
	}

	/** Back with unsaved text shows the leave popup; its button reaches the screen's onClick. */
	@Test
	public void leavePopupButtonReachesTheActivity() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTopicActivity.class).putExtra("groupId", "3");
		EditTopicActivity edit = Robolectric.buildActivity(EditTopicActivity.class, intent).setup().get();
		((EditText) edit.findViewById(R.id.inputTitle)).setText("草稿");
		edit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		assertFalse(edit.isFinishing());
		popup.getContentView().findViewById(R.id.btnLeave).performClick();
		assertFalse(popup.isShowing());
		assertTrue(edit.isFinishing());
	}
}
