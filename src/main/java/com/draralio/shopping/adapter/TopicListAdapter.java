/*
 * Binds TopicList.Topic items into discussion rows through GenericListAdapter's newView/bindView
 * split. newView inflates a row and stores a TopicViewHolder as its tag. bindView fills title,
 * publisher line, praise and reply counts, the first picture, the praise icon, the divider and the
 * publisher's avatar. Pictures and avatars load through an ImageLoader with its own bitmap cache.
 * The holder keeps each row's pending avatar load so a rebind can cancel it. release cancels
 * requests tagged with this adapter.
 */
package com.draralio.shopping.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.inject.Inject;
import com.draralio.shopping.R;
import com.draralio.shopping.type.TopicList;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.shopping.utils.BitmapLruCache;
import com.draralio.widget.RoundImageView;

public class TopicListAdapter extends GenericListAdapter<TopicList.Topic> {
    @Inject
    private LayoutInflater mInflater;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private BitmapLruCache cache;
    TopicActionListener listener;

    private Context context;
    public TopicListAdapter(Context context, ImageLoader imageLoader) {
        super(context);
        this.mInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // This is the app's shared queue, on which release cancels requests tagged with this
        // adapter.
        this.requestQueue = AppUtils.getRequestQueue(context);
        this.cache = new BitmapLruCache();
        this.imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());
        this.context = context;
    }

    @Override
    protected View newView(int position, ViewGroup parent) {

        TopicViewHolder holder = new TopicViewHolder(this);

        View view = mInflater.inflate(R.layout.topic_discuss_item_view, null);

        holder.titleView = (TextView) view.findViewById(R.id.tv_discuss_title);
        holder.nicknameView = (TextView) view.findViewById(R.id.tv_discuss_nickname);
        holder.praiseView = (TextView) view.findViewById(R.id.tv_discuss_praise);
        holder.replyView = (TextView) view.findViewById(R.id.tv_discuss_reply);
        holder.avatarView = (RoundImageView) view.findViewById(R.id.iv_discuss_avatar);
        holder.pictureView = (NetworkImageView) view.findViewById(R.id.iv_discuss_image);
        holder.praiseIconView = (ImageView) view.findViewById(R.id.iv_praise);
        holder.replyIconView = (ImageView) view.findViewById(R.id.iv_reply);
        holder.dividerView = (View) view.findViewById(R.id.v_discuss_divider);

        view.setTag(holder);
        return view;
    }

    @Override
    protected void bindView(int position, View view, ViewGroup parent) {
        TopicViewHolder holder = (TopicViewHolder) view.getTag();
        TopicList.Topic details = getItem(position);

        //话题title
        holder.titleView.setText(details.getTitle());
        //话题发布人和发布时间
        holder.nicknameView.setText(details.getPublisher().getNickName() == null ? "" : (details.getPublisher().getNickName() + " " + details.getCreateTime()));

        //点赞数目
        holder.praiseView.setText(details.getPraiseCount());
        //回复数目
        holder.replyView.setText(details.getReplyCount());

        //话题图片
        if (details.getPictures().size() > 0) {
            // Only the first picture of the topic is shown.
            String pictureUrl = details.getPictures().get(0).getName();
            // Uri.getHost is null for a string with no authority part, such as a bare file name,
            // so such names get the placeholder rather than a network request.
            if (Uri.parse(pictureUrl).getHost() == null) {
                holder.pictureView.setVisibility(View.VISIBLE);
                holder.pictureView.setImageDrawable(context.getResources().getDrawable(R.drawable.default_holder_fetch_2_0));
            } else {
                holder.pictureView.setVisibility(View.VISIBLE);
                holder.pictureView.setImageUrl(pictureUrl, imageLoader);
            }
        } else {
            // INVISIBLE rather than GONE keeps the picture's space in the layout when the topic
            // has no pictures.
            holder.pictureView.setVisibility(View.INVISIBLE);
        }

        // Only the exact string "0" counts as not praised; any other value, including null, shows
        // the liked icon and main colour.
        if ("0".equals(details.getIsHasPraise())) {
            holder.praiseIconView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_comment_like));
            holder.praiseView.setTextColor(context.getResources().getColor(R.color.grey2_color));
        } else {
            holder.praiseIconView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_comment_liked));
            holder.praiseView.setTextColor(context.getResources().getColor(R.color.miai_main_color));
        }

        //list最后一项不显示分割线
        if (position == getItems().size() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            // Set in both branches because a recycled row may come from the last position with its
            // divider hidden.
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        //用户头像
        holder.avatarView.setBorderRadius(90);
        // The user_default drawable is used both while loading and on error. The load of the
        // topic this row showed before is cancelled, so it cannot paint over this one.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.avatarView, R.drawable.user_default, R.drawable.user_default);
        if (holder.avatarLoad != null) holder.avatarLoad.cancelRequest();
        // ImageLoader.get returns its container at once, and when the bitmap is already in this
        // loader's cache it calls the listener inside this call.
        holder.avatarLoad = imageLoader.get(details.getPublisher().getHeadPic(), listener);
    }

    public void setListener(TopicActionListener listener) {
        this.listener = listener;
    }
    /**
     * 回收资源
     */
    public void release(){
        cache  =null;
        // Cancels requests tagged with this adapter both through AppUtils and directly on the
        // queue taken in the constructor.
        AppUtils.cancelRequests(this);
        requestQueue.cancelAll(this);
    }
}
