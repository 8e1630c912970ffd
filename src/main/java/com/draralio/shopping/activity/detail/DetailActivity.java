/*
 * Product detail screen. onCreate reads the goods id from the intent, creates the class popup, the
 * preference-backed cart store and a header view that loads the product, then sets up an XListView
 * whose adapter shows recommendRows, two recommended products per row. Add-to-cart and buy-now
 * both open the popup, whose confirm reaches confirmPurchase. That method either merges the choice
 * into the stored cart or hands one priced item to OrderActivity, going through login first when
 * no user number is set. currentPage and totalPages are shared with the paging listeners and
 * decide whether pulling for more is enabled.
 */
package com.draralio.shopping.activity.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.login.GoAfterLogin;
import com.draralio.shopping.activity.login.LoginActivity;
import com.draralio.shopping.activity.order.OrderActivity;
import com.draralio.shopping.adapter.DetailItemAdapter;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.network.ApiParams;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.type.CollectInfo;
import com.draralio.shopping.type.DetailInfo;
import com.draralio.shopping.type.DetailItem;
import com.draralio.shopping.type.LoginInfo;
import com.draralio.shopping.type.ShopInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.widget.DetailTab;
import com.draralio.widget.XListView;
import com.draralio.widget.XListViewListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import roboguice.inject.InjectView;

public class DetailActivity extends BaseActvityWithLoadDailog {
    @InjectView(R.id.listLayout)
    public LinearLayout contentLayout;
    @InjectView(R.id.cartPanel)
    public RelativeLayout cartPanel;
    @InjectView(R.id.checkoutLayout)
    public RelativeLayout checkoutLayout;
    @InjectView(R.id.pagetitle)
    TextView titleView;
    @InjectView(R.id.buttonFavorite)
    private TextView favoriteIcon;
    @InjectView(R.id.favoriteText)
    private TextView favoriteText;
    @InjectView(R.id.cartCount)
    private TextView cartCountView;
    @InjectView(R.id.listFooter)
    public LinearLayout footerLayout;
    @InjectView(R.id.pinnedHeaderLayout)
    public LinearLayout pinnedHeaderLayout;
    @InjectView(R.id.listView)
    public XListView listView;
    public DetailItemAdapter adapter;
    LoginInfo loginInfo;
    String favoriteAction;
    String extraParam;
    @InjectView(R.id.buttonBack)
    TextView actionButton;
    ClassesPopup buyPopup;
    DetailCartStore detailStore;
    ImageLoader imageLoader;
    DetailHeaderView detailLoader;
    View rootView;
    @InjectView(R.id.scrollTabs)
    public DetailTab tabView;
    protected String pageName2;
    /**
     * Rows of DetailItem, each holding up to two recommended ShopResults. The adapter is built on
     * this same list, so rows are appended to it in place here.
     */
    List recommendRows = new ArrayList();
    private ApiClient requestManager = ApiClient.getInstance(this);
    String goodsId = "";
    /**
     * Set by viewClick before the popup opens. confirmPurchase reads it to choose between adding
     * to the cart and ordering at once.
     */
    boolean buyNow = false;
    /**
     * ListMoveListener clears this the first time it fires, so the recommendation load is
     * requested only once until something sets it back.
     */
    boolean canLoadMore = true;
    private Response.Listener<CollectInfo> collectListener = new CollectResponseListener(this);
    private Response.ErrorListener collectErrorListener = new NetworkErrorListener(this);
    private Response.ErrorListener favoriteErrorListener = new LoadErrorListener(this);
    /**
     * Page last requested. The error and failure listeners step it back by one, so the next
     * request asks for the same page again.
     */
    int currentPage = 1;
    protected XListViewListener xListViewListener = new ShopPagingListener(this); // swipe list pagination listener
    protected Response.Listener<ShopInfo> shopListener = new ShopInfoResponseListener(this);
    protected Response.Listener<ShopInfo> moreShopListener = new ShopListListener(this);
    int totalPages = 1;
    protected Response.ErrorListener requestErrorListener = new ShopListErrorListener(this);

