/*
 * Robolectric tests of the goods detail screen and the shopping cart it feeds, run logged out
 * unless a test logs in itself. open() loads a detail page from the backend. choose() goes through
 * the buy popup to pick a spec and quantity. saveCart() writes a cart straight into the "shopping"
 * preferences through DetailCartStore, which MainActivity's cart tab and BuyActivity read back.
 * Tests then check totals, cart rows, the stored cart and the goods handed to MiaiApplication when
 * checkout or buy-now leads to LoginActivity.
 */
package com.draralio.shopping.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.draralio.shopping.BackendRule;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.MainActivity;
import com.draralio.shopping.activity.detail.BuyActivity;
import com.draralio.shopping.activity.detail.DetailActivity;
import com.draralio.shopping.activity.detail.DetailCartStore;
import com.draralio.shopping.activity.login.LoginActivity;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.MiaiApplication;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.type.LoginInfo;
import com.draralio.shopping.type.ShopInfo;
import com.draralio.shopping.utils.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

	@Rule
	public BackendRule server = new BackendRule();

	private MiaiApplication app;

	@Before
	public void loggedOut() {
		app = (MiaiApplication) RuntimeEnvironment.getApplication();
		ApiClient.getInstance(app); // made by the start screen in the program
		// AppState's static session fields are emptied so each test starts logged out.
		AppState.userNo = "";
		AppState.accessToken = "";
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private DetailActivity open(String id) {
		Intent intent = new Intent(app, DetailActivity.class).putExtra("id", id);
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
		// The title is filled only once the server's detail answer has arrived, so a non-empty
		// title marks a loaded page.
		BackendRule.waitFor(() -> text(detail, R.id.detailTitle).length() > 0);
		return detail;
	}

	/** Through the buy popup: the spec at this position, "+" pressed plus times, confirm. */
	private void choose(DetailActivity detail, int button, int spec, int plus) {
		detail.findViewById(button).performClick();
		// The buy popup is a PopupWindow, reached through the application's shadow rather than
		// through the activity's views.
		View popup = shadowOf(app).getLatestPopupWindow().getContentView();
		((ViewGroup) popup.findViewById(R.id.classesList)).getChildAt(spec).performClick();
		// The quantity starts at 1, so plus presses give plus + 1 pieces; two presses give num "3"
		// in buyNowWhenLoggedOutAsksForLoginWithTheChosenGoods.
		for (int i = 0; i < plus; i++) {
			popup.findViewById(R.id.classesPlus).performClick();
		}
		popup.findViewById(R.id.classesConfirm).performClick();
	}

	private MainActivity cartTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("购物车");
		// Idling lets the cart tab build its rows and total before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	@Test
	public void detailShowsTitleAndPriceFromTheServer() {
		DetailActivity detail = open("1019");
		assertEquals("丝绒哑光口红", text(detail, R.id.detailTitle));
		assertEquals("￥129.00", text(detail, R.id.detailPrice));
		assertEquals("￥189.00", text(detail, R.id.detailMarketPrice));
	}

	@Test
	public void twoSpecsAddedToCartAreListedInTheCartTabWithTheirTotal() {
		DetailActivity detail = open("1019");
		choose(detail, R.id.buttonAddCart, 0, 1);
		// Spec 0 with one "+" is 2 pieces at 129.00, and spec 1 with none is 1 piece at 248.00.
		choose(detail, R.id.buttonAddCart, 1, 0);
		// The count is of cart lines, not pieces: two specs give "2" even though 3 pieces were
		// added.
		assertEquals("2", text(detail, R.id.cartCount));
		assertTrue(app.cartChanged);
		// Checkout starts BuyActivity, and feeding that intent to BuyActivity lists both lines
		// with the same total.
		detail.findViewById(R.id.checkoutLayout).performClick();
		Intent buy = shadowOf(detail).getNextStartedActivity();
		BuyActivity cart = Robolectric.buildActivity(BuyActivity.class, buy).setup().get();
		assertEquals(2, ((LinearLayout) cart.findViewById(R.id.ll_cart)).getChildCount());
		assertEquals("506.00", text(cart, R.id.tv_totalprice));

		// The cart tab reads the same stored cart and lists the lines in the order the specs were
		// added.
		MainActivity main = cartTab();
		LinearLayout rows = (LinearLayout) main.findViewById(R.id.ll_cart);
		assertEquals(2, rows.getChildCount());
		assertEquals("单支", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_type_name)).getText().toString());
		assertEquals("两支装", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_type_name)).getText().toString());
		// 2 x 129.00 + 1 x 248.00
		assertEquals("506.00", text(main, R.id.tv_totalprice));
	}

	/** A cart of one 1004 at 49.00 and one 1013 at 89.00. */
	private DetailCartStore saveCart() {
		ShopInfo saved = new ShopInfo();
		// Prices are strings in hundredths, so "4900" is 49.00 and this cart totals 49.00 + 89.00
		// = 138.00.
		for (String[] g : new String[][] {{"1004", "4900"}, {"1013", "8900"}}) {
			// ShopResult is an inner class, so each one is created from the ShopInfo that holds
			// it.
			ShopInfo.ShopResult goods = saved.new ShopResult();
			goods.setId(g[0]);
			goods.setIndex("0");
			goods.setNum("1");
			goods.setTypePirze(g[1]);
			saved.getListResult().add(goods);
		}
		// Uses the same "shopping" preferences the cart tab reads, so MainActivity shows this
		// cart.
		DetailCartStore store = new DetailCartStore(new PreferenceHelper(app, "shopping"));
		store.saveCart(saved);
		return store;
	}

	@Test
	public void changingAQuantityInTheCartChangesTheTotal() {
		saveCart();
		MainActivity main = cartTab();
		assertEquals("138.00", text(main, R.id.tv_totalprice));

		View second = ((LinearLayout) main.findViewById(R.id.ll_cart)).getChildAt(1);
		second.findViewById(R.id.ib_plus).performClick();
		// One "+" on the second line makes it 2 × 89.00, so the total is 49.00 + 178.00 = 227.00.
		assertEquals("227.00", text(main, R.id.tv_totalprice));
		assertEquals("2", ((TextView) second.findViewById(R.id.tv_shopping_num)).getText().toString());
		second.findViewById(R.id.ib_subtraction).performClick();
		assertEquals("138.00", text(main, R.id.tv_totalprice));
		// A fresh store reads the preferences again, which shows the quantity change was written
		// back and not only displayed.
		assertEquals("1", new DetailCartStore(new PreferenceHelper(app, "shopping")).loadCart().getListResult().get(1).getNum());
	}

	@Test
	public void minusAtOneDeletesTheGoodsAfterMainsConfirmDialog() {
		DetailCartStore store = saveCart();
		// The first line holds quantity 1, so the minus tap below asks to delete it instead of
		// going to 0.
		MainActivity main = cartTab();
		((LinearLayout) main.findViewById(R.id.ll_cart)).getChildAt(0).findViewById(R.id.ib_subtraction).performClick();
		// The confirm popup appears only after the looper runs, so it is idled before the popup is
		// looked up.
		shadowOf(Looper.getMainLooper()).idle();
		View dialog = shadowOf(app).getLatestPopupWindow().getContentView();
		assertEquals("是否要从购物车中删除此商品？", ((TextView) dialog.findViewById(R.id.confirm_message)).getText().toString());
		dialog.findViewById(R.id.confirm_button_ok).performClick();
		assertEquals(1, ((LinearLayout) main.findViewById(R.id.ll_cart)).getChildCount());
		// 1004 is gone from the stored cart, and 1013 moves to position 0.
		assertEquals("1013", store.loadCart().getListResult().get(0).getId());
		assertEquals(1, store.loadCart().getListResult().size());
	}

	@Test
	public void settleTakesTheCheckedGoodsAndAsksForLoginWhenLoggedOut() {
		saveCart();
		MainActivity main = cartTab();
		((LinearLayout) main.findViewById(R.id.ll_cart)).getChildAt(0).findViewById(R.id.check_box).performClick();
		// Lines start checked, so unchecking 1004 drops its 49.00 from 138.00 and leaves 89.00.
		assertEquals("89.00", text(main, R.id.tv_totalprice));
		main.findViewById(R.id.tops_button).performClick();
		// Logged out, settling opens LoginActivity after handing only the checked goods to the
		// application.
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, app.getShopResults().size());
		assertEquals("1013", app.getShopResults().get(0).getId());
	}

	@Test
	public void favouriteWhenLoggedInIsStoredAndShown() {
		JsonObject register = new JsonObject();
		register.addProperty("command", "user");
		register.addProperty("requestType", "register");
		register.addProperty("phone", "13900000002");
		register.addProperty("password", "secret2");
		server.backend().handle(register);
		// The same request object is reused; only requestType changes, so phone and password carry
		// over into the login.
		register.addProperty("requestType", "login");
		app.setLoginInfo(new Gson().fromJson(server.backend().handle(register), LoginInfo.class));
		// AppState is filled as a real login would fill it, so the detail screen sends its
		// favourite requests for this user.
		AppState.userNo = app.getLoginInfo().getResult().getUserNo();
		AppState.accessToken = app.getLoginInfo().getResult().getAccessToken();

		DetailActivity detail = open("1016");
		// Waiting for the isFavorite query means the screen knows the starting state before the
		// button is tapped.
		BackendRule.waitFor(() -> server.backend().seen("favorite", "isFavorite") == 1);
		detail.findViewById(R.id.buttonFavorite).performClick();
		BackendRule.waitFor(() -> text(detail, R.id.favoriteText).equals("已收藏"));
		assertTrue(server.backend().favourites.get(AppState.userNo).contains("1016"));

		// A second tap removes the favourite again.
		detail.findViewById(R.id.buttonFavorite).performClick();
		BackendRule.waitFor(() -> text(detail, R.id.favoriteText).equals("收藏"));
		assertTrue(server.backend().favourites.get(AppState.userNo).isEmpty());
	}

	@Test
	public void buyNowWhenLoggedOutAsksForLoginWithTheChosenGoods() {
		DetailActivity detail = open("1019");
		// Spec 1 with two "+" presses is 3 pieces at 248.00, so allPrice is "74400" in hundredths.
		choose(detail, R.id.checkNow, 1, 2);
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		ShopInfo.ShopResult bought = app.getShopResults().get(0);
		assertEquals("1019", bought.getId());
		assertEquals("3", bought.getNum());
		assertEquals("74400", bought.getAllPrice());
		// Buy now goes past the cart, which stays empty.
		assertEquals(0, new DetailCartStore(new PreferenceHelper(app, "shopping")).loadCart().getListResult().size());
	}
}
