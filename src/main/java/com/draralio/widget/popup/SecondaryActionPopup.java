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

public class SecondaryActionPopup extends BasePopup {
    private View.OnClickListener clickListener;

    public SecondaryActionPopup(Activity activity, LinearLayout container) {
        super(activity, container);
    }

    @Override
    public View createContentView() {
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_delete_topic, null);

        Button actionBtn = (Button) content.findViewById(R.id.delete_topic_action);
        Button dismissBtn = (Button) content.findViewById(R.id.popup_cancel);
        LinearLayout blank = (LinearLayout) content.findViewById(R.id.popup_blank);

        blank.setOnClickListener(new SecondaryCloseListener(this));

        dismissBtn.setOnClickListener(new SecondaryDismissListener(this));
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
