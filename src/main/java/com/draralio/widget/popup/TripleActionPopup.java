package com.draralio.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class TripleActionPopup extends BasePopup {
    private View.OnClickListener clickListener;

    public TripleActionPopup(Activity activity, LinearLayout container) {
        super(activity, container);
    }

    /**
     * Runs once, on the first show. The three action buttons share one listener, so it must tell
     * them apart by view id.
     */
    @Override
    public View createContentView() {
        View content = LayoutInflater.from(activity).inflate(2130903130, null);

        Button action1Btn = (Button) content.findViewById(2131493242);
        Button action2Btn = (Button) content.findViewById(2131493243);
        Button action3Btn = (Button) content.findViewById(2131493244);
        Button dismissBtn = (Button) content.findViewById(2131493235);
        LinearLayout blank = (LinearLayout) content.findViewById(2131493241);

        blank.setOnClickListener(new TripleCloseListener(this));

        dismissBtn.setOnClickListener(new TripleDismissListener(this));
        action1Btn.setOnClickListener(clickListener);
        action2Btn.setOnClickListener(clickListener);
        action3Btn.setOnClickListener(clickListener);

        return content;
    }

    /**
     * Takes effect only when called before the first show.
     */
    public void setClickListener(View.OnClickListener cl) {
        this.clickListener = cl;
    }

}