    /**
     * Multiplies the unit price by the quantity, both parsed as whole numbers: num "3" and price
     * "25" give 75. Any parse failure, such as a null or "9.90", gives 0 instead of throwing.
     */
    private int calcTotalPrice(ShopInfo.ShopResult shopResult) {
        int price = 0;
        try {
            int num = Integer.parseInt(shopResult.getNum());
            int itemPrice = Integer.parseInt(shopResult.getTypePirze());
            price = itemPrice * num;
        } catch (Exception e) {
        }
        return price;
    }

    /**
     * Asks for one page of ten recommendations for goodsId. Success goes to the given listener,
     * and failure goes to requestErrorListener, which decrements currentPage.
     */
    final <T> void requestShopPage(int pageNo, Class<T> clz, Response.Listener<T> listener, String goodsId) {
        String pageLimit = "10";
        JSONObject params = ApiParams.recommendItemsParams(requestManager.buildCommonParams(this), pageNo + "", pageLimit, goodsId);
        requestManager.addRequest(params, clz, listener, requestErrorListener);
    }

    /**
     * Packs a page two per row. If the last existing row holds a single item, the first new result
     * fills it first. For example, rows [A,B],[C] plus a page D,E,F become [A,B],[C,D],[E,F].
     */
    private void addShopItems(ShopInfo shopInfo) {
        int i = 0;
        DetailItem currentItem = null;

        if (recommendRows.size() > 0) {
            DetailItem last = (DetailItem) recommendRows.get(recommendRows.size() - 1);
            if (last.getItemLists().size() == 1 && shopInfo.getListResult().size() > 0) {
                ((List) last.getItemLists()).add(shopInfo.getListResult().get(0));
                i++;
            }
        }

        // 2 items per row for shopping list.
        for (; i < shopInfo.getListResult().size(); i++) {
            ShopInfo.ShopResult shopResult = shopInfo.getListResult().get(i);
            // Starts a new row for the first item and whenever the current row already holds two.
            if (currentItem == null || currentItem.getItemLists().size() == 2) {
                currentItem = new DetailItem();
                recommendRows.add(currentItem);
            }
            if (currentItem != null)
                currentItem.getItemLists().add(shopResult);
        }
        // If nothing has been added at all, one row flagged with setContent(false) is stored, so
        // the adapter never gets an empty list.
        if (recommendRows.size() == 0) {
            DetailItem content = new DetailItem();
            content.setContent(false);
            recommendRows.add(content);
        }
    }

    //被赞、收藏操作
    private void requestFavorite(String goodsId, String userId, String flag) {
        // Keeps the flag that was sent, for use when the CollectInfo response arrives.
        favoriteAction = flag;
        JSONObject params = ApiParams.favoriteActionParams(requestManager.buildCommonParams(this), goodsId, userId, flag);
        requestManager.addRequest(params, CollectInfo.class,
                collectListener, collectErrorListener);
    }

    //被赞、收藏操作
    void updateFavoriteView(boolean isCollect) {
        // The label doubles as state: viewClick compares it with "收藏" to choose between create and
        // cancel, so these texts must stay in step.
        if (isCollect) {
            favoriteIcon.setVisibility(View.VISIBLE);
            favoriteIcon.setBackgroundResource(R.drawable.collect_selected_normal);
            favoriteText.setText("已收藏");
        } else {
            favoriteIcon.setVisibility(View.VISIBLE);
            favoriteIcon.setBackgroundResource(R.drawable.collect_normal);
            favoriteText.setText("收藏");
        }
    }

    /**
     * The badge counts distinct cart entries, not summed quantities, because addToCart merges
     * repeats of the same id and class index.
     */
    private void updateCartCount() {
        ShopInfo shopInfo = detailStore.loadCart();
        List results = shopInfo.getListResult();
        if (results != null) {
            cartCountView.setText(results.size() + "");
        } else {
            cartCountView.setText("0");
        }
    }

