/*
 * Backs a list of hot-search entries. appendItems grows the list and refreshes the view, and
 * getView shows each SearchItem with its 1-based rank and a rank badge. Each row gets a
 * HotSearchClickListener that carries its item. That listener calls back into sendHotSearchStat
 * and uses the adapter's context, so context and items stay package-visible.
 */
package com.draralio.shopping.activity.category;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draralio.shopping.R;
import com.draralio.shopping.type.SearchItem;

import java.util.ArrayList;
import java.util.List;

public class HotSearchAdapter extends BaseAdapter {
	/**
	 * This is a raw list, but getView casts each element to SearchItem, so only SearchItem objects
	 * may be appended.
	 */
	List items;
	Context context;
	private LayoutInflater inflater;

	public HotSearchAdapter(Context context) {
		this.context = context;
		this.items = new ArrayList<SearchItem>();
		this.inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Broadcasts a stat event with an empty category and the tapped name; HotSearchClickListener
	 * calls it before it navigates.
	 */
	void sendHotSearchStat(String name){
		Intent intent = new Intent();
		intent.setAction("com.draralio.shopping.stat.find.hotkeysearch");
		intent.putExtra("category", "");
		intent.putExtra("statItemName", name);
		context.sendBroadcast(intent);		
	}

	/**
	 * Appends rather than replaces, so repeated calls add up; notifyDataSetChanged makes the list
	 * redraw.
	 */
	public void appendItems(List items) {
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchItem item = (SearchItem) items.get(position);
		HotSearchHolder holder;
		// Recycled rows keep their holder in the view tag, so findViewById runs only when a row is
		// first inflated.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.hot_search_item, null);
			holder = new HotSearchHolder(this);
			holder.rankText = (TextView) convertView.findViewById(R.id.rankText);
			holder.nameText = (TextView) convertView.findViewById(R.id.nameText);
			convertView.setTag(holder);
		} else {
			holder = (HotSearchHolder) convertView.getTag();
		}
 
		holder.nameText.setText(item.getName());
		// The rank is the position plus one; for example, position 0 shows "1".
		holder.rankText.setText(""+(position+1));
		// Positions 0, 1 and 2 get their own badges, and every later position shares top_other.
		// The background is set on every bind because a recycled row may still carry a top badge
		// from an earlier position.
		switch(position){
			case 0:
				holder.rankText.setBackgroundResource(R.drawable.top1);				
				break;
			case 1:
				holder.rankText.setBackgroundResource(R.drawable.top2);				
				break;
			case 2:
				holder.rankText.setBackgroundResource(R.drawable.top3);				
				break;
			default:
				holder.rankText.setBackgroundResource(R.drawable.top_other);				
				break;
		}
		// A new listener is set on every bind so that a recycled row opens the item it now shows.
		convertView.setOnClickListener(new HotSearchClickListener(this,item));
		return convertView;
	}

}
