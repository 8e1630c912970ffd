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
import com.draralio.shopping.type.UserGroupInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.shopping.utils.BitmapLruCache;
import com.draralio.widget.RoundImageView;

/**
 * Circle list rows showing logo, name and description. Logos load through an ImageLoader backed by
 * a BitmapLruCache that this adapter owns.
 */
public class UserGroupAdapter extends GenericListAdapter<UserGroupInfo> {

    @Inject
    private LayoutInflater mInflater;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private Context context;


    @Inject
    public UserGroupAdapter (Context context){
        mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Each instance builds its own memory cache on the app's shared queue, so cached logos are
        // not shared with the other adapters.
        requestQueue = AppUtils.getRequestQueue(context);
        imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());
        this.context = context;
    }

    @Override
    protected View newView(int location, ViewGroup parent) {
        final UserGroupViewHolder holder = new UserGroupViewHolder(this);
        View v = mInflater.inflate(R.layout.circle_list_item, null);
        holder.avatar = (RoundImageView) v.findViewById(R.id.logo_image_view);
        holder.nickname = (TextView)v.findViewById(R.id.name_text_view);
        holder.introduction = (TextView) v.findViewById(R.id.introduction);
        v.setTag(holder);
        return v;
    }

    @Override
    protected void bindView(int location, View v, ViewGroup parent) {
        // Rows are recycled, so every field is set again on each bind.
        final UserGroupViewHolder holder = (UserGroupViewHolder) v.getTag();
        UserGroupInfo userGroupInfo = getItem(location);

        holder.nickname.setText(userGroupInfo.getName());
        holder.introduction.setText(userGroupInfo.getDescription());
        holder.avatar.setBorderRadius(90);

        // The same drawable is shown while the logo loads and again if the load fails. The load
        // of the group this row showed before is cancelled, so it cannot paint over this one.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.avatar, R.drawable.icon_c2, R.drawable.icon_c2);
        if (holder.logoLoad != null) holder.logoLoad.cancelRequest();
        holder.logoLoad = imageLoader.get(userGroupInfo.getLogo(), listener);
    }
}