    /**
     * Reads the cart from storage on every call and returns 0 when the stored cart has no list.
     */
    final int getCartCount() {
        ShopInfo shopInfo = detailStore.loadCart();
        List results = shopInfo.getListResult();
        if (results != null) {
            return results.size();
        }

        return 0;
    }

    /**
     * The popup needs the loaded product, so until detailLoader.info arrives only a please-wait
     * toast is shown.
     */
    private void showBuyPopup() {
        if (detailLoader.info != null) {
            buyPopup.show(contentLayout);
            Animation in = AnimationUtils.loadAnimation(this, R.anim.in_from_upright);
            cartPanel.startAnimation(in);
        } else {
            AppUtils.showToast(this, "还没有获取到数据，请稍后");
        }
    }

    /**
     * Copies the order fields of the loaded product into a cart-style row. Unlike
     * DetailCartStore.addToCart, it does not copy price.
     */
    public ShopInfo.ShopResult toShopResult(DetailInfo detailInfo) {
        DetailInfo.Result result = detailInfo.getResult();
        ShopInfo.ShopResult shopResult = new ShopInfo().new ShopResult();
        shopResult.setMailAmount(result.getMailAmount());
        shopResult.setId(result.getId());
        shopResult.setTitle(result.getTitle());
        shopResult.setTypePirze(result.getTypePirze());
        shopResult.setPicUrl(result.getPicUrl());
        shopResult.setNum(result.getNum());
        shopResult.setIndex(result.getIndex());
        shopResult.setTypeName(result.getTypeName());
        shopResult.setIsFreeMail(result.getIsFreeMail());
        return shopResult;
    }

    /**
     * Pull-to-refresh and load-more start disabled. Load-more is switched on later by onShopLoaded
     * or updatePullLoadState, once more pages are known.
     */
    public void initListView() {
        if (adapter == null) {
            // Created only once, so later calls rebind the same adapter and the same recommendRows
            // list.
            adapter = new DetailItemAdapter(this, recommendRows, requestManager.getImageLoader());
        }

        listView.setMyAdapter(adapter);
        listView.setPullLoadEnable(false);
        listView.setHeaderTimeEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(xListViewListener);
        if (adapter.isEmpty()) {
        }
        // The tab strip is the pinned header and detailLoader.tabs the list header, so
        // detailLoader must exist before this runs, as onCreate ensures.
        listView.setPinnedHeader(initTabs());
        listView.setHeader(detailLoader.tabs);
        listView.setOnScrollListener(adapter);
    }


    /**
     * 购买产品或加入购物车
     */
    public void confirmPurchase(int num, String id, String price, String index, String typeName) {
        // Writes the chosen quantity, unit price, class index and class name into the loaded
        // product, before either path below reads it.
        DetailInfo.Result result = detailLoader.info.getResult();
        result.setNum(num + "");
        result.setTypePirze(price);
        result.setIndex(index);
        result.setTypeName(typeName);
        // Add-to-cart path: merges into the stored cart, sets the app-wide cartChanged flag and
        // refreshes the badge.
        if (!buyNow) {
            detailStore.addToCart(detailLoader.info);
            application.cartChanged = true;
            updateCartCount();
        } else {
            // Buy-now path: builds a one-item list whose allPrice is unit price times quantity, so
            // 2 at 30 gives "60". It is stored on the application before OrderActivity or login is
            // opened.
            ShopInfo.ShopResult shopResult = toShopResult(detailLoader.info);
            int itemPrice = calcTotalPrice(shopResult);
            shopResult.setAllPrice(itemPrice + "");
            List<ShopInfo.ShopResult> results = new ArrayList();
            results.add(shopResult);
            application.setShopResults(results);
            // Without a user number, the user goes to login with OrderActivity as the destination
            // after login.
            if (TextUtils.isEmpty(AppState.userNo)) {
                GoAfterLogin ctx = new GoAfterLogin(OrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable(GoAfterLogin.simpleName, ctx);
                AppUtils.startActivity(this, LoginActivity.class, bundle);
            } else {
                registerActivity(this);
                AppUtils.startActivity(this, OrderActivity.class);
            }
        }
    }

    @Override
    protected void setLeftIconButton(View.OnClickListener listener) {
        actionButton.setOnClickListener(new FallbackClickListener(this, listener));
    }

    /**
     * Appends the page and refreshes the adapter, then enables load-more only while currentPage is
     * below totalPages. Page 2 of 3 enables it, and page 3 of 3 disables it. A non-numeric total
     * page throws NumberFormatException.
     */
    protected void onShopLoaded(ShopInfo data, boolean end) {
        addShopItems(data);

        if (recommendRows != null) {
            if (end == true) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }

            totalPages = Integer.parseInt(data.getTotalPage());
            if (currentPage < totalPages) {
                listView.setPullLoadEnable(true);
            } else {
                listView.setPullLoadEnable(false);
            }
        }
    }

