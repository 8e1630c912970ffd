/*
 * Binds Goods items into product rows through GenericListAdapter's getView, which calls newView
 * only when no recycled row is offered and then bindView every time. newView looks up the row's
 * subviews once and stores them in a GoodsViewHolder as the row's tag, and bindView reads that
 * holder back to fill title, prices, image, recommendation reason and discount. Each bound row's
 * item view carries its Goods as tag and a GoodsClickListener, which opens the detail screen from
 * this adapter's context.
 */
package com.draralio.shopping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.draralio.shopping.R;
import com.draralio.shopping.type.Goods;
import com.draralio.shopping.utils.AppUtils;

public class GoodsListAdapter extends GenericListAdapter<Goods> {
    /**
     * Package-private so GoodsClickListener, in this package, can start the detail activity from
     * it.
     */
    Context context;
    private String query = "";
    private String sortOrder = "";
    private ImageLoader imageLoader;

    public GoodsListAdapter(Context context, ImageLoader imageLoader) {
        super(context);
        this.context = context;
        this.imageLoader = imageLoader;
    }

    /**
     * 创建商品view
     */
    @Override
    protected View newView(int position, ViewGroup parent) {

        GoodsViewHolder holder = new GoodsViewHolder(this);
        // Inflated without a parent, so the row is not attached here; the list attaches whatever
        // getView returns.
        View view = android.view.View.inflate(context, R.layout.list_item, null);
        holder.image = (NetworkImageView) view.findViewById(R.id.recommend_item_image);
        holder.couponPriceView = (TextView)view.findViewById(R.id.recommend_item_couponPrice);
        holder.priceView = (TextView) view.findViewById(R.id.recommend_item_price);
        holder.marketPriceView = (TextView) view.findViewById(R.id.recommend_item_marketprice);
        holder.tagView = (TextView) view.findViewById(R.id.recommend_item_tag);
        holder.reasonView = (TextView) view.findViewById(R.id.recommend_item_recommendreason);
        holder.itemView = view.findViewById(R.id.recommend_item_item);
        holder.discountView = (TextView)view.findViewById(R.id.recommend_item_discount);
        holder.dividerView = (View) view.findViewById(R.id.recommend_item_divider);
        holder.titleView = (TextView) view.findViewById(R.id.recommend_item_title);

        view.setTag(holder);
        return view;
    }

    @Override
    protected void bindView(int position, View view, ViewGroup parent) {

        GoodsViewHolder holder = (GoodsViewHolder) view.getTag();
        Goods goods = getItem(position);

        // Both prices go through AppUtils.formatPrice and are shown with a ￥ prefix.
        String couponPrice = AppUtils.formatPrice(goods.getCouponPrice());
        String price = AppUtils.formatPrice(goods.getPrice());
        holder.titleView.setText(goods.getTitle());
        holder.couponPriceView.setText("￥"+couponPrice);
        holder.priceView.setText("￥"+price);
        holder.marketPriceView.setText("￥"+price);

        String imageUrl = goods.getPicUrl();
        holder.image.setDefaultImageResId(R.drawable.default_holder_fetch_2_0);
        holder.image.setErrorImageResId(R.drawable.default_holder_fetch_2_0);
        // Nothing is requested for an empty URL, a URL without "http", or when no loader was
        // given; the row then shows the placeholder.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains("http") && imageLoader != null) {
            holder.image.setImageUrl(imageUrl, imageLoader);
        } else {
            // A null URL clears whatever a recycled row was loading or showing, so the default
            // image appears instead of another item's picture.
            holder.image.setImageUrl(null, imageLoader);
        }

        //推荐理由
        String reason = goods.getRecommendReason();
        // Visibility is set in both branches because a recycled row may arrive with the reason
        // hidden or shown by its previous item.
        if (TextUtils.isEmpty(reason)) {
            holder.reasonView.setVisibility(View.GONE);
        } else {
            holder.reasonView.setVisibility(View.VISIBLE);
            holder.reasonView.setText(reason);
        }
        // 折扣
        holder.discountView.setText(goods.getDiscount());
        // GoodsClickListener reads this tag to find the clicked goods; a new listener is attached
        // on each bind.
        holder.itemView.setTag(goods);
        holder.itemView.setOnClickListener(new GoodsClickListener(this));
        holder.dividerView.setVisibility(View.GONE);

    }

    public void setQuery(String query){
        this.query = query;
    }

    public void setSortOrder(String sortOrder){
        this.sortOrder = sortOrder;
    }
}
