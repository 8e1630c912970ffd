/*
 * Robolectric tests of ordering for a logged-in user: the confirm screen, payment choices, the
 * address form, the paged order list and the order detail's cancel, pay and delete actions. logIn
 * registers and logs in through direct backend calls and copies the session into MiaiApplication
 * and AppState, so every screen then talks to the backend as that user. Helpers prepare state
 * either on the backend (call, order) or in the stored cart (settle), then open a screen and wait
 * for its asynchronous answer. backend.requests and seen() let tests check what the screens sent.
 */
package com.draralio.shopping.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.draralio.backend.Backend;
import com.draralio.shopping.BackendRule;
import com.draralio.shopping.R;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.activity.detail.DetailCartStore;
import com.draralio.shopping.activity.order.AddressActivity;
import com.draralio.shopping.activity.order.OrderActivity;
import com.draralio.shopping.activity.order.OrderCancelActivity;
import com.draralio.shopping.activity.order.OrderDetailActivity;
import com.draralio.shopping.activity.order.OrderListActivity;
import com.draralio.shopping.activity.order.OrderSuccessActivity;
import com.draralio.shopping.app.MiaiApplication;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.type.LoginInfo;
import com.draralio.shopping.type.OrderListInfo;
import com.draralio.shopping.type.ShopInfo;
import com.draralio.shopping.utils.PreferenceHelper;
import com.draralio.widget.XListView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	@Rule
	public BackendRule server = new BackendRule();

	private MiaiApplication app;
	private Backend backend;
	private DetailCartStore cart;

	/** A request to the stand-in: command, requestType, then keys and values. */
	private JsonObject call(String... kv) {
		// kv holds command and requestType first, then key/value pairs. It needs an even length of
		// at least 2, and an odd count fails on kv[i + 1].
		JsonObject request = new JsonObject();
		request.addProperty("command", kv[0]);
		request.addProperty("requestType", kv[1]);
		for (int i = 2; i < kv.length; i += 2) {
			request.addProperty(kv[i], kv[i + 1]);
		}
		// Added last, so it replaces any accessToken passed in kv.
		request.addProperty("accessToken", AppState.accessToken);
		return backend.handle(request);
	}

	@Before
	public void logIn() {
		app = (MiaiApplication) RuntimeEnvironment.getApplication();
		backend = server.backend();
		ApiClient.getInstance(app); // made by the start screen in the program
		call("user", "register", "phone", "13900000001", "password", "secret1");
		// The login answer is parsed into the same LoginInfo the app keeps, and its user number
		// and token become the test's session.
		app.setLoginInfo(new Gson().fromJson(call("user", "login", "phone", "13900000001", "password", "secret1"), LoginInfo.class));
		AppState.userNo = app.getLoginInfo().getResult().getUserNo();
		AppState.accessToken = app.getLoginInfo().getResult().getAccessToken();
		cart = new DetailCartStore(new PreferenceHelper(app, "shopping"));
	}

	private ShopInfo.ShopResult goods(String id, String num, String price) {
		// ShopResult is an inner class, so it has to be created from a ShopInfo.
		ShopInfo.ShopResult goods = new ShopInfo().new ShopResult();
		goods.setId(id);
		goods.setIndex("0");
		goods.setNum(num);
		// Prices are in hundredths: "500" is 5.00.
		goods.setTypePirze(price);
		goods.setTypeName("标准");
		goods.setTitle("商品" + id);
		return goods;
	}

	/** Puts goods in the cart and settles the given ones, then opens the confirm screen once address and fee are in. */
	private OrderActivity settle(List<ShopInfo.ShopResult> inCart, List<ShopInfo.ShopResult> bought) {
		ShopInfo saved = new ShopInfo();
		// The list is copied, so the stored cart does not share its list object with the bought
		// list handed to the application.
		saved.setListResult(new ArrayList<ShopInfo.ShopResult>(inCart));
		cart.saveCart(saved);
		app.setShopResults(bought);
		// The address is saved on the backend before OrderActivity opens, so the screen finds it
		// on its first request.
		call("order", "saveAddress", "userNo", AppState.userNo, "name", "张三", "mobileId", "13900000001",
				"cityInfo", "上海市", "address", "人民路1号");
		OrderActivity order = Robolectric.setupActivity(OrderActivity.class);
		// Both conditions are needed: the address layout shows once the address is in, and the
		// total once the fee answer is in.
		BackendRule.waitFor(() -> order.findViewById(R.id.address_filled_layout).getVisibility() == View.VISIBLE
				&& text(order, R.id.contactTitle).length() > 0);
		return order;
	}

	/** Creates an order on the stand-in and gives its id. */
	private String order(String payType) {
		// itemInfo reads id_num_price_lineTotal_typeName, so goods 1004 gives 2 × 500 = 1000.
		return call("order", "createOrder", "userNo", AppState.userNo, "itemInfo", "1004_2_500_1000_标准", "name", "张三",
				"mobileId", "13900000001", "cityInfo", "上海市", "address", "人民路1号", "payType", payType)
				.getAsJsonObject("result").get("orderId").getAsString();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private Intent nextStarted(Class<?> screen) {
		// peek does not take the intent off the queue, so the get below still finds it.
		BackendRule.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	private OrderDetailActivity detail(String id) {
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
				new Intent(app, OrderDetailActivity.class).putExtra("id", id)).setup().get();
		BackendRule.waitFor(() -> text(detail, R.id.pay_status_text).length() > 0);
		return detail;
	}

	/** Lets the order list send the refresh it posts 200 ms after resuming. */
	private ListView orderList(ActivityController<OrderListActivity> controller) {
		// Idling 300 ms runs past the 200 ms delay, so the first refresh has been sent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		return (ListView) controller.get().findViewById(R.id.order_list_xlistview);
	}

	private static int rows(ListView list) {
		// The XListView's adapter is wrapped together with its header and footer, so the wrapped
		// adapter's count is the order rows alone.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	@Test
	public void cashOnDeliveryOrderReachesSuccessAndLeavesTheCartWithoutTheGoods() {
		ShopInfo.ShopResult a = goods("901", "2", "500");
		ShopInfo.ShopResult b = goods("902", "1", "800");
		ShopInfo.ShopResult kept = goods("903", "1", "300");
		OrderActivity order = settle(Arrays.asList(a, b, kept), Arrays.asList(a, b));
		// Only a and b are bought: 2 × 5.00 + 1 × 8.00 = 18.00 over two lines, and the 10.00 fee
		// brings the total to 28.00.
		assertEquals("共2件商品，总计￥18.00", text(order, R.id.order_title));
		assertEquals("10.00元", text(order, R.id.address_title));
		assertEquals("￥28.00", text(order, R.id.contactTitle));
		// the fee request carries each item's line total
		String items = backend.requests.stream().filter(r -> "mailFee".equals(Backend.str(r, "requestType")))
				.findFirst().get().get("itemInfo").getAsString();
		// Lines are joined with "!", each as id_num_price_lineTotal_, giving 2 × 500 = 1000 and 1
		// × 800 = 800.
		assertTrue(items, items.startsWith("901_2_500_1000_") && items.contains("!902_1_800_800_"));

		// Choosing the arrival option pays on delivery, which leads to the success page with no
		// payment step.
		order.findViewById(R.id.arrival_container).performClick();
		order.findViewById(R.id.confirm_button).performClick();
		OrderSuccessActivity success = Robolectric.buildActivity(OrderSuccessActivity.class,
				nextStarted(OrderSuccessActivity.class)).setup().get();

		assertTrue(text(success, R.id.remind_text), text(success, R.id.remind_text).endsWith("合计￥28.00，请在收货时付款"));
		// Only the bought goods leave the stored cart; 903 was in the cart but not settled, so it
		// stays.
		List<ShopInfo.ShopResult> left = cart.loadCart().getListResult();
		assertEquals(1, left.size());
		assertEquals("903", left.get(0).getId());
		assertTrue(app.cartChanged);
		// The last broadcast sent carries the cart-change action as spelled here.
		assertEquals("com.draralio.shopping.buy.num.delect",
				shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
		// Placing the order leaves one message for the user on the backend.
		assertEquals(1, backend.messages.get(AppState.userNo).size());
	}

	@Test
	public void alipayOrderReachesTheRetryPageUnpaid() {
		ShopInfo.ShopResult a = goods("901", "1", "500");
		OrderActivity order = settle(Arrays.asList(a), Arrays.asList(a));
		// No payment option is tapped, so the default route is used; it fails and leads to
		// OrderCancelActivity.
		order.findViewById(R.id.confirm_button).performClick();

		Intent retry = nextStarted(OrderCancelActivity.class);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		// 1 × 5.00 plus the 10.00 fee gives 15.00, which the retry page receives both as text and
		// inside the signed string.
		assertEquals("￥15.00", retry.getStringExtra("allAmt"));
		assertTrue(retry.getStringExtra("signString").contains("total_fee=\"15.00\""));
		OrderCancelActivity page = Robolectric.buildActivity(OrderCancelActivity.class, retry).setup().get();
		assertEquals("￥15.00", text(page, R.id.order_all_amount));

		// Reset so the wait below sees a toast from this retry, not the one left by the first
		// attempt.
		ShadowToast.reset();
		page.findViewById(R.id.order_cancel_pay).performClick();
		BackendRule.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		// Cancelling on the retry page opens the detail of the same order id.
		page.findViewById(R.id.order_cancel_cancel).performClick();
		assertEquals(retry.getStringExtra("id"), nextStarted(OrderDetailActivity.class).getStringExtra("id"));
	}

	@Test
	public void weChatOrderShowsThatWeChatIsMissing() {
		ShopInfo.ShopResult a = goods("901", "1", "500");
		OrderActivity order = settle(Arrays.asList(a), Arrays.asList(a));
		order.findViewById(R.id.wx_select).performClick();
		order.findViewById(R.id.confirm_button).performClick();
		BackendRule.waitFor(() -> "未安装微信或微信版本过低".equals(ShadowToast.getTextOfLatestToast()));
		// The missing-app check comes before any request, so no wxPay call reaches the backend and
		// the order screen stays open.
		assertEquals(0, backend.seen("order", "wxPay"));
		assertFalse(order.isFinishing());
	}

	@Test
	public void addressFormRefusesATenDigitMobileAndSavesAnElevenDigitOne() {
		AddressActivity form = Robolectric.setupActivity(AddressActivity.class);
		((EditText) form.findViewById(R.id.addressNameEdit)).setText("张三");
		((EditText) form.findViewById(R.id.addressMobileEdit)).setText("1390000000");
		((EditText) form.findViewById(R.id.addressCityEdit)).setText("上海市");
		((EditText) form.findViewById(R.id.addressAddressEdit)).setText("人民路1号");
		// The save button is found by its text inside shop_more.
		ArrayList<View> save = new ArrayList<View>();
		form.findViewById(R.id.shop_more).findViewsWithText(save, "保存", View.FIND_VIEWS_WITH_TEXT);
		save.get(0).performClick();
		// The 10-digit mobile is refused on the form with a toast and no saveAddress request.
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		assertEquals(0, backend.seen("order", "saveAddress"));

		((EditText) form.findViewById(R.id.addressMobileEdit)).setText("13900000001");
		save.get(0).performClick();
		// The form finishes only after the save answer arrives.
		BackendRule.waitFor(form::isFinishing);
		// The saved address comes back first in the user's address list, with the 11-digit number.
		assertEquals("13900000001", call("order", "addressList", "userNo", AppState.userNo)
				.getAsJsonArray("result").get(0).getAsJsonObject().get("mobileId").getAsString());
	}

	@Test
	public void orderListPagesRefreshesToPageOneAndOpensTheDetail() {
		ActivityController<OrderListActivity> controller = Robolectric.buildActivity(OrderListActivity.class).setup();
		ListView list = orderList(controller);
		View empty = controller.get().findViewById(R.id.empty_layout);
		// With no orders yet, the empty layout is shown.
		BackendRule.waitFor(() -> empty.getVisibility() == View.VISIBLE);
		// 17 orders: the first page shows 15, and load-more fetches the other 2.
		for (int i = 0; i < 17; i++) {
			order("arrival");
		}
		((XListView) list).toRefreshing();
		BackendRule.waitFor(() -> rows(list) == 15);
		assertEquals(View.GONE, empty.getVisibility());
		// The last adapter position is the footer, and clicking it loads the next page.
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		footer.performClick();
		BackendRule.waitFor(() -> rows(list) == 17);

		((XListView) list).toRefreshing();
		BackendRule.waitFor(() -> rows(list) == 15);
		// A refresh asks for page 1 again and drops the second page's rows, leaving 15.
		assertEquals("1", backend.requests.get(backend.requests.size() - 1).get("pageIndex").getAsString());
		// a refresh that fails on the network leaves the next load-more at page 2
		System.setProperty("shopping.api.url", "http://127.0.0.1:1/api");
		((XListView) list).toRefreshing();
		// The refresh to the changed URL fails and shows this toast.
		BackendRule.waitFor(() -> "加载数据失败".equals(ShadowToast.getTextOfLatestToast()));
		// The URL is pointed back at the backend so the following load-more can succeed.
		System.setProperty("shopping.api.url", backend.url() + "/api");
		footer.performClick();
		BackendRule.waitFor(() -> rows(list) > 15);
		assertEquals(17, rows(list));
		// Position 0 is the list's header, so 1 is the first order row.
		View row = list.getAdapter().getView(1, null, list);
		// rows show the ordered goods' picture
		assertEquals(backend.url() + "/img/goods/1004.png", ((NetworkImageView) row.findViewById(R.id.nri_icon)).getImageURL());
		row.performClick();
		Intent open = nextStarted(OrderDetailActivity.class);
		// The detail opens on the row's order id, with isSave false.
		assertEquals(((OrderListInfo.OrderResult) list.getAdapter().getItem(1)).getId(), open.getStringExtra("id"));
		assertFalse(open.getBooleanExtra("isSave", true));
	}

	@Test
	public void cancelChangesTheOrdersStatusInTheDetail() {
		OrderDetailActivity detail = detail(order("arrival"));
		// An "arrival" order starts at "待发货" and offers "取消订单" as its action.
		assertEquals("待发货", text(detail, R.id.pay_status_text));
		assertEquals(backend.url() + "/img/goods/1004.png", ((NetworkImageView) detail.findViewById(R.id.image_view)).getImageURL());
		assertEquals("取消订单", text(detail, R.id.action_button));
		detail.findViewById(R.id.action_button).performClick();
		// The status changes once the cancel answer arrives, and the right-hand text then reads
		// "删除订单".
		BackendRule.waitFor(() -> "已取消".equals(text(detail, R.id.pay_status_text)));
		assertEquals("删除订单", detail.rightTextView.getText().toString());
	}

	@Test
	public void payingAgainFromTheDetailStaysUnpaid() {
		OrderDetailActivity detail = detail(order("alipay"));
		assertEquals("立即付款", text(detail, R.id.action_button));
		// Paying again sends one alipaySign request and fails the same way, leaving the detail
		// open.
		detail.findViewById(R.id.action_button).performClick();
		BackendRule.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, backend.seen("order", "alipaySign"));
		assertFalse(detail.isFinishing());
	}

	@Test
	public void deleteRemovesTheOrderFromTheList() {
		String kept = order("arrival");
		String id = order("arrival");
		// Cancelled directly on the backend, so its detail opens in the "已取消" state that shows the
		// delete action.
		call("order", "orderOperation", "action", "cancel", "id", id);
		ActivityController<OrderListActivity> controller = Robolectric.buildActivity(OrderListActivity.class).setup();
		ListView list = orderList(controller);
		BackendRule.waitFor(() -> rows(list) == 2);
		// The newer order is listed first, so row 1 is the cancelled one, as the status wait below
		// confirms.
		list.getAdapter().getView(1, null, list).performClick();
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
				nextStarted(OrderDetailActivity.class)).setup().get();
		BackendRule.waitFor(() -> "已取消".equals(text(detail, R.id.pay_status_text)));

		((View) detail.rightTextView.getParent()).performClick();
		// The delete action sits on rightTextView's parent and asks for confirmation in this
		// popup.
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_button_ok).performClick();
		BackendRule.waitFor(detail::isFinishing);
		// Pausing and resuming makes the list post a new refresh, which orderList then lets run.
		controller.pause().resume();
		orderList(controller);
		BackendRule.waitFor(() -> rows(list) == 1);
		// Only the kept order remains, in the first row position.
		assertEquals(kept, ((OrderListInfo.OrderResult) list.getAdapter().getItem(1)).getId());
	}
}
