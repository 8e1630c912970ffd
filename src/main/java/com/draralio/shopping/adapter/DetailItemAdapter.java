/*
 * Adapter for DetailActivity's recommendation list, where each row wraps a DetailItem holding up
 * to two goods. getView inflates or reuses a row, and bindHalf fills or blanks each half and
 * attaches a DetailItemClickListener that opens the goods. Its scroll callbacks are empty.
 */
package com.draralio.shopping.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.detail.DetailActivity;
import com.draralio.shopping.type.DetailItem;
import com.draralio.shopping.type.ShopInfo;
import com.draralio.shopping.utils.AppUtils;

import java.util.List;

/**
 * The detail page's recommendations, two goods a row; a row that is not content stays blank. It is
 * also the list's scroll listener, which needs nothing beyond the list's own handling.
 */
public class DetailItemAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
    private final DetailActivity activity;
    /**
     * Raw list of DetailItem objects, cast in getView. The caller's list is stored as given, so
     * later changes to it appear after notifyDataSetChanged.
     */
    private final List items;
    private final ImageLoader imageLoader;

    public DetailItemAdapter(DetailActivity activity, List items, ImageLoader imageLoader) {
        this.activity = activity;
        this.items = items;
        this.imageLoader = imageLoader;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.detail_item, parent, false);
        }
        // A non-content item, or one with too few goods, leaves the matching halves blank, e.g. a
        // content row with one goods fills the left half and hides the right.
        DetailItem item = (DetailItem) items.get(position);
        List<ShopInfo.ShopResult> goods = item.getItemLists();
        bindHalf(convertView.findViewById(R.id.leftItem), item.isContent() && goods.size() > 0 ? goods.get(0) : null);
        bindHalf(convertView.findViewById(R.id.rightItem), item.isContent() && goods.size() > 1 ? goods.get(1) : null);
        return convertView;
    }

    private void bindHalf(View half, ShopInfo.ShopResult goods) {
        if (goods == null) {
            // INVISIBLE rather than GONE, so the blank half keeps its space in the row.
            half.setVisibility(View.INVISIBLE);
            // Cleared because a recycled row would otherwise keep the previous goods' listener.
            half.setOnClickListener(null);
            return;
        }
        half.setVisibility(View.VISIBLE);
        ((NetworkImageView) half.findViewWithTag("image")).setImageUrl(goods.getPicUrl(), imageLoader);
        ((TextView) half.findViewWithTag("title")).setText(goods.getTitle());
        // Same price rule as the detail header: the coupon price when present, otherwise the
        // regular price.
        String price = goods.getCouponPrice() != null ? goods.getCouponPrice() : goods.getPrice();
        ((TextView) half.findViewWithTag("price")).setText("￥" + AppUtils.formatPrice(price));
        half.setOnClickListener(new DetailItemClickListener(activity, goods.getId()));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
