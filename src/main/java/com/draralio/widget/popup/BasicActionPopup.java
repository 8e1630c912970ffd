/*
 * Popup with one action button, a cancel button and a blank area that closes it.
 */
package com.draralio.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.draralio.shopping.R;

public class BasicActionPopup extends BasePopup {
    private View.OnClickListener clickListener;

    public BasicActionPopup(Activity activity, LinearLayout container) {
        super(activity, container);
    }

    @Override
    public View createContentView() {
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_edit_back, null);

        Button actionBtn = (Button) content.findViewById(R.id.btnLeave);
        Button dismissBtn = (Button) content.findViewById(R.id.popup_cancel);
        LinearLayout blank = (LinearLayout) content.findViewById(R.id.popup_blank);

        blank.setOnClickListener(new BasicCloseListener(this));

        dismissBtn.setOnClickListener(new BasicDismissListener(this));
        // The listener is read here, during the first show. setClickListener must come before
        // that, because a later call does not reach the button.
        actionBtn.setOnClickListener(clickListener);

        return content;
    }

    /**
     * Only stores the listener; it reaches the button when the content is built, which happens
     * once.
     */
    public void setClickListener(View.OnClickListener cl) {
        this.clickListener = cl;
    }

}
