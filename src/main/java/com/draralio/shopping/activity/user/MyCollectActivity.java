/*
 * Paged favorites list in an XListView. Each resume posts a RefreshRunnable 200 ms later, and the
 * refresh and load-more listeners hand replies to appendItems, which replaces or extends items and
 * enables pull-to-load only while pages remain. Edit mode shows the bottom bar and switches the
 * CollectAdapter into check mode. The package-visible methods here count and join checked ids,
 * send the cancel request and drop checked rows locally. Page requests carry the user number from
 * the login info and a page size of 15.
 */
package com.draralio.shopping.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.draralio.shopping.R;
import com.draralio.shopping.adapter.CollectAdapter;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.network.ApiParams;
import com.draralio.shopping.type.CollectInfo;
import com.draralio.shopping.type.CollectItemInfo;
import com.draralio.shopping.type.LoginInfo;
import com.draralio.shopping.type.MyCollectInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.widget.XListView;
import com.draralio.widget.XListViewListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import roboguice.inject.InjectView;

public class MyCollectActivity extends BaseActvityWithLoadDailog
{

    protected ApiClient apiClient;
    /**
     * Set to this in onCreate. buildCollectRequest reads it, so page requests can only be built
     * after onCreate.
     */
    protected Activity activity;
    protected LoginInfo loginInfo;
    private CollectAdapter adapter;
    private ImageLoader imageLoader;
    List<CollectItemInfo> items = new ArrayList<CollectItemInfo>();
    XListView listView;

    /**
     * A 1-based page counter; appendItems compares it with the reply's total page count.
     */
    protected int currentPage = 1;
    protected final int pageSize = 15;
    protected Handler handler = new Handler();

    public XListViewListener pullListener = new PagingListener(this);

    @InjectView(R.id.rootLayout)
    RelativeLayout rootLayout;

    @InjectView(R.id.editButton)
    private Button editButton;

    @InjectView(R.id.bottomBar)
    private LinearLayout bottomBar;

    @InjectView(R.id.deleteButton)
    private Button deleteButton;

    protected Response.Listener<MyCollectInfo> refreshSuccessListener = new RefreshResponseListener(this);
    protected Response.Listener<MyCollectInfo> loadMoreSuccessListener = new LoadMoreResponseListener(this);
    /**
     * Both use LoadErrorListener and differ only in the flag, which is true for the load-more
     * variant.
     */
    protected Response.ErrorListener errorListener = new LoadErrorListener(this, false);
    protected Response.ErrorListener loadMoreErrorListener = new LoadErrorListener(this, true);
    private Response.Listener<CollectInfo> cancelSuccessListener = new CollectResponseListener(this);

    final void cancelCollect(String itemIds, String userNo)
    {
        showLoading();
        JSONObject json = apiClient.buildCommonParams(this);
        json = ApiParams.favoriteActionParams(json, itemIds, userNo, "cancel");
        apiClient.addRequest(json, CollectInfo.class, cancelSuccessListener, errorListener);
    }

    final void showEditMode()
    {
        bottomBar.setVisibility(View.VISIBLE);
        // The adapter is switched to check mode and the list is redrawn so that the rows can show
        // their checkboxes.
        adapter.setCheckMode(true);
        adapter.notifyDataSetChanged();
    }

    final void hideEditMode()
    {
        bottomBar.setVisibility(View.GONE);
        adapter.setCheckMode(false);
        adapter.notifyDataSetChanged();
    }

    private void setupEditButton()
    {
        editButton.setOnClickListener(new EditToggleClickListener(this));
    }

    private void setupListView()
    {
        // The adapter is created only once, over items, so later changes to items need just
        // notifyDataSetChanged.
        if (adapter == null)
            adapter = new CollectAdapter(this, items, imageLoader);

        listView = (XListView) findViewById(R.id.collectListView);
        // Pull-to-load starts off; appendItems turns it on once a reply shows that more pages
        // exist.
        listView.setPullLoadEnable(false);
        listView.setHeaderTimeEnable(false);
        listView.setAdapter(adapter);
        listView.setXListViewListener(pullListener);
        listView.setLastRefreshTime(AppUtils.getCurrentTime());
    }

    private void setupDeleteButton()
    {
        deleteButton.setOnClickListener(new DeleteClickListener(this));
    }

    final int countChecked()
    {
        int count = 0;
        for (CollectItemInfo item : items)
        {
            CheckBox cb = item.getCheckBox();
            // Items without a checkbox count as unchecked.
            if (cb != null && cb.isChecked())
                count++;
        }
        return count;
    }

    final String getCheckedIds()
    {
        String ids = "";
        for (CollectItemInfo item : items)
        {
            CheckBox cb = item.getCheckBox();
            if (cb != null && cb.isChecked())
                ids += item.getResult().getId() + ",";
        }
        return ids.substring(0, ids.length() - 1);
    }

    /**
     * The request for page pageNo (1-based).
     */
    public JSONObject buildPageRequest(int pageNo)
    {
        return buildCollectRequest(pageNo);
    }

    public void setupTopBarEdit()
    {
        setRightTextButton(new EditToggleClickListener(this), "编辑");
    }

    protected void appendItems(MyCollectInfo result, boolean append)
    {
        // A null list leaves items and the pull state unchanged. With append false the rows are
        // replaced, as on a refresh; with append true the new rows go at the end.
        List<MyCollectInfo.Result> collectList = result.getListResult();
        if (collectList != null)
        {
            if (!append)
                this.items.clear();

            for (MyCollectInfo.Result  collect: collectList)
            {
                CollectItemInfo item = new CollectItemInfo();
                item.setResult(collect);
                this.items.add(item);
            }
            adapter.notifyDataSetChanged();

            // totalPage arrives as a string and is parsed. For example, currentPage 1 and
            // totalPage 3 enable pull-to-load, while 3 and 3 turn it off.
            int totalPage = Integer.parseInt(result.getTotalPage());
            if (currentPage < totalPage)
                listView.setPullLoadEnable(true);
            else
                listView.setPullLoadEnable(false);
        }
    }

    public void initViews()
    {
        setContentView(R.layout.collect_layout);
        setupNavigationBar(R.id.navigationBar);
        setTitle("收藏列表");
        setupTopBarEdit();
        setupDeleteButton();
    }

    public JSONObject buildCollectRequest(int pageNo)
    {
        // pageNo and pageSize are sent as strings, such as "2" and "15", and loginInfo must hold a
        // result with a user number.
        return ApiParams.favoriteListParams(apiClient.buildCommonParams(activity),loginInfo.getResult().getUserNo(),pageNo+"",pageSize+"");
    }

    public void removeChecked()
    {
        List<CollectItemInfo> unselected = new ArrayList<CollectItemInfo>();
        for (CollectItemInfo item : items)
        {
            if (item.getCheckBox() == null || !item.getCheckBox().isChecked())
                unselected.add(item);
        }
        items.clear();
        items.addAll(unselected);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activity = this;
        // initViews sets the layout before setupListView looks up collectListView. loginInfo and
        // apiClient are ready before the first refresh is posted from onResume.
        initViews();
        setLeftIconButton(null);
        apiClient = ApiClient.getInstance(this);
        imageLoader = apiClient.getImageLoader();
        initApplication();

        loginInfo = application.getLoginInfo();
        setupListView();
        setPageName("collectList");
        setupEditButton();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Posts a RefreshRunnable on the handler 200 ms after every resume, including the first.
        handler.postDelayed(new RefreshRunnable(this), 200);
    }
}
