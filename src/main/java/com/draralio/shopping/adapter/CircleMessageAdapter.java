/*
 * Binds circle message entries to list rows built from the circle_message_list_item layout.
 * newView inflates a row and stores its four text views in a CircleMessageViewHolder as the row's
 * tag. bindView reads that tag back and fills in the title and a time for the item at the given
 * position. The two extra labels in the layout are hidden on every bind, so this list shows only
 * the title and the time.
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
import com.draralio.shopping.type.CircleMessageListInfos.CircleMessageListInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.shopping.utils.BitmapLruCache;

public class CircleMessageAdapter extends GenericListAdapter<CircleMessageListInfo> {

    @Inject
    private LayoutInflater mInflater;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private Context context;


    @Inject
    public CircleMessageAdapter(Context context){
        mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        requestQueue = AppUtils.getRequestQueue(context);
        imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());
        this.context = context;
    }

    @Override
    protected View newView(int location, ViewGroup parent) {
        final CircleMessageViewHolder holder = new CircleMessageViewHolder(this);
        // Inflated with no parent, so the layout_ attributes on the item layout's root are not
        // applied until the list attaches the row.
        View v = mInflater.inflate(R.layout.circle_message_list_item, null);
        holder.title = (TextView) v.findViewById(R.id.circle_message_item_title);
        holder.unusedLabel = (TextView)v.findViewById(R.id.circle_mesage_item_unused_label_1);
        holder.unusedLabelTwo = (TextView)v.findViewById(R.id.circle_mesage_item_unused_label_2);
        holder.time = (TextView) v.findViewById(R.id.circle_message_item_time);
        v.setTag(holder);

        return v;
    }

    @Override
    protected void bindView(int location, View v, ViewGroup parent) {
        final CircleMessageViewHolder holder = (CircleMessageViewHolder) v.getTag();
        CircleMessageListInfo messageListInfo = getItem(location);


        // Both extra labels are hidden each time, whatever state the row had before, because these
        // messages carry no text for them.
        holder.unusedLabel.setVisibility(View.GONE);
        holder.unusedLabelTwo.setVisibility(View.GONE);
        holder.title.setText(messageListInfo.getTitle());
        // The creation time is shown when present, and the last reply time is shown otherwise.
        // Either one gets the 更新 suffix, and if both are null the text reads "null 更新".
        if(messageListInfo.getCreateTime() != null)
            holder.time.setText(messageListInfo.getCreateTime() + " 更新");
        else
            holder.time.setText(messageListInfo.getLastReplyTime() + " 更新");
    }
}
