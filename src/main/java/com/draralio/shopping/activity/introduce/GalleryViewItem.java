/*
 * A page view for PhotoActivity's gallery. It shows the image resource at the given position of
 * the activity's imageResIds inside an inflated gallery_item layout.
 */
package com.draralio.shopping.activity.introduce;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.draralio.shopping.R;

class GalleryViewItem extends TableLayout {
	final PhotoActivity photoActivity;
	
    public GalleryViewItem(
    		PhotoActivity activity,
    		Context context, 
    		int position
        ) {
        super(context);
        photoActivity = activity;
        Log.e("position", position +"");
        // A position past the end of imageResIds leaves the item empty instead of throwing, e.g.
        // with 3 ids, position 3 adds nothing.
        if (position < activity.imageResIds.length) {
            LinearLayout ll = (LinearLayout) ((LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.gallery_item, null);

            ImageView gallery_image = (ImageView) ll
                    .findViewById(R.id.gallery_image);
            // The image is set as a background, so it is stretched to the view's bounds.
            gallery_image.setBackgroundResource(activity.imageResIds[position]);
            if (position == activity.imageResIds.length - 1) {

            }

            addView(ll);
        }
    }
}
