/*
 * Shared base for bottom popups: each subclass supplies the content view, and this class builds,
 * shows and dismisses a full-screen PopupWindow around it. The window is built on the first show,
 * and createContentView runs at that moment. Any subclass setter whose value is read there must
 * therefore be called before that first show. The container passed in is made visible on show and
 * hidden by BasePopupDismissListener on close.
 */
package com.draralio.widget.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.draralio.shopping.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePopup {
    Activity activity;
    PopupWindow popupWindow;
    int mode = 1;
    View anchorView;
    LinearLayout container;
    private List<CheckBox> checkBoxes = new ArrayList<CheckBox>();

    public BasePopup(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    private void initPopup() {
        popupWindow = new PopupWindow(createContentView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchInterceptor(new BasePopupTouchListener(this));
        popupWindow.setOnDismissListener(new BasePopupDismissListener(this));
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.head_pop_bg));
    }

    /**
     * Called once, from the first show; the returned view becomes the window's whole content.
     */
    public abstract View createContentView();

    public void show(View anchorView) {
        if (popupWindow == null)
            initPopup();
        container.setVisibility(View.VISIBLE);
        this.anchorView = anchorView;
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }
}
