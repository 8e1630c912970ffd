package com.draralio.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class SimpleActionPopup extends BasePopup {
    private View.OnClickListener clickListener;

    public SimpleActionPopup(Activity activity, LinearLayout container) {
        super(activity, container);
    }

    /**
     * Runs once, on the first show. Both action buttons share clickListener, which must tell them
     * apart by view id.
     */
    @Override
    public View createContentView() {
        View content = LayoutInflater.from(activity).inflate(2130903134, null);

        Button firstBtn = (Button) content.findViewById(2131493251);
        Button secondBtn = (Button) content.findViewById(2131493252);
        Button dismissBtn = (Button) content.findViewById(2131493235);
        LinearLayout blank = (LinearLayout) content.findViewById(2131493245);

        blank.setOnClickListener(new SimpleCloseListener(this));

        dismissBtn.setOnClickListener(new SimpleDismissListener(this));
        firstBtn.setOnClickListener(clickListener);
        secondBtn.setOnClickListener(clickListener);

        return content;
    }

    /**
     * Takes effect only when called before the first show.
     */
    public void setClickListener(View.OnClickListener cl) {
        this.clickListener = cl;
    }

}
