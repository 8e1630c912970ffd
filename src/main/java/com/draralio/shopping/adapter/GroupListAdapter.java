/*
 * Shows at most eight groups as rows of name and round logo, and routes taps to the group screen.
 * setGroups replaces the shown groups and notifies observers. getView builds a fresh row for each
 * position, starts a logo load through an ImageLoader with its own bitmap cache, and attaches a
 * GroupClickListener to the row and a GroupAvatarClickListener to the logo, each holding that
 * row's UserGroupInfo.
 */
package com.draralio.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.google.inject.Inject;
import com.draralio.shopping.R;
import com.draralio.shopping.type.UserGroupInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.shopping.utils.BitmapLruCache;
import com.draralio.widget.RoundImageView;

import java.util.List;

public class GroupListAdapter extends BaseAdapter {

    @Inject
    private LayoutInflater mInflater;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    Context context;
    private List<UserGroupInfo> groups;

    public GroupListAdapter(){
    }
    public GroupListAdapter(Context context){
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        // Logos load on the app's shared queue, and release() cancels requests tagged with this
        // adapter on it.
        requestQueue = AppUtils.getRequestQueue(context);
        imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());
    }
    /**
     * Returns null both when no list is set and when pos is outside the list, since the lookup's
     * exception is caught.
     */
    public UserGroupInfo getGroup(int pos){
        if(groups != null){
            try{
                return groups.get(pos);
            }catch (Exception e){}
        }
        return null;
    }
    public void release(){
        requestQueue.cancelAll(this);
    }
    /**
     * When a list is already held, its contents are replaced in place, so the list object first
     * handed in stays the one this adapter reads.
     */
    public void setGroups(List<UserGroupInfo> groups) {
        if(null!=this.groups){
            this.groups.clear();
            this.groups.addAll(groups);
        }else{
            this.groups = groups;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Caps the row count at eight: 12 groups give 8, 5 give 5, and a null list gives 0.
        if(groups == null){
            return  0;
        }else if(groups.size() < 8){
            return groups.size();
        }else{
            return 8;
        }
    }

    @Override
    public Object getItem(int position) {
        return getGroup(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserGroupInfo group = groups.get(position);

        // A new row is inflated on every call and convertView is not reused, so each call also
        // issues a new logo request.
        View view = mInflater.inflate(R.layout.group_list_item_view, null);
        GroupViewHolder holder = new GroupViewHolder(this);
        holder.nameView = (TextView) view.findViewById(R.id.iv_group_name);
        holder.avatarView = (RoundImageView) view.findViewById(R.id.iv_group_avatar);
        //群组头像
        holder.avatarView.setBorderRadius(90);
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.avatarView, R.drawable.user_default, R.drawable.user_default);
        imageLoader.get(group.getLogo(), listener);

        holder.nameView.setText(group.getName());
        view.setTag(holder);
        view.setOnClickListener(new GroupClickListener(this, group));
        holder.avatarView.setOnClickListener(new GroupAvatarClickListener(this, group));
        return view;
    }
}
