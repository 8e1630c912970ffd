package com.draralio.shopping.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draralio.shopping.R;
import com.draralio.widget.NavigationBar;
import com.draralio.widget.NavigationHost;

import roboguice.fragment.RoboFragment;

/**
 * 使用NavigationBar的Fragment基类
 * 
 */
public class BaseNavigationFragment extends RoboFragment {
    /**
     * Stays null until setupNavigationBar runs; the add*Button methods then build their view but
     * do not attach it.
     */
    protected NavigationBar navigationBar;
    protected LayoutInflater inflater;
    public TextView leftText;
    public ImageView rightImage;
    public TextView rightText;

    private TextView titleView;

    private NavigationHost host;
    private Dialog loadingDialog;

    /**
     * Uses the attached activity as the context, so call it from onAttach or later.
     */
    protected Dialog createLoadingDialog() {
        loadingDialog = new Dialog(getActivity(), R.style.dialog);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCancelable(true);
        return loadingDialog;
    }

    /**
     * Back button. A click hands the listener the tapped button.
     */
    protected void addLeftButton(OnClickListener listener) {
        TextView view = (TextView) inflater.inflate(R.layout.item_back_button_ex, null);
        view.setOnClickListener(new BackClickForwarder(listener));
        if (navigationBar != null) {
            navigationBar.setLeftView(view);
        }
    }

    /**
     * Each call replaces leftText. The listener gets leftText rather than the clicked layout.
     */
    protected void addLeftTextButton(OnClickListener listener, String text) {
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.item_text, null);
        leftText = (TextView) layout.findViewById(R.id.text);
        leftText.setText(text);
        layout.setOnClickListener(new LeftTextClickForwarder(listener));
        if (navigationBar != null) {
            navigationBar.setLeftView(layout);
        }
    }

    /**
     * Throws at setup when the id is absent, so a missing bar fails here and not at the first use
     * of the bar.
     */
    public void setupNavigationBar(View view, int navResId) {
        navigationBar = (NavigationBar) view.findViewById(navResId);
        if (navigationBar == null)
            throw new RuntimeException("R.id.navigation_bar_ex resouce not found!!");
    }

    /**
     * 标题文字以及颜色设置
     */
    public void setTitle(CharSequence title) {
        // Inflates a fresh title each call and replaces the middle view. Needs setupNavigationBar
        // first and an attached activity, since both are used without null checks.
        titleView = (TextView) inflater.inflate(R.layout.item_title_button_m, null);
        titleView.setText(title);
        titleView.setTextColor(getActivity().getResources().getColor(R.color.white6));
        navigationBar.setMiddleView(titleView);
    }

    protected void addRightTextButton(OnClickListener listener, String text) {
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.item_text, null);
        rightText = (TextView) layout.findViewById(R.id.text);
        rightText.setText(text);
        layout.setOnClickListener(new RightTextClickForwarder(listener));
        if (navigationBar != null) {
            navigationBar.setRightView(layout);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a NavigationHost activity sets host.
        if (activity instanceof NavigationHost)
            this.host = (NavigationHost) activity;
        // Built on every attach so showLoading can call show without a null check.
        loadingDialog = createLoadingDialog();
    }

    /**
     * Tolerates a call before attach or while the dialog is hidden.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Assumes onAttach has already run; loadingDialog is null before that.
     */
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Unlike the field, this getter throws instead of returning null.
     */
    public NavigationBar getNavigationBar() {
        if (navigationBar == null)
            throw new RuntimeException("you may have forgotten to call setupNavigationBar!!");
        return navigationBar;
    }

    public void clearNavigationBar() {
        // Needs setupNavigationBar first; removes every child of the bar's container.
        navigationBar.container.removeAllViews();
    }

    /**
     * Passes the current leftText, not the clicked view v. A null target is ignored.
     */
    private class LeftTextClickForwarder implements OnClickListener {
        private OnClickListener target;

        public LeftTextClickForwarder(OnClickListener target) {
            this.target = target;

        }

        @Override
        public void onClick(View v) {
            if (target != null)
                target.onClick(leftText);

        }
    }

    /**
     * Same forwarding, using the current rightText.
     */
    private class RightTextClickForwarder implements OnClickListener {
        private OnClickListener target;

        public RightTextClickForwarder(OnClickListener target) {
            this.target = target;

        }

        @Override
        public void onClick(View v) {
            if (target != null)
                target.onClick(rightText);

        }
    }

    /**
     * Used for the back button. It passes the tapped button.
     */
    private class BackClickForwarder implements OnClickListener {
        private OnClickListener target;

        public BackClickForwarder(OnClickListener target) {
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            if (target != null)
                target.onClick(v);

        }
    }
}
