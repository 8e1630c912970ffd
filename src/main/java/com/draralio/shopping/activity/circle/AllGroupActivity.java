/*
 * Activity that shows a paged list of all groups in an XListView, backed by a UserGroupAdapter.
 * Pull-to-refresh is disabled in onCreate, so pages arrive only through load-more. onRefresh and
 * onLoadMore set or advance pageIndex and then call loadGroups. loadGroups sends a "group/list"
 * request through ApiClient, and the result goes to the response and error listener objects, which
 * are built with this activity.
 */
package com.draralio.shopping.activity.circle;

import android.os.Bundle;

import com.android.volley.Response;
import com.draralio.shopping.R;
import com.draralio.shopping.adapter.UserGroupAdapter;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.type.GroupInfoList;
import com.draralio.widget.XListView;
import com.draralio.widget.XListViewListener;

import org.json.JSONException;
import org.json.JSONObject;

import roboguice.inject.InjectView;

public class AllGroupActivity extends BaseActvityWithLoadDailog implements
		XListViewListener {
	@InjectView(R.id.groupListView)
	XListView listView;
	/**
	 * Starts at 0; the first load-more raises it to 1 before any request is sent.
	 */
	private int pageIndex = 0;
	/**
	 * Sent as maxResult, so each request asks for at most 10 groups.
	 */
	private final int pageSize = 10;
	UserGroupAdapter adapter;

	/**
	 * Stays null until onCreate, so loadGroups must not run before then.
	 */
	private ApiClient requestHelper;

	private void loadGroups() {
		JSONObject jsonObject = requestHelper.buildCommonParams(this);
		try {
			jsonObject.put("command", "group");
			jsonObject.put("requestType", "list");
			jsonObject.put("pageIndex", pageIndex);
			jsonObject.put("maxResult", pageSize);
			requestHelper.addRequest(jsonObject, GroupInfoList.class,
					groupListener, errorListener);
		} catch (JSONException e) {
			// If building the JSON fails, the request is never queued and the list stays
			// unchanged.
			e.printStackTrace();
		}
	}

	/**
	 * Field initializers run at construction, so these listeners exist before onCreate calls
	 * loadGroups.
	 */
	private Response.Listener<GroupInfoList> groupListener = new AllGroupResponseListener(
			this);

	private Response.ErrorListener errorListener = new AllGroupErrorListener(
			this);

	@Override
	public void onRefresh() {
		// Resets paging to 1, not 0. For example, after pages 1 and 2 have loaded, a refresh asks
		// for page 1 again.
		pageIndex = 1;
		loadGroups();
		
	}

	@Override
	public void onLoadMore() {
		// From the start, two load-mores request pageIndex 1 and then 2, each with maxResult 10.
		pageIndex++;
		loadGroups();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_groups_activity);
		setupNavigationBar(R.id.layout_title_bar);
		setLeftIconButton(null);
		setTitle("所有小组");
		// Must be set before the list can fire load-more, because loadGroups uses it.
		requestHelper = ApiClient.getInstance(this);

		listView.setPullLoadEnable(true);
		listView.setHeaderTimeEnable(false);

		listView.setPullRefreshEnable(false);
		adapter = new UserGroupAdapter(this);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new AllGroupItemClickListener(this));

	}

}
