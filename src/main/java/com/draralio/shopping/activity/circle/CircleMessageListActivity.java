/*
 * Shows a paged list of the user's own topics of one kind: published, replied or collected. The
 * kind comes from the "clickId" extra that MyCircleActivity sets. onCreate maps that id to
 * requestType, title, header icon and empty text, then wires the XListView to a
 * CircleMessageAdapter with pull-to-load on and pull-to-refresh off. Each onStart resets to page 1
 * and requests again, and onLoadMore asks for the next page. Replies go to
 * CircleMessageListListener and CircleMessageListErrorListener, both built with this activity;
 * listView, contentLayout, adapter and pageIndex are left package-visible alongside them.
 */
package com.draralio.shopping.activity.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.draralio.shopping.R;
import com.draralio.shopping.adapter.CircleMessageAdapter;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.app.MiaiApplication;
import com.draralio.shopping.type.CircleMessageListInfos;
import com.draralio.widget.XListView;
import com.draralio.widget.XListViewListener;

import org.json.JSONException;
import org.json.JSONObject;

import roboguice.inject.InjectView;

/**
 * 我发表的、我回复的、我收藏的列表界面
 */
public class CircleMessageListActivity extends BaseActvityWithLoadDailog
                                       implements XListViewListener {

    /** 请求类型 */
    private String requestType;

    /** 主体内容 */
    @InjectView(R.id.circle_message_list)
    XListView          listView;
    @InjectView(R.id.empty_layout)
    LinearLayout contentLayout;
    @InjectView(R.id.header_icon)
    private ImageView headerIcon;
    @InjectView(R.id.empty_text)
    private TextView  emptyText;
    @InjectView(R.id.group_action)
    private Button    actionButton;

    private int       clickId;

    private ApiClient requester;

    /** 列表 */
    CircleMessageAdapter adapter;
    /**
     * Page numbers sent to the server start at 1; the initial 0 is never sent, because onStart
     * sets 1 before the first request.
     */
    int              pageIndex    = 0;
    /**
     * Sent as "maxResult", so each page asks for at most 10 topics.
     */
    private final int                 pageSize     = 10;
    private Response.Listener<CircleMessageListInfos> successListener      = new CircleMessageListListener(this);
    private Response.ErrorListener    errorListener  = new CircleMessageListErrorListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_message_list);
        setupNavigationBar(R.id.layout_header);
        setLeftIconButton(null);

        // Runs after setContentView because it sets the icon and text of injected views.
        applyListType();

        // The inherited application field must be set here, since requestList reads the login info
        // through it and first runs from onStart, after onCreate.
        application = (MiaiApplication) getApplication();
        requester = ApiClient.getInstance(this);

        listView.setPullLoadEnable(true);
        listView.setHeaderTimeEnable(false);
        listView.setPullRefreshEnable(false);

        adapter = new CircleMessageAdapter(this);
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);

        listView.setVisibility(View.GONE);
        listView.setOnItemClickListener(new TopicItemClickListener(this));

        actionButton.setOnClickListener(new BackToMainClickListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart also runs when the user comes back from another screen, so the list reloads from
        // page 1 each time it becomes visible.
        pageIndex = 1;
        requestList();
    }

    /**
     * 获取列表内容
     */
    private void requestList() {
        // Adds the topic command, list kind, user number and paging to the shared common params. A
        // JSONException is only logged, and then no request is queued.
        JSONObject params = requester.buildCommonParams(this);
        try {
            params.put("command", "topic");
            params.put("requestType", requestType);
            params.put("userNo", application.getLoginInfo().getResult().getUserNo());
            params.put("pageIndex", pageIndex);
            params.put("maxResult", pageSize);
            requester.addRequest(params, CircleMessageListInfos.class, successListener, errorListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void applyListType() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Needs the "clickId" extra whenever extras exist, because the cast result is unboxed
            // to int. MyCircleActivity puts the id of the tapped row here.
            clickId = (Integer) extras.get("clickId");

            // A zero or unmatched id leaves requestType null and the title, icon and empty text
            // unchanged.
            if (clickId != 0) {
                switch (clickId) {
                    case R.id.my_publish_layout:
                        requestType = "myPublishList";
                        setTitle("我发表的");
                        headerIcon.setBackgroundResource(R.drawable.icon_mycircle_excel);
                        emptyText.setText("还没有发表的话题");
                        break;
                    case R.id.my_reply_layout:
                        requestType = "myReplyList";
                        setTitle("我回复的");
                        headerIcon.setBackgroundResource(R.drawable.icon_mycircle_reply);
                        emptyText.setText("还没有回复的话题");
                        break;
                    case R.id.my_collect_layout:
                        requestType = "myCollectList";
                        setTitle("我收藏的");
                        headerIcon.setBackgroundResource(R.drawable.icon_mycircle_collect);
                        emptyText.setText("还没有收藏的话题");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    // BEGIN XListViewListener callbacks
    @Override
    public void onRefresh() {
        // A refresh starts over at page 1 instead of advancing.
        pageIndex = 1;
        requestList();
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request is sent. For example, after pages 1 and 2
        // have been asked for, this sends pageIndex 3.
        pageIndex++;
        requestList();
    }
    // END XListViewListener callbacks
}
