/*
 * Popup with three action buttons that share one click listener. Its cancel button closes the
 * popup and reports the stored choice to a ChoiceListener. A tap on the blank area only closes it,
 * with no report.
 */
package com.draralio.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.draralio.shopping.R;

public class ChoicePopup extends BasePopup {
    private View.OnClickListener clickListener;
    ChoiceListener choiceListener;

    /**
     * Read by ChoiceConfirmListener when cancel is tapped: 1 selects onFirstChoice and anything
     * else selects onSecondChoice. Starts at 0.
     */
    int choice;

    public ChoicePopup(Activity activity, LinearLayout container) {
        super(activity, container);
    }

    @Override
    public View createContentView() {
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_report, null);

        Button firstBtn = (Button) content.findViewById(R.id.as_collection_action);
        Button secondBtn = (Button) content.findViewById(R.id.as_copy_action);
        Button thirdBtn = (Button) content.findViewById(R.id.comment_action);
        Button dismissBtn = (Button) content.findViewById(R.id.popup_cancel);
        LinearLayout blank = (LinearLayout) content.findViewById(R.id.menu_blank);

        blank.setOnClickListener(new ChoiceCloseListener(this));

        dismissBtn.setOnClickListener(new ChoiceConfirmListener(this));
        // All three buttons get the listener held at first show; a caller tells them apart by the
        // clicked view.
        firstBtn.setOnClickListener(clickListener);
        secondBtn.setOnClickListener(clickListener);
        thirdBtn.setOnClickListener(clickListener);

        return content;
    }

    public void setChoice(int c) {
        this.choice = c;
    }

    public void setClickListener(View.OnClickListener cl) {
        this.clickListener = cl;
    }

    public void setChoiceListener(ChoiceListener cl) {
        this.choiceListener = cl;
    }

}
