package com.draralio.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class BasicActionPopup extends BasePopup {
    private View.OnClickListener clickListener;

    public BasicActionPopup(Activity activity, LinearLayout container) {
        super(activity, container);
    }

    /**
     * Runs only on the first show, so setClickListener must be called before that.
     */
    @Override
    public View createContentView() {
        View content = LayoutInflater.from(activity).inflate(2130903128, null);

        Button actionBtn = (Button) content.findViewById(2131493236);
        Button dismissBtn = (Button) content.findViewById(2131493235);
        LinearLayout blank = (LinearLayout) content.findViewById(2131493233);

        blank.setOnClickListener(new BasicCloseListener(this));

        dismissBtn.setOnClickListener(new BasicDismissListener(this));
        // A null listener here leaves the action button without a handler.
        actionBtn.setOnClickListener(clickListener);

        return content;
    }

    /**
     * Calls made after the first show never reach the button.
     */
    public void setClickListener(View.OnClickListener cl) {
        this.clickListener = cl;
    }

}
