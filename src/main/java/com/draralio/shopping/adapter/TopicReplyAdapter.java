/*
 * Shows topic replies in a list, one row per reply, held in an internal list that setReplies
 * replaces and appendReplies extends. getView inflates a row only when none is given for reuse,
 * then bindView fills it. The row gets a nickname, a time, its texts and the praise state. It also
 * gets an avatar fetched by a Volley image request whose callbacks write into the row. Taps on the
 * praise icon, comment icon, content and reply text go, with the position, to the
 * ReplyActionListener given to setListener.
 */
package com.draralio.shopping.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.google.inject.Inject;
import com.draralio.shopping.R;
import com.draralio.shopping.type.TopicReplyInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List adapter for topic replies. Avatars load on the app's shared request queue, tagged with the
 * adapter.
 */
public class TopicReplyAdapter extends BaseAdapter {
    private List<TopicReplyInfo> replies;
    @Inject
    private LayoutInflater mInflater;
    private Context context;
    private RequestQueue requestQueue;
    private Map<String, ImageView> avatarViews = new HashMap<String, ImageView>();
    /**
     * Package-visible so the click listeners can read it when a tap happens. It stays null until
     * setListener is called, and until then the listeners do nothing.
     */
    ReplyActionListener replyListener;

    public TopicReplyAdapter(Context context){
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // The adapter owns this list: setReplies and appendReplies copy the elements of a caller's
        // list into it rather than keeping that list.
        replies = new ArrayList<TopicReplyInfo>();
        requestQueue = AppUtils.getRequestQueue(this.context);
    }

    public TopicReplyInfo getReply(int position) {
        return replies.get(position);
    }

    public void cancelRequests() {
        // Matches on the tag that bindView sets on each avatar request, so only this adapter's
        // requests are cancelled and others on the shared queue are left alone.
        requestQueue.cancelAll(this);
    }

    protected void bindView(int position, View v, ViewGroup parent) {
        final TopicReplyViewHolder holder = (TopicReplyViewHolder)v.getTag();
        final TopicReplyInfo reply = getReply(position);
        holder.avatar.setBorderRadius(90);



        // Width and height 0 ask Volley for the decoded bitmap at full size. RGB_565 keeps 2 bytes
        // per pixel instead of 4. The request of the reply this row showed before is cancelled, so
        // it cannot paint over this one.
        ImageRequest avatarRequest = new ImageRequest(reply.getReplyer().getHeadPic(),
                new AvatarLoadListener(this, holder), 0, 0, Bitmap.Config.RGB_565, new AvatarErrorListener(this, holder));
        avatarRequest.setTag(this);
        if (holder.avatarRequest != null) holder.avatarRequest.cancel();
        holder.avatarRequest = avatarRequest;
        requestQueue.add(avatarRequest);


        holder.nickname.setText(reply.getReplyer().getNickName());
        holder.createTime.setText(reply.getCreateTime());
        holder.replyContent.setText(reply.getReplyContent());
        holder.praiseCount.setText(reply.getPraiseCount());

        // A praise flag of "1" gives the praised icon and the orange count. Any other value, null
        // included, gets the plain icon and the w2 color.
        if("1".equals(reply.getIsHasPraise())) {
            holder.praiseIcon.setImageResource(R.drawable.icon_yizan_quanzi);
            holder.praiseCount.setTextColor(context.getResources().getColor(R.color.LILY_all_orange));
        } else {
            holder.praiseIcon.setImageResource(R.drawable.icon_yiliulan_quanzi);
            holder.praiseCount.setTextColor(context.getResources().getColor(R.color.LILY_w2));
        }

        // Empty content and null content both hide the content line. "".equals(null) is false, so
        // a null value falls through to the second test.
        if("".equals(reply.getContent()) || reply.getContent() == null) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(reply.getContent());
        }

        avatarViews.put(reply.getId(), holder.praiseIcon);



        // New listeners are made on every bind, so a reused row reports the position and reply it
        // now shows.
        holder.praiseIcon.setOnClickListener(new PraiseClickListener(this, position));

        holder.commentIcon.setOnClickListener(new CommentClickListener(this, position));

        holder.content.setOnClickListener(new ContentClickListener(this, reply, position));

        holder.replyContent.setOnClickListener(new ReplyTextClickListener(this, reply, position));

    }

    public void setListener(ReplyActionListener replyListener) {
        this.replyListener = replyListener;
    }


    /**
     * A null list is ignored and the old replies stay shown. Any other list, an empty one
     * included, replaces them.
     */
    public void setReplies(List<TopicReplyInfo> replies) {
        if (replies != null) {
            this.replies.clear();
            this.replies.addAll(replies);
            notifyDataSetChanged();
        }
    }

    public void appendReplies(List<TopicReplyInfo> replies) {
        if (replies != null) {
            this.replies.addAll(replies);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return this.replies.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getReply(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // A null view means there is no row to reuse, so one is inflated and a holder attached. A
        // reused view keeps its holder in the tag, and bindView then overwrites every field.
        if (v == null) {
            final TopicReplyViewHolder holder = new TopicReplyViewHolder(this);
            v = mInflater.inflate(R.layout.topic_reply_list_item, null);
            holder.content = (TextView)v.findViewById(R.id.reply_self_content);
            holder.praiseCount = (TextView)v.findViewById(R.id.praise_count);
            holder.avatar = (RoundImageView) v.findViewById(R.id.reply_avatar);
            holder.nickname = (TextView)v.findViewById(R.id.author_nickname);
            holder.praiseIcon = (ImageView)v.findViewById(R.id.praise_icon);
            holder.commentIcon = (ImageView)v.findViewById(R.id.comment_icon);
            holder.createTime = (TextView)v.findViewById(R.id.reply_create_time);
            holder.replyContent = (TextView)v.findViewById(R.id.reply_content);


            v.setTag(holder);
        }
        bindView(position, v, parent);
        return v;
    }
}
