/*
 * Shows message results as rows of title, creation time and content. refreshItems swaps in a new
 * list and invalidates the data set. appendItems adds a page to the held list, or adopts it when
 * none is held, and notifies a change. getView inflates a new row for each position and fills it
 * from the message at that position.
 */
package com.draralio.shopping.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.draralio.shopping.R;
import com.draralio.shopping.app.MiaiApplication;
import com.draralio.shopping.type.MsgInfo;

import java.util.List;

public class MsgListAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    protected MiaiApplication app;
    ImageLoader imageLoader;
    Activity activity;

    List<MsgInfo.MsgResult> messages;

    public MsgListAdapter(Activity activity, List<MsgInfo.MsgResult> messages, ImageLoader imageLoader) {
        this.inflater = LayoutInflater.from(activity);
        this.imageLoader = imageLoader;
        this.activity = activity;
        this.messages = messages;
        bindApplication(activity);
    }

    public void bindApplication(Activity activity) {
        // The cast requires the activity's Application to be a MiaiApplication; otherwise
        // construction throws ClassCastException.
        app = (MiaiApplication) activity.getApplication();
    }

    public void refreshItems(List<MsgInfo.MsgResult> messages) {
        this.messages = messages;
        notifyDataSetInvalidated();
    }

    /**
     * Null input is ignored without notifying; appended entries go into the list object currently
     * held, which may be a caller's list.
     */
    public void appendItems(List<MsgInfo.MsgResult> messages) {
        if (messages != null) {
            if (this.messages == null) {
                this.messages = messages;
            } else {
                this.messages.addAll(messages);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        // Requires a held list and a position inside it; otherwise the list lookup throws.
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgInfo.MsgResult message = messages.get(position);

        // A new row is inflated on every call; convertView is not reused.
        View view = inflater.inflate(R.layout.message_item, null);
        MsgViewHolder holder = new MsgViewHolder(this);
        holder.titleView = (TextView) view.findViewById(R.id.message_item_title);
        holder.timeView = (TextView) view.findViewById(R.id.message_item_time);
        holder.contentView = (TextView) view.findViewById(R.id.message_item_content);
        view.setTag(holder);

        holder.titleView.setText(message.getTitle());
        holder.timeView.setText(message.getCreateTime());
        holder.contentView.setText(message.getContent());
        view.setOnClickListener(new MsgClickListener(this));
        return view;
    }
}
