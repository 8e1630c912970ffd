/*
 * Software-recommendation screen with a paged, pull-to-refresh list. setupList schedules a first
 * refresh 200 ms after creation while the adapter is empty. buildRecommendParam makes the request
 * body for a given page. handleRecommendList applies a page's result, replacing or appending items
 * and enabling load-more while pages remain. pageIndex is the shared page counter that
 * handleRecommendList compares against the total.
 */
package com.draralio.shopping.activity.user;

import android.os.Bundle;
import android.os.Handler;

import com.android.volley.Response;
import com.google.inject.Inject;
import com.draralio.shopping.R;
import com.draralio.shopping.adapter.recommend.RecommendAdapter;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.type.RecommendInfo;
import com.draralio.shopping.type.RecommendList;
import com.draralio.shopping.utils.ToastManager;
import com.draralio.widget.XListView;
import com.draralio.widget.XListViewListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import roboguice.inject.InjectView;

/**
 * 软件推荐
 */
public class RecommendActivity extends BaseActvityWithLoadDailog
{
    ApiClient dataManager;

    /**
     * Sent as the maxResult string, so each page asks for up to 20 items.
     */
    private final String pageSize = "20";

    @InjectView(R.id.nearby_list)
    XListView listView;

    private RecommendAdapter adapter;
    
	/**
	 * 1-based page counter. It must already equal the page just loaded when handleRecommendList
	 * runs.
	 */
	protected int pageIndex = 1; 
	
	private Handler handler = new Handler();

    protected XListViewListener listListener = new RecommendLoadListener(this);

    /**
     * 首页刷新监听
     */
    protected Response.Listener<RecommendList> firstPageListener = new RecommendRefreshListener(this);

    protected Response.Listener<RecommendList> nextPageListener = new RecommendLoadMoreListener(this);
 
    Response.ErrorListener errorListener = new RecommendErrorListener(this, false);

    Response.ErrorListener loadMoreErrorListener = new RecommendErrorListener(this, true);
    
    @Inject
    ToastManager mToast;

    /**
     * Adds the command, request type and paging fields to the common params. For example,
     * pageIndex 3 gives "pageIndex":"3" and "maxResult":"20". A JSONException is printed and the
     * params are returned as far as they were built.
     */
    final JSONObject buildRecommendParam(int pageIndex)
    {
        JSONObject params = dataManager.buildCommonParams(this);

        try
        {
            params.put("command", "software");
            params.put("requestType", "recommendList");
            params.put("pageIndex", "" + pageIndex);
            params.put("maxResult", pageSize);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        return params;
    }

    private void setupList()
    {
        if (adapter == null)
        {
            adapter = new RecommendAdapter(this, dataManager.getImageLoader());
        }
        listView.setAdapter(adapter);

        // Load-more starts off; handleRecommendList turns it on once a reply shows more pages.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);

        listView.setHeaderTimeEnable(false);

        listView.setXListViewListener(listListener);

        if (adapter.isEmpty())
        {
            // The first refresh is posted 200 ms later instead of running at once, and only while
            // the adapter has no items.
            handler.postDelayed(new RecommendRefreshTask(this), 200);
        }
    }

    /**
     * 处理软件推荐的结果
     */
    protected void handleRecommendList(RecommendList recommendList, boolean isLoadMore)
    {
        List<RecommendInfo> recommends = recommendList.getGoods();

        // A null goods list leaves both the items and the load-more state unchanged.
        if (recommends != null)
        {
            if (isLoadMore)
            {
                adapter.addItems(recommends);
            } else
            {
                adapter.setItems(recommends);
            }

            // 分页
            int total = recommendList.getTotalPage();

            // For example, page 1 of 3 enables load-more, while page 3 of 3 disables it.
            if (pageIndex < total)
            {
            	listView
                        .setPullLoadEnable(true);
            } else
            {
            	listView
                        .setPullLoadEnable(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        dataManager = ApiClient.getInstance(this);
        setContentView(R.layout.recommend);

        setupNavigationBar(R.id.navi_layout);
        setLeftIconButton(null);
        setTitle("软件推荐");
        setupList();
        setPageName("recommend");
    }

}
