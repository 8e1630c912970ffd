/*
 * Shows a full-screen bottom popup with three action buttons, a cancel button and a blank area,
 * and reports taps to an ActionListener. show builds the PopupWindow on its first call, makes the
 * caller's container visible, then places the window at the bottom of the anchor's window.
 * PopupDismissListener hides the container whenever the window closes, however it was closed. The
 * helper listener classes in this package each hold this popup and read its package-private
 * fields.
 */
package com.draralio.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.draralio.shopping.R;

import java.util.ArrayList;
import java.util.List;

public class ActionPopup {
    Activity activity;
    /**
     * Null until the first show; dismiss checks for that, so it may be called before any show.
     */
    PopupWindow popupWindow;
    int mode = 1;
    View anchorView;
    ActionListener listener;
    /**
     * Set VISIBLE in show and GONE by PopupDismissListener, so its visibility follows the popup's.
     */
    LinearLayout container;
    private List<CheckBox> checkBoxes = new ArrayList<CheckBox>();

    public ActionPopup(Activity activity, ActionListener listener, LinearLayout container) {
        this.activity = activity;
        this.listener = listener;
        this.container = container;
    }

    private void initPopup() {
        // MATCH_PARENT on both axes makes the window cover the screen, so the blank area catches
        // taps that miss the buttons.
        popupWindow = new PopupWindow(createView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchInterceptor(new PopupTouchListener(this));
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.head_pop_bg));
    }

    private View createView() {
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_person_info, null);

        Button firstActionBtn = (Button) content.findViewById(R.id.view_photo_action);
        Button secondActionBtn = (Button) content.findViewById(R.id.choose_picture_action);
        Button thirdActionBtn = (Button) content.findViewById(R.id.take_photo_action);
        Button dismissBtn = (Button) content.findViewById(R.id.popup_cancel);
        LinearLayout blank = (LinearLayout) content.findViewById(R.id.person_blank);

        // Tapping the blank region closes the window directly, which also fires the dismiss
        // listener.
        blank.setOnClickListener(new CloseClickListener(this));

        dismissBtn.setOnClickListener(new DismissClickListener(this));
        firstActionBtn.setOnClickListener(new FirstActionListener(this));
        secondActionBtn.setOnClickListener(new SecondActionListener(this));
        thirdActionBtn.setOnClickListener(new ThirdActionListener(this));

        return content;
    }

    public void dismiss() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    public void show(View anchorView) {
        // Content is inflated once; later shows reuse the same window and views.
        if (popupWindow == null)
            initPopup();
        container.setVisibility(View.VISIBLE);
        this.anchorView = anchorView;
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }


}
