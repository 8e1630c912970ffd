/*
 * Turns circle reminders into rows that reuse the circle message item layout, with its two spare
 * labels serving as the detail line and the reason line. newView builds the row and its
 * CircleRemindViewHolder. bindView picks the texts and which views show from the reminder's type
 * code. Codes 1 and 2 name the operator who replied or liked. Codes 3 and 4 report a deleted topic
 * or reply, with its reason, and code 5 reports a ban from the circle.
 */
package com.draralio.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.google.inject.Inject;
import com.draralio.shopping.R;
import com.draralio.shopping.type.CircleRemindInfos.CircleRemindInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.shopping.utils.BitmapLruCache;

public class CircleRemindAdapter extends GenericListAdapter<CircleRemindInfo> {

    @Inject
    private LayoutInflater mInflater;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private Context context;


    @Inject
    public CircleRemindAdapter(Context context){
        mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        requestQueue = AppUtils.getRequestQueue(context);
        imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());
        this.context = context;
    }

    @Override
    protected View newView(int location, ViewGroup parent) {
        final CircleRemindViewHolder holder = new CircleRemindViewHolder(this);
        // Same layout as the message list, with the two label ids mapped to detail and reason
        // instead of being hidden.
        View v = mInflater.inflate(R.layout.circle_message_list_item, null);
        holder.title = (TextView) v.findViewById(R.id.circle_message_item_title);
        holder.detail = (TextView)v.findViewById(R.id.circle_mesage_item_unused_label_1);
        holder.reason = (TextView)v.findViewById(R.id.circle_mesage_item_unused_label_2);
        holder.time = (TextView) v.findViewById(R.id.circle_message_item_time);
        v.setTag(holder);

        return v;
    }

    @Override
    protected void bindView(int location, View v, ViewGroup parent) {
        final CircleRemindViewHolder holder = (CircleRemindViewHolder) v.getTag();
        CircleRemindInfo remindInfo = getItem(location);

        // Each case sets the visibility of detail, reason and time itself, since bindView may run
        // on a row filled for an earlier item of another type. An unknown code leaves the row
        // exactly as it was last bound, title included. The type must not be null, because
        // switching on a null String throws NullPointerException.
        switch(remindInfo.getType()){
            case "1":
                holder.detail.setVisibility(View.VISIBLE);
                holder.time.setVisibility(View.VISIBLE);
                holder.reason.setVisibility(View.GONE);
                // The operator must be present for codes 1 and 2, and its nickname leads the
                // title: a nickname X gives "X 回复了你".
                String replyTitle = remindInfo.getOperator().getNickName() + " 回复了你";
                holder.title.setText(replyTitle);
                holder.detail.setText(remindInfo.getContent());
                holder.time.setText(remindInfo.getCreateTime());
                break;
            case "2":
                // A like carries no text, so only the title and the time show.
                holder.detail.setVisibility(View.GONE);
                holder.time.setVisibility(View.VISIBLE);
                holder.reason.setVisibility(View.GONE);
                String praiseTitle = remindInfo.getOperator().getNickName() + " 为你点赞";
                holder.title.setText(praiseTitle);
                holder.time.setText(remindInfo.getCreateTime());
                break;
            case "3":
                holder.detail.setVisibility(View.VISIBLE);
                holder.time.setVisibility(View.VISIBLE);
                holder.reason.setVisibility(View.VISIBLE);
                // Codes 3 and 4 differ only in this title. Both show the topic title as the detail
                // line and the reason beneath it, each with its prefix.
                holder.title.setText("您的话题已被删除");
                holder.detail.setText("话题 : " + remindInfo.getTopicTitle());
                holder.reason.setText("理由 : " + remindInfo.getReason());
                holder.time.setText(remindInfo.getCreateTime());
                break;
            case "4":
                holder.detail.setVisibility(View.VISIBLE);
                holder.time.setVisibility(View.VISIBLE);
                holder.reason.setVisibility(View.VISIBLE);
                holder.title.setText("您的回复已被删除");
                holder.detail.setText("话题 : " + remindInfo.getTopicTitle());
                holder.reason.setText("理由 : " + remindInfo.getReason());
                holder.time.setText(remindInfo.getCreateTime());
                break;
            case "5":
                // A ban names no topic, so the detail line is hidden and only the reason and the
                // time are shown.
                holder.detail.setVisibility(View.GONE);
                holder.time.setVisibility(View.VISIBLE);
                holder.reason.setVisibility(View.VISIBLE);
                holder.title.setText("您已经被禁用圈子");
                holder.reason.setText("理由 : " + remindInfo.getReason());
                holder.time.setText(remindInfo.getCreateTime());
                break;
            default:
                break;
        }

    }
}
