/*
 * Shows the find screen, a strip of category tabs whose selected tab's goods fill a two-per-row
 * list. On first creation it posts a category request through the shared ApiClient.
 * FindResponseListener then stores the result in categories and hands it to the FindTabController,
 * whose tab callback calls loadCategory and updatePullMode. When the view is rebuilt with
 * categories already loaded, the existing controller rebuilds the tabs and no new request is made.
 * requestManager is set in onCreateView, so that method must run before onActivityCreated.
 */
package com.draralio.shopping.activity.find;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.google.inject.Inject;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.MainActivity;
import com.draralio.shopping.activity.category.SecondCategoryAdapter;
import com.draralio.shopping.activity.findtab.FindTabController;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.base.BaseNavigationFragment;
import com.draralio.shopping.type.FindItem;
import com.draralio.shopping.type.FindListInfo;
import com.draralio.shopping.type.SecondInfo;
import com.draralio.shopping.type.SecondItem;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.shopping.utils.ToastManager;
import com.draralio.widget.XListView;
import com.draralio.widget.XListViewListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import roboguice.inject.InjectView;

public class FindFragment extends BaseNavigationFragment {

    @Inject
    ToastManager mToast;
    @InjectView(R.id.lv_first_category)
    XListView listView;
    private SecondCategoryAdapter listAdapter;
    @InjectView(R.id.layout_search_bar)
    LinearLayout searchBar;
    Activity activity;
    private ApiClient requestManager;
    @InjectView(R.id.category_tab_container)
    LinearLayout listContainer;
    List<FindItem> categories;
    FindTabController presenter;

    /**
     * Backing list shared with listAdapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    List<SecondItem> items = new ArrayList<SecondItem>();

    /**
     * Each listener is built once per fragment and holds it, so request callbacks reach this
     * instance's fields.
     */
    private Response.Listener<FindListInfo> successListener = new FindResponseListener(this);
    private Response.ErrorListener errorListener = new FindErrorListener(this);
    private XListViewListener refreshListener = new FindRefreshListener(this);

    /**
     * Common params plus the command and requestType that ask for the category type list; a
     * JSONException is only logged, and the params built so far are returned.
     */
    private JSONObject buildCategoryRequest() {
        JSONObject json = requestManager.buildCommonParams(this.getActivity());
        try {
            json.put("command", "itemType");
            json.put("requestType", "typeList");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * page indexes categories directly, so it must lie in 0..size-1; pending pull animations are
     * stopped before the rows are swapped.
     */
    void loadCategory(int page) {
        listView.stopRefresh();
        listView.stopLoadMore();
        items.clear();
        fillItems(categories.get(page));
        listAdapter.notifyDataSetChanged();
    }

    // Groups the goods two per row; adds an empty row when there are none
    private void fillItems(FindItem feed) {
        List<SecondInfo> goodsList = feed.getGoods();
        SecondItem entry = null;
        // Example: five goods make indices 0, 2 and 4 open new rows, so three rows hold 2, 2 and 1
        // items.
        for (int i = 0; i < goodsList.size(); i++) {
            SecondInfo info = goodsList.get(i);
            if (i % 2 == 0) {
                entry = new SecondItem();
                items.add(entry);
            }
            entry.getItemLists().add(info);
        }
        if (items.size() == 0) {
            SecondItem emptyEntry = new SecondItem();
            emptyEntry.setContent(false);
            items.add(emptyEntry);
        }
    }

    // Pulling stays disabled on every tab
    final void updatePullMode() {
        if (presenter.isFirstTab()) {
            listView.setPullRefreshEnable(false);
            listView.setPullLoadEnable(false);
        } else if (presenter.isLastTab()) {
            listView.setPullLoadEnable(false);
            listView.setPullRefreshEnable(false);
        } else {
            listView.setPullRefreshEnable(false);
            listView.setPullLoadEnable(false);
        }        
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.getActivity().setTitle("");
        this.activity = this.getActivity();
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);

        listView.setHeaderTimeEnable(false);
        listView.setMovePullRefresh(false);
        listView.setUpTextView(AppUtils.getString(getActivity(), R.string.load_pre));
        listView.setNextTextView(AppUtils.getString(getActivity(), R.string.load_next));

        // The adapter outlives view recreation; it is rebound to the new list view together with
        // the refresh listener.
        if (listAdapter == null) {
            listAdapter = new SecondCategoryAdapter(getActivity(), items, requestManager.getImageLoader());
        }
        listView.setAdapter(listAdapter);
        listView.setXListViewListener(refreshListener);
        // categories stays null until a successful response, so after a failed or pending request
        // the next recreation sends the request again with a new presenter.
        if (categories == null) {
            presenter = new FindTabController(this.getActivity());
            ((MainActivity) this.getActivity()).showLoading();
            requestManager.addRequest(buildCategoryRequest(), FindListInfo.class, successListener, errorListener);
        } else {
            // Rebuilds the tabs into the new container from the cached categories, using the
            // presenter made on the first pass.
            presenter.setItems(categories, listContainer, false);
        }

        searchBar.setOnClickListener(new SearchClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.find_tab_layout, null);
        setupNavigationBar(view, R.id.navigation_title_layout);
        setTitle("发现");
        // requestManager is assigned here and read in onActivityCreated and buildCategoryRequest,
        // so this order is required.
        requestManager = ApiClient.getInstance(this.getActivity());
        return view;
    }
}
