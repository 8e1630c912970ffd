/*
 * Shows the user's circle reminders in a paged list and tells the server to mark them all read as
 * soon as the screen opens. onCreate sets up the XListView with pull-to-load only, asks for page 1
 * of "warnList" and then sends "updateWarn2Read". Both requests go through ApiClient, each with
 * its own success listener and a shared error listener, and all three listeners are built with
 * this activity. onLoadMore and onRefresh change pageIndex and request the list again.
 */
package com.draralio.shopping.activity.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.draralio.shopping.R;
import com.draralio.shopping.adapter.CircleRemindAdapter;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.app.MiaiApplication;
import com.draralio.shopping.type.CircleRemindInfos;
import com.draralio.shopping.type.ErrorInfo;
import com.draralio.widget.XListView;
import com.draralio.widget.XListViewListener;

import org.json.JSONException;
import org.json.JSONObject;

import roboguice.inject.InjectView;

/**
 * 圈子提醒列表
 */
public class CircleRemindActivity extends BaseActvityWithLoadDailog implements XListViewListener {

    /** 主体内容 */
    @InjectView(R.id.circle_message_list)
    XListView                 listView;
    @InjectView(R.id.remind_empty_layout)
    LinearLayout              contentLayout;

    /** 列表 */
    private ApiClient                                 requester;
    CircleRemindAdapter                               adapter;
    /**
     * Starts at 0 so the increment in onCreate makes the first request ask for page 1.
     */
    int                                               pageIndex        = 0;
    private final int                                 pageSize         = 10;
    private Response.Listener<CircleRemindInfos>      listListener      = new CircleRemindResponseListener(this);
    private Response.ErrorListener                    errorListener     = new CircleRemindErrorListener(this);
    /**
     * The mark-read reply is parsed as an ErrorInfo, not as a reminder list.
     */
    private Response.Listener<ErrorInfo>              markReadListener  = new CircleRemindActionResponseListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_remind_list);
        setupNavigationBar(R.id.layout_header);
        setLeftIconButton(null);
        setTitle("提醒");

        application = (MiaiApplication) getApplication();
        requester = ApiClient.getInstance(this);

        listView.setPullLoadEnable(true);
        listView.setHeaderTimeEnable(false);
        listView.setPullRefreshEnable(false);

        adapter = new CircleRemindAdapter(this);
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);

        listView.setVisibility(View.GONE);
        listView.setOnItemClickListener(new CircleRemindItemClickListener(this));

        // Unlike the topic list screen, the first page is loaded once in onCreate, not on every
        // start, so coming back to this screen does not reload it.
        pageIndex++;
        requestRemindList();

        // Sent right after the list request, without waiting for its reply, so nothing here orders
        // the two replies.
        markAllRead();
    }

    /**
     * 获取圈子提醒列表
     */
    private void requestRemindList() {
        // A JSONException is only logged, and then no request is queued.
        JSONObject params = requester.buildCommonParams(this);
        try {
            params.put("command", "group");
            params.put("requestType", "warnList");
            params.put("userNo", application.getLoginInfo().getResult().getUserNo());
            params.put("pageIndex", pageIndex);
            params.put("maxResult", pageSize);
            requester.addRequest(params, CircleRemindInfos.class, listListener, errorListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 标记所有提醒已读
     */
    private void markAllRead() {
        JSONObject params = requester.buildCommonParams(this);
        try {
            params.put("command", "group");
            // Carries no paging fields, so it covers all of the user's reminders, not just the
            // loaded page.
            params.put("requestType", "updateWarn2Read");
            params.put("userNo", application.getLoginInfo().getResult().getUserNo());
            requester.addRequest(params, ErrorInfo.class, markReadListener, errorListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // BEGIN XListViewListener callbacks
    @Override
    public void onRefresh() {
        // A refresh starts over at page 1.
        pageIndex = 1;
        requestRemindList();
    }

    @Override
    public void onLoadMore() {
        // For example, after page 1 has been requested this asks for page 2.
        pageIndex++;
        requestRemindList();
    }
    // END XListViewListener callbacks
}
