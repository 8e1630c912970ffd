/*
 * Popup with three action buttons that share one click listener, plus a cancel button and a blank
 * area that close it.
 */
package com.draralio.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.draralio.shopping.R;

public class TripleActionPopup extends BasePopup {
    private View.OnClickListener clickListener;

    public TripleActionPopup(Activity activity, LinearLayout container) {
        super(activity, container);
    }

    @Override
    public View createContentView() {
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_edit_sex, null);

        Button action1Btn = (Button) content.findViewById(R.id.secret_radio);
        Button action2Btn = (Button) content.findViewById(R.id.male_radio);
        Button action3Btn = (Button) content.findViewById(R.id.female_radio);
        Button dismissBtn = (Button) content.findViewById(R.id.popup_cancel);
        LinearLayout blank = (LinearLayout) content.findViewById(R.id.sex_blank);

        blank.setOnClickListener(new TripleCloseListener(this));

        dismissBtn.setOnClickListener(new TripleDismissListener(this));
        // All three get the listener held at first show, so setClickListener must come earlier.
        // Callers tell the buttons apart by the clicked view.
        action1Btn.setOnClickListener(clickListener);
        action2Btn.setOnClickListener(clickListener);
        action3Btn.setOnClickListener(clickListener);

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
