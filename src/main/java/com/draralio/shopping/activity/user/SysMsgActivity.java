/*
 * Message-center screen that lists the user's system messages in a paged, pull-to-refresh list.
 * Each onResume rereads the login info and checks the static AppState.userNo. With no user number,
 * it opens login on the first run and closes the screen otherwise. With one, it schedules a
 * first-page refresh and resets the unread count. requestPage builds each page request, and
 * handleMsgInfo applies replies by replacing or appending items and enabling load-more while pages
 * remain.
 */
package com.draralio.shopping.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.login.GoAfterLogin;
import com.draralio.shopping.activity.login.LoginActivity;
import com.draralio.shopping.adapter.MsgListAdapter;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.network.ApiParams;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.type.ErrorInfo;
import com.draralio.shopping.type.LoginInfo;
import com.draralio.shopping.type.MsgInfo;
import com.draralio.shopping.type.MsgInfo.MsgResult;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.widget.XListView;
import com.draralio.widget.XListViewListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import roboguice.inject.InjectView;

/**
 * 消息中心
 */
public class SysMsgActivity extends BaseActvityWithLoadDailog
{
    protected ApiClient dataManager;

    protected Activity activity;

    LoginInfo loginInfo;

    @InjectView(R.id.empty_layout)
    RelativeLayout emptyLayout;

    @InjectView(R.id.empty_text)
    TextView emptyText;
    
    /**
     * UI LISTVIEW
     */
    XListView listView;

    private MsgListAdapter adapter;

    private ImageLoader imageLoader;

    /**
     * The list the adapter is built with in setupListView.
     */
    List<MsgResult> messages = new ArrayList<MsgResult>();

    /**
     * 1-based page counter, compared with the reply's total page count in handleMsgInfo.
     */
    protected int pageIndex = 1;

    /**
     * Sent as a string, so each page asks for up to 15 messages.
     */
    protected final int pageSize = 15;

    protected Handler handler = new Handler();

    public XListViewListener listListener = new SysMsgLoadListener(this);

    /**
     * 首页刷新监听
     */
    protected Response.Listener<MsgInfo> firstPageListener = new SysMsgRefreshListener(this);

    protected Response.Listener<MsgInfo> nextPageListener = new SysMsgLoadMoreListener(this);

    protected Response.ErrorListener errorListener = new SysMsgErrorListener(this, false);

    protected Response.ErrorListener loadMoreErrorListener = new SysMsgErrorListener(this, true);
    
    private Response.Listener<ErrorInfo> unreadResetListener = new UnreadResetListener(this);
    
    private void setupListView()
    {

        if (adapter == null)
        {
            // The adapter is created once and reused if the list is set up again.
            adapter = new MsgListAdapter(this, messages, imageLoader);
        }

        // Looked up here rather than injected, so listView is null until setupListView runs in
        // onCreate.
        listView = (XListView) findViewById(R.id.nearby_list);
        listView.setPullLoadEnable(false);
        listView.setHeaderTimeEnable(false);
        listView.setAdapter(adapter);

        listView.setXListViewListener(listListener);
        listView.setLastRefreshTime(AppUtils.getCurrentTime());
    }

    private void scheduleRefresh()
    {
        // Posted 200 ms later on the activity's Handler instead of running immediately.
        handler.postDelayed(new SysMsgRefreshTask(this), 200);
    }

    /**
     * Resets the unread count for this user number. No loading dialog is shown. Failures go to the
     * same errorListener as the list requests.
     */
    private void resetUnread(String userNo)
    {
        JSONObject params = ApiParams.buildResetUnreadParams(dataManager.buildCommonParams(this), userNo);
        dataManager.addRequest(params, ErrorInfo.class, unreadResetListener, errorListener);
    }
    
    /**
     * Besides building the params, this hides the empty views. It reads loginInfo, which onResume
     * sets, so it must not run before onResume.
     */
    public JSONObject requestPage(int pageIndex)
    {
        emptyText.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        
        // For example, pageIndex 2 sends "2" and "15" as strings along with the user number.
        return ApiParams.buildMessageListParams(dataManager.buildCommonParams(activity),
                loginInfo.getResult().getUserNo(), "" + pageIndex, "" + pageSize);
    }

    protected void handleMsgInfo(MsgInfo msgInfo, boolean isLoadMore)
    {
        List<MsgResult> results = msgInfo.getListResult();

        // A null result list leaves the items and the load-more state unchanged.
        if (results != null)
        {
            if (isLoadMore)
            {
                adapter.appendItems(results);
            } else
            {
                adapter.refreshItems(results);
            }
            
            // The total arrives as a string and is parsed here; a non-numeric value throws
            // NumberFormatException.
            int totalPages = Integer.parseInt(msgInfo.getTotalPage());
            // For example, page 1 of 4 enables load-more, while page 4 of 4 disables it.
            if (pageIndex < totalPages)
            {
                listView.setPullLoadEnable(true);
            } else
            {
                listView.setPullLoadEnable(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.msg_center);
        setupNavigationBar(R.id.navi_layout);
        setTitle("消息");
        setLeftIconButton(null);
        
        dataManager = ApiClient.getInstance(this);
        imageLoader = dataManager.getImageLoader();
        // Sets up what onResume reads through application, which runs after onCreate.
        initApplication();
        setupListView();
        setPageName("sysmsg");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        
        // Reread on every resume, so a login completed on the login screen is picked up when the
        // user returns.
        loginInfo = application.getLoginInfo();
        if (TextUtils.isEmpty(AppState.userNo))
        {
            // firstRun is cleared before login opens. Returning here still logged out on a later
            // resume therefore closes the screen instead of reopening login.
            if (AppState.firstRun)
            {
                AppState.firstRun = false;
                // Passed to LoginActivity in the bundle under GoAfterLogin.simpleName.
                GoAfterLogin go = new GoAfterLogin(null);
                Bundle data = new Bundle();
                data.putParcelable(GoAfterLogin.simpleName, go);
                AppUtils.startActivity(SysMsgActivity.this, LoginActivity.class, data);
            }else
            {
                finish();
            }
        } else
        {
            scheduleRefresh();
            
            // Sent right away, while the list refresh still waits on its 200 ms delay.
            resetUnread(AppState.userNo); 
        }
    }

}
