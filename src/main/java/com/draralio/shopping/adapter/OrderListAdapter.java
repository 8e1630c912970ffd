/*
 * Shows order results as rows with order number, time, item count, total amount, pay type, state
 * and an image, and opens the order detail on tap. setOrders replaces the list and invalidates the
 * data set. addOrders appends a page, or adopts it when none is held, and notifies a change.
 * getView inflates a fresh row for each position, sums mail and order amounts for the shown total,
 * and shows the top divider only on the first row and the bottom divider only on the last.
 */
package com.draralio.shopping.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.draralio.shopping.R;
import com.draralio.shopping.app.MiaiApplication;
import com.draralio.shopping.type.OrderListInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.widget.SquareNetworkRoundedImageView;

import java.util.List;

public class OrderListAdapter<T> extends BaseAdapter {

    public LayoutInflater inflater;
    protected MiaiApplication app;
    ImageLoader imageLoader;
    Activity activity;
    List<OrderListInfo.OrderResult> orders;

    public OrderListAdapter(Activity activity, List<OrderListInfo.OrderResult> orders, ImageLoader imageLoader) {
        this.inflater = LayoutInflater.from(activity);
        this.imageLoader = imageLoader;
        this.activity = activity;
        this.orders = orders;
        bindApplication(activity);
    }

    public void bindApplication(Activity activity) {
        // The cast requires the activity's Application to be a MiaiApplication; otherwise
        // construction throws ClassCastException.
        app = (MiaiApplication) activity.getApplication();
    }

    public void setOrders(List<OrderListInfo.OrderResult> orders) {
        this.orders = orders;
        notifyDataSetInvalidated();
    }

    /**
     * Null input is ignored without notifying; appended orders go into the list object currently
     * held, which may be a caller's list.
     */
    public void addOrders(List<OrderListInfo.OrderResult> orders) {
        if (orders != null) {
            if (this.orders == null) {
                this.orders = orders;
            } else {
                this.orders.addAll(orders);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        // Requires a held list and a position inside it; otherwise the list lookup throws.
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderListInfo.OrderResult order = orders.get(position);

        // A new row is inflated on every call, so every view below starts from the layout's
        // defaults.
        View view = inflater.inflate(R.layout.order_item, null);
        OrderViewHolder holder = new OrderViewHolder(this);
        holder.orderNoView = (TextView) view.findViewById(R.id.order_item_orderNo);
        holder.statusView = (TextView) view.findViewById(R.id.order_item_status);
        holder.timeView = (TextView) view.findViewById(R.id.message_item_time);
        holder.countView = (TextView) view.findViewById(R.id.order_item_count);
        holder.amountView = (TextView) view.findViewById(R.id.order_item_amount);
        holder.payTypeView = (TextView) view.findViewById(R.id.order_item_paytype);
        holder.topDivider = (LinearLayout) view.findViewById(R.id.order_item_topdivider);
        holder.middleDivider = (LinearLayout) view.findViewById(R.id.order_item_middledivider);
        holder.bottomDivider = (LinearLayout) view.findViewById(R.id.order_item_bottomdivider);
        SquareNetworkRoundedImageView image = (SquareNetworkRoundedImageView) view.findViewById(R.id.nri_icon);
        view.setTag(holder);

        // Both amounts are converted with AppUtils.toInt and summed, and the sum goes back to a
        // string for formatPrice: if they convert to 500 and 1200, formatPrice receives "1700".
        String sum = "" + (AppUtils.toInt(order.getMailAmount()) + AppUtils.toInt(order.getAmount()));
        String amount = AppUtils.formatPrice(sum);
        holder.orderNoView.setText("订单号：" + order.getId());
        holder.timeView.setText("时间：" + order.getCreateTime());
        holder.countView.setText("数量：" + order.getItemCount());
        holder.amountView.setText("￥" + amount);

        String payType = order.getPayType();
        String state = order.getState();
        int stateCode = AppUtils.toInt(state);
        // Pay type and state texts are set only when a pay type is present; otherwise both views
        // keep the layout's defaults.
        if (!TextUtils.isEmpty(payType)) {
            holder.payTypeView.setText(AppUtils.getPayTypeText(payType));
            holder.statusView.setText(AppUtils.getOrderStateText(stateCode, payType));
        }

        image.setImageUrl(order.getImageUrl(), imageLoader);

        view.setOnClickListener(new OrderClickListener(this, order));

        if (position == 0) {
            holder.topDivider.setVisibility(View.VISIBLE);
        } else {
            holder.topDivider.setVisibility(View.GONE);
        }
        // With three orders, position 2 is last and shows only the bottom divider, while positions
        // 0 and 1 show the middle one. A single order is both first and last, so it shows the top
        // and bottom dividers.
        if (position == getCount() - 1) {
            holder.middleDivider.setVisibility(View.GONE);
            holder.bottomDivider.setVisibility(View.VISIBLE);
        } else {
            holder.middleDivider.setVisibility(View.VISIBLE);
            holder.bottomDivider.setVisibility(View.GONE);
        }
        return view;
    }
}
