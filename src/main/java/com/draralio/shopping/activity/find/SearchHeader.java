/*
 * Builds a search header view with an input, a button and a hot-search list, and wires listeners
 * that share this object's fields. createView must run before any listener fires, because it
 * assigns listView, searchInput and searchButton. Searches leave as broadcasts carrying the typed
 * text. The hot list is filled by requests sent through ApiClient, whose responses append goods to
 * the adapter.
 */
package com.draralio.shopping.activity.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.category.HotSearchAdapter;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.type.SearchItem;
import com.draralio.shopping.type.SearchList;
import com.draralio.shopping.utils.ToastManager;
import com.draralio.widget.XListView;
import com.draralio.widget.XListViewListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchHeader {
	private Handler handler = new Handler();
	Context context;
	private Activity activity;
	LayoutInflater inflater;
	protected ApiClient store;
	protected ToastManager toaster;
	protected XListView listView;
	EditText searchInput;
	private HotSearchAdapter adapter;
	TextView searchButton;
        
	/**
	 * Refresh and load-more have separate success listeners so that each stops its own list
	 * animation; both share one error listener.
	 */
	protected Response.Listener<SearchList> successListener = new SearchResponseListener(this);

	protected Response.Listener<SearchList> loadMoreListener = new SearchLoadMoreListener(this);

	protected Response.ErrorListener errorListener = new SearchErrorListener(this);

	protected XListViewListener loadListener = new SearchRefreshListener(this);
        
	public SearchHeader(Context context) {
		this.context = context;
		this.store = ApiClient.getInstance(context);
		this.toaster = new ToastManager(context);
		this.inflater = LayoutInflater.from(context);
	}

	private void bindListeners() {
		this.searchInput.addTextChangedListener(new SearchTextWatcher(this));
		this.searchInput.setOnEditorActionListener(new SearchEditorListener(this));
		this.searchButton.setOnClickListener(new SearchButtonListener(this));
	}

	/**
	 * The typed text goes out as both the search and category_name extras of one broadcast; an
	 * empty query is still sent.
	 */
	final void sendSearchBroadcast() {
		String str = this.searchInput.getText().toString();
		Intent intent = new Intent();
		intent.setAction("com.draralio.shopping.shop");
		intent.putExtra("search", str);
		intent.putExtra("category_name", str);
		this.context.sendBroadcast(intent);
	}

	private void setupList() {
		if (this.adapter == null)
			this.adapter = new HotSearchAdapter(this.context);
		this.listView.setAdapter(this.adapter);
		this.listView.setPullLoadEnable(false);
		this.listView.setPullRefreshEnable(false);
		this.listView.setXListViewListener(this.loadListener);
		// Only when the adapter has no rows does SearchLoadRunnable call toRefreshing on the list,
		// 200 ms later, through this object's Handler; a reused adapter that has rows skips it.
		if (this.adapter.isEmpty())
			this.handler.postDelayed(new SearchLoadRunnable(this), 200L);
	}

	/**
	 * Guards against a missing input or text, and returns without broadcasting when the text is
	 * empty.
	 */
	final void sendSearchStat() {
		String str = "";
		if ((this.searchInput != null) && (this.searchInput.getText() != null))
			str = this.searchInput.getText().toString();
		if (TextUtils.isEmpty(str)) {
			return;
		}
		Intent intent = new Intent();
		intent.setAction("com.draralio.shopping.stat.find.search");
		intent.putExtra("category", "");
		intent.putExtra("statItemName", str);
		this.context.sendBroadcast(intent);
	}

	public View createView() {
		View view = this.inflater.inflate(R.layout.search_header, null);
		view.setFocusable(false);
		this.listView = ((XListView) view.findViewById(R.id.lv_first_category));
		this.searchInput = ((EditText) view.findViewById(R.id.et_search_input));
		this.searchButton = ((TextView) view.findViewById(R.id.tv_search_button));
		// Listeners are bound and the list is set up only after the three views are found, since
		// both read those fields.
		bindListeners();
		setupList();
		return view;
	}

	protected void appendGoods(SearchList entry, boolean more) {
		List<SearchItem> goods = entry.getGoods();
		// A null goods list adds nothing; otherwise the goods are appended after the rows already
		// in the adapter.
		if (goods != null) {
			this.adapter.appendItems(goods);
		}
	}

	/**
	 * Same common params as the category request, with command item and requestType hotSearchList;
	 * a JSONException is only logged.
	 */
	protected JSONObject buildSearchRequest() {
		JSONObject json = this.store.buildCommonParams(this.activity);
		try {
			json.put("command", "item");
			json.put("requestType", "hotSearchList");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}    
}
