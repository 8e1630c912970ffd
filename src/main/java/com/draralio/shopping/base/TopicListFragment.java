package com.draralio.shopping.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.google.inject.Inject;
import com.draralio.shopping.R;
import com.draralio.shopping.adapter.TopicListAdapter;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.MiaiApplication;
import com.draralio.shopping.type.TopicList;
import com.draralio.shopping.type.UserGroupInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.shopping.utils.ToastManager;
import com.draralio.widget.XListView;
import com.draralio.widget.XListViewListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 话题列表
 *
 */
public class TopicListFragment extends Fragment implements XListViewListener {
    XListView listView;
    LinearLayout emptyView;

    TopicListAdapter topicAdapter;
    private ApiClient requestHelper;
    private MiaiApplication app;
    @Inject
    private ToastManager mToast;
    /**
     * Start of the 2000 ms window that throttles visibility-driven fetches.
     */
    private long lastRefreshTime;

    /**
     * Counts from 1. onRefresh resets it to 1; onLoadMore advances it before sending the request.
     */
    int pageIndex = 1;
    int pageSize = 10;

    private String orderDir = "desc";
    /**
     * Set to 1 on every request; setUserVisibleHint only fetches while it is 0.
     */
    int loading = 0;

    private Response.Listener<TopicList> topicListener = new TopicListResponseListener(this);
    private Response.ErrorListener topicErrorListener = new TopicErrorResponseListener(this);
    ViewPager pager;

    Reloadable scrollResetCallback;
    private int tabType;
    UserGroupInfo group;
    private String groupId;
    private String orderBy;

    /**
     * Used when the system recreates the fragment; pager, group, groupId and orderBy are left
     * unset.
     */
    public TopicListFragment() {
        super();
    }

    /**
     * The lint suppression allows a non-default constructor. Its arguments live only on this
     * instance and are lost on recreation.
     */
    @SuppressLint("ValidFragment")
    public TopicListFragment(ViewPager pager, int tabType, UserGroupInfo group) {
        this(pager, tabType, group, null);
    }

    @SuppressLint("ValidFragment")
    public TopicListFragment(ViewPager pager, int tabType, UserGroupInfo group, Reloadable scrollResetCallback) {
        this.pager = pager;
        this.tabType = tabType;
        this.group = group;
        this.groupId = group.getId();
        // 0 gives latest and 1 gives hot; any other value leaves orderBy null.
        if (tabType == 0) {
            this.orderBy = "latest";
        } else if (tabType == 1) {
            this.orderBy = "hot";
        }
        this.scrollResetCallback = scrollResetCallback;
    }

    /**
     * Lists the topics of another group from the next request on.
     */
    public void setGroup(UserGroupInfo group) {
        this.group = group;
        this.groupId = group.getId();
    }

    private JSONObject buildTopicRequest() {
        JSONObject jsonParams = requestHelper.buildCommonParams(getActivity());
        try {
            jsonParams.put("command", "topic");
            jsonParams.put("requestType", "list");
            // "-1" stands for all groups, so no id is sent.
            if (!("-1").equals(this.groupId)) {
                jsonParams.put("id", this.groupId);
            }
            // userNo is sent only when login info and its result both exist.
            if (app.getLoginInfo() != null && app.getLoginInfo().getResult() != null) {
                String userNo = app.getLoginInfo().getResult().getUserNo();
                jsonParams.put("userNo", userNo);
            }
            // Sent as numbers here, unlike the string values in the group request.
            jsonParams.put("pageIndex", pageIndex);
            jsonParams.put("maxResult", pageSize);
            jsonParams.put("orderBy", orderBy);
            jsonParams.put("orderDir", orderDir);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonParams;
    }

    /**
     * Rounds to nearest: 165 dp at density 3.0 gives 495 + 0.5, which truncates to 495.
     */
    public int dpToPx(Context context, float dp) {
        return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loading = 1;
        requestHelper.addRequest(buildTopicRequest(), TopicList.class, topicListener, topicErrorListener);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loading = 1;
        requestHelper.addRequest(buildTopicRequest(), TopicList.class, topicListener, topicErrorListener);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic, container, false);
        app = (MiaiApplication) getActivity().getApplication();
        listView = (XListView) view.findViewById(R.id.lv);
        emptyView = (LinearLayout) view.findViewById(R.id.listEmpty);
        requestHelper = ApiClient.getInstance(getActivity());

        topicAdapter = new TopicListAdapter(getActivity(), requestHelper.getImageLoader());
        listView.setAdapter(topicAdapter);
        topicAdapter.setListener(new TopicListAdapterListener(this));

        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        // Starts with load-more off and pull-to-refresh on.
        listView.setPullLoadEnable(false);
        listView.setHeaderTimeEnable(false);
        listView.setPullRefreshEnable(true);
        listView.circleMode = true;

        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // The in-group branch dereferences pager without a check, so in-group lists need a pager.
        if (group == null || ("-1".equals(group.getId()))) {
            int height = windowManager.getDefaultDisplay().getHeight();
            if (pager != null) {
                listView.getLayoutParams().height = height - dpToPx(getActivity(), 165); //减去底部tab与tag的高度
            }
        } else {
            //群内话题 与ViewPager同高
            listView.getLayoutParams().height = pager.getLayoutParams().height;
        }

        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new TopicItemClickListener(this));
        listView.setCircleFragmentScrollListener(new RefreshForwarder(this));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, any further request would carry null listeners.
        topicErrorListener = null;
        topicListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        topicAdapter.release();
        AppUtils.trackPage(this);
    }

    @Override
    public void onResume() {
        AppUtils.trackPage(this);
        // Releases the adapter before every resume. The refresh runs only once onCreateView has
        // set requestHelper.
        if (topicAdapter != null) topicAdapter.release();
        super.onResume();
        if (requestHelper != null)
            onRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Fetches page 1 again when the tab becomes visible: at most once per 2000 ms, only while
        // loading is 0 and an activity is attached.
        if (loading == 0 && System.currentTimeMillis() - lastRefreshTime > 2000 && isVisibleToUser
                && getActivity() != null) {
            lastRefreshTime = System.currentTimeMillis();
            pageIndex = 1;
            loading = 1;
            requestHelper.addRequest(buildTopicRequest(), TopicList.class, topicListener, topicErrorListener);
        }
    }
}
