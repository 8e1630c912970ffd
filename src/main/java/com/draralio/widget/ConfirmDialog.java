/*
 * Builds the content of a bottom confirm popup from the confirm_dialog layout. BasePopup calls
 * createContentView, and the three click listeners close the popup before handing the choice to
 * the subclass.
 */
package com.draralio.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draralio.shopping.R;
import com.draralio.widget.popup.BasePopup;

/**
 * Bottom popup with a message, a confirm and a cancel button; either button closes it and then
 * calls onConfirm or onCancel. Tapping the dim area cancels.
 */
public abstract class ConfirmDialog extends BasePopup {
    /**
     * Kept separately from the activity passed to super so that createContentView can inflate with
     * it.
     */
    private final Activity context;
    private final String message;
    private final String confirmText;
    private final String cancelText;

    public ConfirmDialog(Activity activity, String message, String confirmText, String cancelText,
            LinearLayout container) {
        super(activity, container);
        this.context = activity;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    public View createContentView() {
        // Inflated with a null root, so the layout root's own layout params are dropped and sizing
        // is left to whoever adds the returned view.
        View content = LayoutInflater.from(context).inflate(R.layout.confirm_dialog, null);
        ((TextView) content.findViewById(R.id.confirm_message)).setText(message);
        Button confirmBtn = (Button) content.findViewById(R.id.confirm_button_ok);
        Button cancelBtn = (Button) content.findViewById(R.id.confirm_button_cancel);
        confirmBtn.setText(confirmText);
        cancelBtn.setText(cancelText);
        confirmBtn.setOnClickListener(new ConfirmOkListener(this));
        cancelBtn.setOnClickListener(new ConfirmCancelListener(this));
        // The dim area gets its own cancel listener, so a tap outside the message acts exactly
        // like the cancel button.
        content.findViewById(R.id.confirm_blank).setOnClickListener(new ConfirmCancelListener(this));
        return content;
    }

    public abstract void onConfirm();

    public abstract void onCancel();
}
