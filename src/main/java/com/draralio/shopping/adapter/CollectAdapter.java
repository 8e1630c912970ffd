/*
 * Lists the user's collected goods: each row shows a title, a price and a picture, plus a check
 * box that appears only in check mode. getView inflates a fresh row on every call, fills a
 * CollectViewHolder, and attaches a CollectItemClickListener. That listener either opens the
 * detail screen or toggles the box, depending on the static detailEnabled flag. Each item keeps a
 * reference to its current check box, so callers can read the ticks back from the item list.
 * Divider lines mark the first and last rows.
 */
package com.draralio.shopping.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.draralio.shopping.R;
import com.draralio.shopping.app.MiaiApplication;
import com.draralio.shopping.type.CollectItemInfo;
import com.draralio.shopping.type.MyCollectInfo.Result;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.widget.SquareNetworkRoundedImageView;

import java.util.List;

public class CollectAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    ImageLoader imageLoader;
    Activity activity;
    List<CollectItemInfo> items;
    /**
     * Set through setCheckMode and read on every getView to show or hide the check boxes.
     */
    boolean checkMode = false;
    protected MiaiApplication application;
    /**
     * Shared by all instances and read by the click listener at click time. Changing it switches
     * every list between opening details and toggling boxes without a rebind.
     */
    public static boolean detailEnabled = true;

    public CollectAdapter(Activity activity, List<CollectItemInfo> items, ImageLoader imageLoader) {
        inflater = LayoutInflater.from(activity);
        this.imageLoader = imageLoader;
        this.activity = activity;
        this.items = items;
        bindApplication(activity);
    }

    public void bindApplication(Activity activity) {
        // The cast requires the activity's application to be a MiaiApplication, or a
        // ClassCastException is thrown.
        this.application = (MiaiApplication) activity.getApplication();
    }

    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        // Redraws all rows so that the new box visibility takes effect.
        notifyDataSetChanged();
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
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CollectItemInfo itemInfo = items.get(position);
        final Result result = itemInfo.getResult();

        // convertView is not used here, so a new row and a new holder are built on every call.
        View listItemView = inflater.inflate(R.layout.my_collect_item, null);
        CollectViewHolder holder = new CollectViewHolder(this);
        holder.title = (TextView) listItemView.findViewById(R.id.my_collect_item_title);
        holder.subtitle = (TextView) listItemView.findViewById(R.id.my_collect_item_sub_title);
        holder.label = (TextView) listItemView.findViewById(R.id.my_collect_item_label);
        holder.tag = (TextView) listItemView.findViewById(R.id.my_collect_shopping_tag);
        holder.price = (TextView) listItemView.findViewById(R.id.my_collect_item_price);
        holder.time = (TextView) listItemView.findViewById(R.id.my_collect_highlight_time);
        holder.topLine = (LinearLayout) listItemView.findViewById(R.id.catagory_devider_one);
        holder.middleLine = (LinearLayout) listItemView.findViewById(R.id.catagory_devider_two);
        holder.bottomLine = (LinearLayout) listItemView.findViewById(R.id.catagory_devider_three);
        holder.checkBox = (CheckBox) listItemView.findViewById(R.id.my_collect_check_box);


        SquareNetworkRoundedImageView picture = (SquareNetworkRoundedImageView) listItemView.findViewById(R.id.image_tag_search_image);

        listItemView.setTag(holder);
        // The price passes through AppUtils.toInt before formatting, and the ￥ sign is added
        // below.
        String price = AppUtils.formatPrice("" +  AppUtils.toInt(result.getPrice()));

        holder.title.setText(result.getTitle());
        holder.price.setText("￥" + price);

        // Hands the item this row's check box. Each rebuild of the row replaces it with a new box,
        // which keeps the tick of the one before.
        if (itemInfo.getCheckBox() != null)
            holder.checkBox.setChecked(itemInfo.getCheckBox().isChecked());
        itemInfo.setCheckBox(holder.checkBox);

        if(checkMode){
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // The image view loads the picture itself, through the image loader passed in at
        // construction.
        picture.setImageUrl(result.getPicUrl(), imageLoader);
        // A new listener for each row ties the click to this item's result and to this row's check
        // box.
        listItemView.setOnClickListener(new CollectItemClickListener(this, result, holder));

        // Only the first row shows the top divider.
        if (position == 0) {
            holder.topLine.setVisibility(View.VISIBLE);
        } else {
            holder.topLine.setVisibility(View.GONE);
        }

        // The last row swaps the middle divider for the bottom one. With 3 items, position 2 gets
        // the bottom line and positions 0 and 1 get the middle line. A single item gets both the
        // top and the bottom line.
        if (position == getCount() - 1) {
            holder.middleLine.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.middleLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.GONE);
        }

        return listItemView;
    }


}
