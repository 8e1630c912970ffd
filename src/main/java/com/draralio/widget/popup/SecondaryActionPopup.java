package com.draralio.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class SecondaryActionPopup extends BasePopup {
    private View.OnClickListener clickListener;

    public SecondaryActionPopup(Activity activity, LinearLayout container) {
        super(activity, container);
    }

    /**
     * Runs only on the first show, and listeners captured here are never refreshed afterwards.
     */
    @Override
    public View createContentView() {
        View content = LayoutInflater.from(activity).inflate(2130903127, null);

        Button actionBtn = (Button) content.findViewById(2131493234);
        Button dismissBtn = (Button) content.findViewById(2131493235);
        LinearLayout blank = (LinearLayout) content.findViewById(2131493233);

        blank.setOnClickListener(new SecondaryCloseListener(this));

        dismissBtn.setOnClickListener(new SecondaryDismissListener(this));
        actionBtn.setOnClickListener(clickListener);

        return content;
    }

    /**
     * Must be called before the first show to take effect on the action button.
     */
    public void setClickListener(View.OnClickListener cl) {
        this.clickListener = cl;
    }

}
