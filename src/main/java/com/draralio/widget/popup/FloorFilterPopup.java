/*
 * Dropdown menu of up to five items, half the screen wide, that dims the activity window while
 * open. toggle either shows it under an anchor view at half alpha or closes it. The overridden
 * dismiss restores full alpha, so every close path, including an outside touch handled by
 * PopupWindow, removes the dimming. setFilterState picks which items are visible,
 * setFilterClickListener wires all five to one listener, and toggleShowAll flips the first item's
 * label.
 */
package com.draralio.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draralio.shopping.R;

public class FloorFilterPopup extends PopupWindow {
    private Activity activity;
    private View contentView;
    /**
     * Starts false, so the first toggleShowAll call makes it true.
     */
    private boolean showAll = false;

    public FloorFilterPopup(Activity activity) {
        super();
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.more_popup_dialog, null);
        activity.getWindowManager().getDefaultDisplay().getHeight();
        int w = activity.getWindowManager().getDefaultDisplay().getWidth();

        setContentView(contentView);
        // Half the display width, for example 540 px on a 1080 px wide display.
        setWidth(w / 2);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.AnimationPreview);
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 dims everything behind the popup and 1
     * restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    // Shows a different subset of the five filter items for modes 1, 2 and 3
    public void setFilterState(int mode) {
        // Mode 1 leaves only delete_image_action visible, mode 2 hides only edit_topic_action, and
        // mode 3 shows all five; any other value changes nothing.
        switch (mode) {
            case 1:
                contentView.findViewById(R.id.filter_action).setVisibility(View.GONE);
                contentView.findViewById(R.id.set_portrait_action).setVisibility(View.GONE);
                contentView.findViewById(R.id.edit_topic_action).setVisibility(View.GONE);
                contentView.findViewById(R.id.delete_image_action).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.sms_action).setVisibility(View.GONE);
                break;
            case 2:
                contentView.findViewById(R.id.filter_action).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.set_portrait_action).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.edit_topic_action).setVisibility(View.GONE);
                contentView.findViewById(R.id.delete_image_action).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.sms_action).setVisibility(View.VISIBLE);
                break;
            case 3:
                contentView.findViewById(R.id.filter_action).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.set_portrait_action).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.edit_topic_action).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.delete_image_action).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.sms_action).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * One listener serves all five items; callers tell them apart by the clicked view's id.
     */
    public void setFilterClickListener(View.OnClickListener listener) {
        contentView.findViewById(R.id.filter_action).setOnClickListener(listener);
        contentView.findViewById(R.id.set_portrait_action).setOnClickListener(listener);
        contentView.findViewById(R.id.edit_topic_action).setOnClickListener(listener);
        contentView.findViewById(R.id.delete_image_action).setOnClickListener(listener);
        contentView.findViewById(R.id.sms_action).setOnClickListener(listener);
    }

    public void toggle(View view) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        if (!this.isShowing()) {
            // Offsets are relative to the anchor's bottom-left corner. On a 1080 px display with
            // an anchor of layout height 120, x is 530 and y is -110, which pulls the menu up over
            // the anchor. WRAP_CONTENT (-2) or MATCH_PARENT (-1) is used as a raw number, giving y
            // of 12 or 11.
            this.showAsDropDown(view, width / 2 - 10, 10 - view.getLayoutParams().height);
            setBackgroundAlpha(0.5f);
        } else {
            this.dismiss();
        }

    }

    /**
     * Returns the new state; the first item shows one fixed label when true and another when
     * false.
     */
    public boolean toggleShowAll() {
        showAll = !showAll;
        if (showAll) {
            TextView tv = (TextView) contentView.findViewById(R.id.filter_action);
            tv.setText("查看全部");
        } else {
            TextView tv = (TextView) contentView.findViewById(R.id.filter_action);
            tv.setText("只看楼主");
        }
        return showAll;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the window closes on every path, undoing the 0.5 alpha set in toggle.
        setBackgroundAlpha(1f);
    }
}
