/*
 * Hosts the app's five-tab main screen (home, find, circle, cart and mine fragments in a
 * FragmentTabHost) plus two side drawers inside a DrawerLayout. onCreate builds the tabs,
 * registers MainActionReceiver and StatReceiver (unregistered in onDestroy), and wires up the
 * drawers. onResume applies pending tab switches and refreshes user info, message and cart badges.
 * Other screens reach this activity by broadcast: MainActionReceiver changes the drawers,
 * backStack and pendingTab directly, and onBackPressed replays backStack entries as broadcasts.
 * Unread message counts come through ApiClient, with ReadInfoListener and MainErrorListener
 * handling the reply.
 */
package com.draralio.shopping.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.inject.Inject;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.detail.DetailCartStore;
import com.draralio.shopping.activity.find.FindFragment;
import com.draralio.shopping.activity.find.SearchHeader;
import com.draralio.shopping.activity.home.HomeFragment;
import com.draralio.shopping.activity.login.LoginActivity;
import com.draralio.shopping.activity.order.OrderListActivity;
import com.draralio.shopping.activity.user.MyCollectActivity;
import com.draralio.shopping.activity.user.MySettingsActivity;
import com.draralio.shopping.activity.user.PersonInfoActivity;
import com.draralio.shopping.activity.user.RecommendActivity;
import com.draralio.shopping.activity.user.SysMsgActivity;
import com.draralio.shopping.activity.user.UpdateChecker;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.base.CartFragment;
import com.draralio.shopping.base.CircleHomeFragment;
import com.draralio.shopping.base.MineFragment;
import com.draralio.shopping.network.ApiParams;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.type.ReadInfo;
import com.draralio.shopping.type.ShopInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.widget.ConfirmDialog;
import com.umeng.update.UmengUpdateAgent;

import java.util.List;
import java.util.Stack;

import org.json.JSONObject;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.main_tab_layout)
public class MainActivity extends BaseActvityWithLoadDailog
{
    private final String tag = "Main";
    
    @Inject
    private LayoutInflater mInflater;

    @InjectView(R.id.topbar)
    private LinearLayout topBar;
    
    @InjectView(R.id.bottombar)
    private LinearLayout bottomBar;

    /**
     * Created lazily in getCartCount from the inherited cache; the cart is reloaded from this
     * store on every count.
     */
    DetailCartStore cartData;
    @InjectView(android.R.id.tabhost)
    FragmentTabHost tabHost;
    /**
     * mineBadge and cartBadge are taken from the tab indicator views in createTabView, so they
     * stay null until onCreate has built the tabs.
     */
    TextView mineBadge;
    TextView cartBadge;

    protected ApiClient netHelper;
    UpdateChecker appUpdater;
    /**
     * Tab index to switch to on the next onResume, or -1 for none. MainActionReceiver sets 1 for
     * the find tab and 4 for the mine tab.
     */
    int pendingTab = -1;
    DrawerLayout drawerLayout;
    LinearLayout searchDrawer;
    LinearLayout shopDrawer;
    /**
     * Cancel actions for open drawers, pushed by MainActionReceiver. While this stack is
     * non-empty, back closes a drawer instead of starting the exit sequence.
     */
    Stack<String> backStack = new Stack<String>();

    /**
     * Makes the system-push jump in onResume happen once per activity instance, even though
     * onResume runs many times.
     */
    boolean firstLaunch = true;
    private ActionBarDrawerToggle drawerToggle;
    ConfirmDialog confirmDialog;
    private MainActionReceiver actionReceiver;
    private StatReceiver statReceiver;
    /**
     * Time of the last back press that showed the exit toast; exitOnDoubleBack compares the
     * current time against it.
     */
    private long lastBackTime;
    int screenWidth;
    
    /**
     * The network callbacks are built once here and reused for every request that loadUserInfo
     * sends.
     */
    public MainActivity() {
        errorListener = new MainErrorListener(this);
        successListener = new ReadInfoListener(this);
    }

