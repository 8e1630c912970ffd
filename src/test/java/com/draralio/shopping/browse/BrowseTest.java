/*
 * Exercises the browsing screens against the in-process backend: the home tab's banner and
 * sections, the discover tab's categories, the type and shop list screens, the left drawer's
 * search and the right drawer's paged goods list. Helpers walk view trees for texts and count
 * Goods items in adapters that also hold other rows. A failed refresh is forced by pointing the
 * API property at port 1 and then restoring it. Assertions rest on the backend's fixed catalogue,
 * for example 24 goods shown as a page of 20 followed by 4 more.
 */
package com.draralio.shopping.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.draralio.shopping.BackendRule;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.MainActivity;
import com.draralio.shopping.activity.TypeGoodsActivity;
import com.draralio.shopping.activity.detail.DetailActivity;
import com.draralio.shopping.activity.shop.ShopListActivity;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.base.GoodsListFragment;
import com.draralio.shopping.type.Goods;
import com.draralio.widget.XListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	@Rule
	public BackendRule server = new BackendRule();

	/** The texts of all TextViews under a view. */
	private static List<String> texts(View view, List<String> out) {
		// Depth-first, so texts come in layout-tree order; unlike Launcher.print, it includes
		// empty and invisible texts.
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
		return out;
	}

	/**
	 * Counts only Goods items, because the adapter's count also includes rows that are not goods.
	 */
	private static int goods(ListView list) {
		int goods = 0;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			goods += list.getAdapter().getItem(i) instanceof Goods ? 1 : 0;
		}
		return goods;
	}

	/** The goods the right drawer's list holds once its first page has come. */
	private static List<Goods> shopList(MainActivity main) {
		// Idles first so that a load that was just posted has started before the wait begins.
		shadowOf(Looper.getMainLooper()).idle();
		View drawer = main.findViewById(R.id.drawer_right);
		ListView list = (ListView) drawer.findViewById(R.id.goods_list);
		// More than two rows means goods have arrived beyond the list's extra rows; a visible
		// empty view ends the wait when nothing matched.
		BackendRule.waitFor(() -> list.getCount() > 2 || drawer.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
		List<Goods> goods = new ArrayList<Goods>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) instanceof Goods) {
				goods.add((Goods) list.getAdapter().getItem(i));
			}
		}
		return goods;
	}

	/** A pull-to-refresh of the list that fails on the network; the server is reachable again after it. */
	private void failRefresh(ListView list) {
		// The refresh request fails because nothing answers on port 1. The real address is
		// restored only after the failure toast shows, so the next load succeeds.
		System.setProperty("shopping.api.url", "http://127.0.0.1:1/api");
		((XListView) list).toRefreshing();
		BackendRule.waitFor(() -> ShadowToast.getLatestToast() != null
				&& "加载数据失败".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
		System.setProperty("shopping.api.url", server.backend().url() + "/api");
	}

	/**
	 * Types the word into the left drawer's input and taps its button; the results land in the
	 * right drawer, where shopList reads them.
	 */
	private static void search(MainActivity main, String word) {
		View drawer = main.findViewById(R.id.drawer_left);
		((EditText) drawer.findViewById(R.id.et_search_input)).setText(word);
		drawer.findViewById(R.id.tv_search_button).performClick();
	}

	@Test
	public void homeTabShowsTheSectionsAndATapOpensTheGoods() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ViewGroup content = (ViewGroup) main.findViewById(R.id.shoppingHomeContentLayout);
		// Waits for the last section's title, which comes with the home data, and then checks the
		// section order by the index of each title.
		BackendRule.waitFor(() -> texts(content, new ArrayList<String>()).contains("箱包美妆"));
		List<String> shown = texts(content, new ArrayList<String>());
		assertTrue(shown.indexOf("女装精选") < shown.indexOf("男装热卖"));
		// banner, recommend row, 3 sections with an advert before each but the first
		assertEquals(7, content.getChildCount());
		// Child 2 is the first section, after the banner and the recommend row; its advert image
		// must open DetailActivity for goods 1001.
		content.getChildAt(2).findViewById(R.id.advertImg).performClick();
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1001", detail.getStringExtra("id"));
	}

	@Test
	public void bannerShowsItsAdvertsAndATapOpensTheirGoodsOrList() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
		// More than one child means the banner's pages have been added; a height of zero would
		// mean the banner was never laid out.
		BackendRule.waitFor(() -> pager.getChildCount() > 1);
		assertTrue(pager.getHeight() > 0);
		// Clicking every page records both outcomes: the goods advert starts DetailActivity, and
		// the category advert sends a broadcast.
		for (int i = 0; i < pager.getChildCount(); i++) {
			pager.getChildAt(i).performClick();
		}
		// the first advert links to category 201, the second to goods 1016
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("1016", detail.getStringExtra("id"));
		boolean listed = false;
		for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			// |= keeps listed true once any matching broadcast has been seen among all those sent.
			listed |= "com.draralio.shopping.shop".equals(sent.getAction()) && "201".equals(sent.getStringExtra("cat"));
		}
		assertTrue(listed);
	}

	@Test
	public void discoverTabShowsTheCategoriesAndATapListsItsGoods() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup tabs = (ViewGroup) main.findViewById(R.id.category_tab_container);
		// The backend supplies four category tabs; the one at index 1 is checked and then clicked
		// to fill the second-level list.
		BackendRule.waitFor(() -> tabs.getChildCount() == 4);
		assertEquals("男装", ((TextView) tabs.getChildAt(1).findViewById(R.id.nameText)).getText());
		tabs.getChildAt(1).performClick();
		ListView seconds = (ListView) main.getSupportFragmentManager().findFragmentByTag("发现").getView()
				.findViewById(R.id.lv_first_category);
		// Row 1 is built straight from the adapter, so the test does not depend on the list having
		// laid that row out.
		View row = seconds.getAdapter().getView(1, null, seconds);
		assertEquals("衬衫", ((TextView) row.findViewById(R.id.leftText)).getText());
		// Tapping the row's image fills the right drawer with that category's goods; every title
		// must end with the category name.
		row.findViewById(R.id.leftImage).performClick();
		List<Goods> goods = shopList(main);
		assertEquals(3, goods.size());
		for (Goods g : goods) {
			assertTrue(g.getTitle(), g.getTitle().endsWith("衬衫"));
		}
	}

	@Test
	public void typeGoodsScreenShowsTheGoodsOfItsTypeInOneListAlsoWhenRecreated() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypeGoodsActivity.class)
				.putExtra("cat", "201").putExtra("category_name", "连衣裙");
		ActivityController<TypeGoodsActivity> controller = Robolectric.buildActivity(TypeGoodsActivity.class, intent).setup();
		ListView list = (ListView) controller.get().findViewById(R.id.goods_list);
		// Waits for a measured second row, not just for data, so the list has actually laid out
		// its goods.
		BackendRule.waitFor(() -> list.getChildCount() > 2 && list.getChildAt(1).getHeight() > 0);
		assertTrue(texts(list, new ArrayList<String>()).contains("碎花雪纺连衣裙"));

		// After recreation there must be exactly one GoodsListFragment: a restored one plus a
		// newly added one would count as two.
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
				.filter(f -> f instanceof GoodsListFragment).count());
	}

	@Test
	public void shopListScreenPagesAfterAFailedRefreshAndShowsTheServersMessage() {
		ApiClient.getInstance(RuntimeEnvironment.getApplication()); // made by the start screen in the program
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopListActivity.class)
				.putExtra("cat", "").putExtra("category_name", "全部");
		ShopListActivity screen = Robolectric.buildActivity(ShopListActivity.class, intent).setup().get();
		// Advances the clock by 300 ms so delayed work posted during setup runs before the wait
		// starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		ListView list = (ListView) screen.findViewById(R.id.goods_list);
		// 20 is one full page. After the failed refresh, scrolling to the last row loads more, and
		// the total of 24 = 20 + 4 shows that just the second page was appended.
		BackendRule.waitFor(() -> goods(list) == 20);
		failRefresh(list);
		list.setSelection(list.getCount() - 1);
		BackendRule.waitFor(() -> goods(list) > 20);
		assertEquals(24, goods(list));

		// Category 999 has no goods on the backend, so the screen must show the server's message
		// as a toast.
		Robolectric.buildActivity(ShopListActivity.class, intent.putExtra("cat", "999")).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		BackendRule.waitFor(() -> "没有找到相关商品".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void searchListsTheGoodsWhoseTitlesHoldTheWordAndElseTheEmptyState() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		search(main, "连衣裙");
		List<Goods> goods = shopList(main);
		assertEquals(3, goods.size());
		for (Goods g : goods) {
			assertTrue(g.getTitle(), g.getTitle().contains("连衣裙"));
		}
		// A word that matches no title leaves the list empty; shopList then returns once the empty
		// view shows.
		search(main, "手表");
		assertTrue(shopList(main).isEmpty());
		assertEquals(View.VISIBLE, main.findViewById(R.id.drawer_right).findViewById(R.id.empty_view).getVisibility());
	}

	@Test
	public void goodsListLoadsPageTwoOnLoadMoreAlsoAfterAFailedRefresh() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		EditText input = (EditText) main.findViewById(R.id.et_search_input);
		// Sending from the keyboard with the input left untouched lists all goods, starting with a
		// first page of 20.
		input.onEditorAction(EditorInfo.IME_ACTION_SEND);
		assertEquals(20, shopList(main).size());
		ListView list = (ListView) main.findViewById(R.id.drawer_right).findViewById(R.id.goods_list);
		failRefresh(list);
		list.setSelection(list.getCount() - 1);
		BackendRule.waitFor(() -> shopList(main).size() > 20);
		assertEquals(24, shopList(main).size());
		// Two itemList calls, for page one and page two; the failed refresh never reached the
		// backend, so it is not counted.
		assertEquals(2, server.backend().seen("item", "itemList"));
	}

	@Test
	public void failedGoodsListLoadEndsTheLoadingDialogWithAToast() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// The address is left pointing at a closed port before searching, so the first load fails;
		// the loading dialog must be closed once the failure toast shows.
		System.setProperty("shopping.api.url", "http://127.0.0.1:1/api");
		search(main, "连衣裙");
		BackendRule.waitFor(() -> ShadowToast.getLatestToast() != null
				&& "加载数据失败".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
