/*
 * Popup with two action buttons that share one click listener, plus a cancel button and a blank
 * area that close it.
 */
package com.draralio.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.draralio.shopping.R;

public class SimpleActionPopup extends BasePopup {
    private View.OnClickListener clickListener;

    public SimpleActionPopup(Activity activity, LinearLayout container) {
        super(activity, container);
    }

    @Override
    public View createContentView() {
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_wx_share, null);

        Button firstBtn = (Button) content.findViewById(R.id.share_to_session_button);
        Button secondBtn = (Button) content.findViewById(R.id.share_to_timeline_button);
        Button dismissBtn = (Button) content.findViewById(R.id.popup_cancel);
        LinearLayout blank = (LinearLayout) content.findViewById(R.id.menu_blank);

        blank.setOnClickListener(new SimpleCloseListener(this));

        dismissBtn.setOnClickListener(new SimpleDismissListener(this));
        // Both buttons get the listener held at first show. setClickListener must come earlier,
        // and a caller tells the buttons apart by the clicked view.
        firstBtn.setOnClickListener(clickListener);
        secondBtn.setOnClickListener(clickListener);

        return content;
    }

    /**
     * Only stores the listener; it reaches the buttons when the content is built, which happens
     * once.
     */
    public void setClickListener(View.OnClickListener cl) {
        this.clickListener = cl;
    }

}