    @SuppressWarnings("deprecation")
    private TabHost.TabSpec createTabView(final String text, int icon)
    {
        View tabView = mInflater.inflate(R.layout.tab_item_view, null);
        ImageView imageView = (ImageView)tabView.findViewById(R.id.img_tab);  
        TextView textView = (TextView)tabView.findViewById(R.id.txt_tab);       
        TextView badge = (TextView)tabView.findViewById(R.id.mainBadge);
        TextView cartBadgeView = (TextView)tabView.findViewById(R.id.cartBadge);
        textView.setText(text);  
        imageView.setBackgroundResource(icon);    
        if (text.equals("我的")) {
            mineBadge = badge;
        }
        if (text.equals("购物车")) {
            cartBadge = cartBadgeView;
        }
        return tabHost.newTabSpec(text).setIndicator(tabView);  
    }
    
    /**
     * The attached MainClickListener ignores clicks. Setting any click listener also marks the
     * drawer view as clickable.
     */
    void bindClickListener(LinearLayout drawer) {
        drawer.setOnClickListener(new MainClickListener(this));
    }
    
    /**
     * Shows the mine tab's dot while AppState.messageCount is non-zero. If the mine tab (index 4)
     * is the current tab, it also asks MineFragment to update its own badge.
     */
    final void refreshBadges() {
        
        if (mineBadge!=null) {
            if (AppState.messageCount != 0) {
                mineBadge.setVisibility(View.VISIBLE);
            } else {
                mineBadge.setVisibility(View.GONE);
            }    
        }
        int currentTab = tabHost.getCurrentTab();
        if (currentTab == 4) {
            FragmentManager fm = getSupportFragmentManager();
            MineFragment fmt = (MineFragment)fm.findFragmentByTag("我的");
            fmt.refreshMessageBadge();
        }
    }
    
    @SuppressWarnings("rawtypes")
    private void loadUserInfo(String userNo) {
        JSONObject params = ApiParams.unreadCountParams(netHelper.buildCommonParams(this), userNo);
        netHelper.addRequest(
                params,
                 ReadInfo.class,
                successListener, 
                errorListener);
        
    }

    private Response.ErrorListener errorListener;
    private Response.Listener<ReadInfo> successListener;
    
    
    /**
     * The toggle's only extra work is turning off the drawer layout's drawing cache when a drawer
     * closes.
     */
    private void setupDrawerToggle() {
        drawerToggle = new MainDrawerToggle(this, this, drawerLayout, R.drawable.ic_launcher, R.string.app_name, R.string.app_name);
        drawerLayout.setDrawerListener(drawerToggle);
    }

    /**
     * Each action added here needs a branch in MainActionReceiver.onReceive, and an action left
     * out of the filter is never delivered there.
     */
    private void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.draralio.shopping.search");
        filter.addAction("com.draralio.shopping.shop");
        filter.addAction("com.draralio.shopping.search.cancel");
        filter.addAction("com.draralio.shopping.shop.cancel");
        filter.addAction("com.draralio.shopping.buy");
        filter.addAction("com.draralio.shopping.inituser");
        filter.addAction("com.draralio.shopping.find");
        filter.addAction("com.draralio.shopping.buy.find");
        filter.addAction("com.draralio.shopping.delect");    
        filter.addAction("com.draralio.shopping.delect.index");
        filter.addAction("com.draralio.shopping.buy.num.delect");
        filter.addAction("com.draralio.shopping.my");
        
