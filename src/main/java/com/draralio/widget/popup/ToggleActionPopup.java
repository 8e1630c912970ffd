/*
 * Popup with two action buttons and one optional extra button, all sharing one click listener,
 * plus cancel and a blank area that close it. The extra button and its container are found during
 * the first show. setExtraVisible therefore needs the popup to have been shown once.
 */
package com.draralio.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.draralio.shopping.R;

public class ToggleActionPopup extends BasePopup {
    private View.OnClickListener clickListener;
    private LinearLayout extraContainer;
    private Button extraButton;

    public ToggleActionPopup(Activity activity, LinearLayout container) {
        super(activity, container);
    }

    @Override
    public View createContentView() {
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_edit_pic, null);

        Button action1Btn = (Button) content.findViewById(R.id.choose_picture_action);
        Button action2Btn = (Button) content.findViewById(R.id.take_photo_action);
        // Kept in fields so setExtraVisible can change their visibility after the content is
        // built.
        extraButton = (Button) content.findViewById(R.id.btnZero);
        extraContainer = (LinearLayout) content.findViewById(R.id.extra_container);
        Button dismissBtn = (Button) content.findViewById(R.id.popup_cancel);
        LinearLayout blank = (LinearLayout) content.findViewById(R.id.popup_blank);

        blank.setOnClickListener(new ToggleCloseListener(this));

        dismissBtn.setOnClickListener(new ToggleDismissListener(this));
        // The listener is read now, during the first show, so setClickListener must be called
        // before it.
        extraButton.setOnClickListener(clickListener);

        action1Btn.setOnClickListener(clickListener);
        action2Btn.setOnClickListener(clickListener);

        return content;
    }

    public void setClickListener(View.OnClickListener cl) {
        this.clickListener = cl;
    }

    /**
     * Sets the container and the button to the same state, so the extra row is fully shown or
     * fully removed from layout.
     */
    public void setExtraVisible(boolean visible) {
        if (visible) {
            extraContainer.setVisibility(View.VISIBLE);
            extraButton.setVisibility(View.VISIBLE);
        } else {
            extraContainer.setVisibility(View.GONE);
            extraButton.setVisibility(View.GONE);
        }
    }

}
