/*
 * GenericListAdapter subclass for the software recommendation list. newView inflates a row, caches
 * its three views in a RecommendViewHolder and stores the holder as the view's tag. bindView reads
 * that tag back to fill the name, description and icon for the item at the position, so each bind
 * skips findViewById.
 */
package com.draralio.shopping.adapter.recommend;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.draralio.shopping.R;
import com.draralio.shopping.adapter.GenericListAdapter;
import com.draralio.shopping.type.RecommendInfo;

/**
 * Rows of the software recommendations: icon, name and description.
 */
public class RecommendAdapter extends GenericListAdapter<RecommendInfo> {

    private final LayoutInflater inflater;
    private final ImageLoader imageLoader;

    public RecommendAdapter(Activity activity, ImageLoader imageLoader) {
        super(activity);
        this.inflater = LayoutInflater.from(activity);
        this.imageLoader = imageLoader;
    }

    @Override
    protected View newView(int position, ViewGroup parent) {
        // Inflated against the parent without attaching, so the row's layout parameters come from
        // its XML.
        View view = inflater.inflate(R.layout.recommend_adapter_item, parent, false);
        RecommendViewHolder holder = new RecommendViewHolder();
        holder.icon = (NetworkImageView) view.findViewById(R.id.recommend_icon);
        holder.name = (TextView) view.findViewById(R.id.recommend_name);
        holder.description = (TextView) view.findViewById(R.id.recommend_description);
        view.setTag(holder);
        return view;
    }

    @Override
    protected void bindView(int position, View view, ViewGroup parent) {
        RecommendViewHolder holder = (RecommendViewHolder) view.getTag();
        RecommendInfo info = getItem(position);
        holder.name.setText(info.getName());
        holder.description.setText(info.getDescription());
        // The icon loads through the shared Volley ImageLoader. When a row is rebound,
        // NetworkImageView replaces the request for the previous URL.
        holder.icon.setImageUrl(info.getIcon(), imageLoader);
    }
}