        actionReceiver = new MainActionReceiver(this);
        registerReceiver(actionReceiver, filter);
    }

    /**
     * Returns the number of entries in the stored cart list rather than summing anything, and 0
     * when that list is null. For example, two stored product entries give 2.
     */
    public int getCartCount() {
        if (cartData == null) {
            cartData = new DetailCartStore(cache);
        }
        ShopInfo shopInfo = cartData.loadCart();
        List<ShopInfo.ShopResult> results = shopInfo.getListResult(); 
        if (results!=null) {
            return results.size();
        }
        return 0;
    }

    /**
     * The seven statistics actions here must match the branches in StatReceiver.onReceive.
     */
    private void registerStatReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.draralio.shopping.stat.selected.hometop");
        filter.addAction("com.draralio.shopping.stat.selected.recommend");
        filter.addAction("com.draralio.shopping.stat.selected.advert");
        filter.addAction("com.draralio.shopping.stat.selected.product");

        filter.addAction("com.draralio.shopping.stat.find.search");
        filter.addAction("com.draralio.shopping.stat.find.hotkeysearch");
        filter.addAction("com.draralio.shopping.stat.find.category");

        statReceiver = new StatReceiver(this);
        registerReceiver(statReceiver, filter);
    }
    
    /**
     * For example, three cart entries show the badge with the text 3, and an empty cart hides it.
     * cartBadge must already exist, so this works only after onCreate has run createTabView.
     */
    final void refreshCartBadge() {
        int count = getCartCount();
        if (count > 0) {
            cartBadge.setText(count+"");
            cartBadge.setVisibility(View.VISIBLE);    
        } else {
            cartBadge.setVisibility(View.GONE);
        }
    }

    /**
     * The first press shows a toast and records the time. A second press within 2000 ms finishes
     * the activity and ends the process. A press after more than 2 s starts the sequence over.
     */
    private void exitOnDoubleBack() {
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            Toast.makeText(this, R.string.exit_message, Toast.LENGTH_SHORT).show();
            lastBackTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }
    
    /**
     * Replaces the left drawer's content with a new SearchHeader view and attaches the click
     * listener.
     */
    private void setupSearchDrawer() {
        searchDrawer.removeAllViews();
        SearchHeader searchHeader = new SearchHeader(this);
        View view = searchHeader.createView();
        searchDrawer.addView(view);
        bindClickListener(searchDrawer);
    }

    /**
     * pos is a cart row index, or -1 to delete all checked items (see
     * DeleteConfirmDialog.onConfirm).
     */
    public void showDeleteDialog(int pos) {
        confirmDialog = new DeleteConfirmDialog(this,this, "是否要从购物车中删除此商品？", "删除", "取消", topBar, pos);
        confirmDialog.show(bottomBar);    //在bottomBar处显示
    }
    
    /**
     * A user with a non-empty AppState.userNo reaches the page; anyone else is sent to
     * LoginActivity instead.
     */
    public void openPage(Class page) {
        if (!TextUtils.isEmpty(AppState.userNo)) {
            AppUtils.startActivity(this, page);
        } else {
            AppUtils.startActivity(this, LoginActivity.class);
        }
    }

    @Override
    public void onBackPressed()
    {
        Log.i("TT","onBackPressed");
        String action = null;
        // Peeks rather than pops: MainActionReceiver pops the entry itself when it handles the
        // broadcast cancel action.
        if(backStack.size() > 0)
        {
            action = backStack.peek();
            Intent intent = new Intent();
            intent.setAction(action);
            sendBroadcast(intent);
        }
        else
        {
            exitOnDoubleBack();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        initCache();
        initApplication();
        setupNavigationBar(R.id.navigation_bar_ex);
        
        navigationBar.setCenterView(R.drawable.playboy);
        navigationBar.setVisibility(View.GONE);
        // The tab host must be set up with the fragment manager and content container before any
        // addTab call.
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        TabHost.TabSpec specHome = createTabView("精选", R.drawable.hot_home_selector);
        TabHost.TabSpec specFind = createTabView("发现", R.drawable.hot_find_selector);
        // Arguments given only to the CircleHomeFragment tab.
        Bundle bundle = new Bundle();
        bundle.putString("cat", "-1");
        bundle.putString("category_name", "折扣");
        bundle.putBoolean("is_main_tab", true);
        TabHost.TabSpec specDiscount = createTabView("圈子", R.drawable.hot_quanzi_selector);
        TabHost.TabSpec specCart = createTabView("购物车", R.drawable.hot_buy_selector);
        TabHost.TabSpec specMy = createTabView("我的", R.drawable.hot_help_selector);
        // This order fixes the tab indices used elsewhere: 1 is find, 3 is cart and 4 is mine.
        tabHost.addTab(specHome, HomeFragment.class, null);
        tabHost.addTab(specFind, FindFragment.class, null);
        tabHost.addTab(specDiscount, CircleHomeFragment.class, bundle);
        tabHost.addTab(specCart, CartFragment.class, null);
        tabHost.addTab(specMy, MineFragment.class, null);
        registerActionReceiver();
        registerStatReceiver();
        tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
        screenWidth = AppUtils.getScreenWidth(this);
        drawerLayout = (DrawerLayout)findViewById(R.id.drawerlayout);
        searchDrawer = (LinearLayout)findViewById(R.id.drawer_left);
        shopDrawer = (LinearLayout)findViewById(R.id.drawer_right);
        
        // Locking the drawers closed stops swipe gestures; the drawers open only through
        // openDrawer calls in MainActionReceiver.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setFocusableInTouchMode(false);
        
        setupSearchDrawer();
        setupDrawerToggle();

        initApplication();
        setPageName("Main");
        
        // The update check is allowed on any network, not only Wi-Fi.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
        
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        String tabTag = intent.getStringExtra("tag");
        // Switches to the tab whose tag matches the new intent's tag extra.
        tabHost.setCurrentTabByTag(tabTag);
    }
    
    @Override
    public void onResume() {
        super.onResume();

        int currentTab;
        if (tabHost!=null) {
            // A tab index left in application.pendingTabIndex by another screen is applied first,
            // then reset to -1 so it is applied only once.
            if (application.pendingTabIndex >= 0) {
                currentTab = application.pendingTabIndex;
                tabHost.setCurrentTab(currentTab);
                application.pendingTabIndex = -1;
            } 
            currentTab = tabHost.getCurrentTab();
            if (currentTab == 4) {
                FragmentManager fm = getSupportFragmentManager();
                MineFragment fmt = (MineFragment)fm.findFragmentByTag("我的");
                fmt.refreshUserInfo();
            }
            // Closes the shop drawer if another screen asked for that while this one was paused.
            if (application.closeDrawerRequested) {
                application.closeDrawerRequested = false;
                drawerLayout.closeDrawer(shopDrawer);
            }
            // The cart reloads only when the cart tab is showing and the cart was changed
            // elsewhere.
            if (currentTab == 3 && application.cartChanged) {
                application.cartChanged = false;
                FragmentManager fm = getSupportFragmentManager();
                CartFragment fmt = (CartFragment)fm.findFragmentByTag("购物车");
                fmt.loadItems();
            }
        }
        // netHelper is fetched on every resume, before loadUserInfo needs it.
        netHelper = ApiClient.getInstance(this);
        String userNo = AppState.userNo;
        if (!TextUtils.isEmpty(userNo)) {
            // The network is used only when user info is stale; otherwise the badges are redrawn
            // from the cached AppState.messageCount.
            if (application.isUserInfoStale()) {
                loadUserInfo(userNo);
            } else {
                refreshBadges();
            }
        } else {
            refreshBadges();
        }
        
        // A launch intent with sysPush equal to 1 opens the mine tab and the system message
        // screen, but only on the first resume.
        int sysPush = getIntent().getIntExtra("sysPush", 0);
        if (this.firstLaunch && sysPush == 1) {
            this.firstLaunch = false;
            tabHost.setCurrentTab(4);
            Intent intent = new Intent(this, SysMsgActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Applied after the earlier tab changes in this method, so pendingTab wins over them.
        if (pendingTab!=-1) {
            tabHost.setCurrentTab(pendingTab);
            pendingTab = -1;
        }
        refreshCartBadge();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registrations in onCreate.
        unregisterReceiver(actionReceiver);
        unregisterReceiver(statReceiver);
        super.onDestroy();
    }

 
    public void recomClick(View view) {
        AppUtils.startActivity(this, RecommendActivity.class);
    }

    public void updateClick(View view) {
        if (appUpdater == null) {
            appUpdater = new UpdateChecker(this);
        }
        appUpdater.checkUpdate();
    }

    /**
     * Click handler for the mine tab's rows. Portrait and nickname open login or the profile
     * screen; order, collect and message go through openPage's login check; settings opens whether
     * or not the user is logged in.
     */
    public void viewClick(View view) {
        switch (view.getId()) {
            
        case R.id.iv_portriat:
        case R.id.tv_nickname:
            if (TextUtils.isEmpty(AppState.userNo)) {
                AppUtils.startActivity(this, LoginActivity.class);
            } else {
                AppUtils.startActivity(this, PersonInfoActivity.class);
            }
            break;
        case R.id.tv_order:
            openPage(OrderListActivity.class) ;
            break;
        case R.id.tv_collect:
            openPage(MyCollectActivity.class);
            break;
        case R.id.tv_message:
            openPage(SysMsgActivity.class);
            break;
        case R.id.tv_setting:
            AppUtils.startActivity(this, MySettingsActivity.class);
             break;
        default:
            break;
        }
    }
    
}