    /**
     * 初始化中间悬浮控件（横向滚动tab）
     */
    public DetailTab initTabs() {
        tabView.setTabOnclick(new TabSwitchListener(this));
        return tabView;
    }

    public void updatePullLoadState() {
        if (currentPage < totalPages) {
            listView.setPullLoadEnable(true);
        } else {
            listView.setPullLoadEnable(false);
        }
    }

    public void initListMove() {
        listView.setListMove(new ListMoveListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = getLayoutInflater().inflate(R.layout.activity_detail, null);
        setContentView(rootView);

        setupNavigationBar(R.id.maintitle);
        setLeftIconButton(null);
        setTitle(AppUtils.getString(this, R.string.page_detail));

        initApplication();

        // Requires extras carrying "id". An intent without extras makes getExtras return null, and
        // this line throws.
        goodsId = getIntent().getExtras().getString("id");
        initCache();
        loginInfo = application.getLoginInfo();
        buyPopup = new ClassesPopup(this);
        // Uses the cache set up by initCache just above, so this must follow it.
        detailStore = new DetailCartStore(cache);
        imageLoader = requestManager.getImageLoader();
        initApplication();
        checkoutLayout.setOnClickListener(new BuyClickListener(this));

        setPageName("GoodsDetail");
        detailLoader = new DetailHeaderView(this);
        // The product load starts here. initListView runs afterwards because it reads
        // detailLoader.tabs.
        detailLoader.loadDetail(goodsId);
        initListView();
        listView.addHeaderView(detailLoader.getView());
        initListMove();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Once a user number exists when the activity receives a new intent, it goes straight to
        // OrderActivity.
        if (!TextUtils.isEmpty(AppState.userNo)) {
            AppUtils.startActivity(this, OrderActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart may have changed on another screen, so the badge is recomputed. When logged in,
        // the favourite state is queried with the "isFavorite" flag.
        updateCartCount();
        loginInfo = application.getLoginInfo();
        if (loginInfo != null) {
            requestFavorite(goodsId, loginInfo.getResult().getUserNo(), "isFavorite");
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.buttonFavorite:
                // Without a user number, login opens with a null destination. Otherwise the
                // current label decides between create and cancel.
                if (TextUtils.isEmpty(AppState.userNo)) {
                    GoAfterLogin goAfterLogin = new GoAfterLogin(null);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(GoAfterLogin.simpleName, goAfterLogin);
                    AppUtils.startActivity(this, LoginActivity.class, bundle);
                } else {
                    if (favoriteText.getText().equals("收藏")) {
                        requestFavorite(goodsId, loginInfo.getResult().getUserNo(), "create");
                    } else {
                        requestFavorite(goodsId, loginInfo.getResult().getUserNo(), "cancel");
                    }
                }
                break;
            case R.id.buttonAddCart:
                buyNow = false;
                MobclickAgent.onEvent(this, "addCart");
                showBuyPopup();
                break;
            case R.id.checkNow:
                buyNow = true;
                MobclickAgent.onEvent(this, "buyNow");
                showBuyPopup();
        }
    }
}
