/*
 * A subclass must supply onConfirm and onCancel. The constructor applies the dialog style and the
 * common_dialog layout, finds the four views, and gives each button a CommonDialogListener. It
 * then fills the texts once. Text changes made after construction stay off screen until the next
 * updateViews call.
 */
package com.draralio.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.draralio.shopping.R;

/**
 * Dialog with a title, a message and confirm/cancel buttons. setTitle/setMessage store the texts;
 * updateViews puts them on screen. Either button closes it and calls onConfirm or onCancel.
 */
public abstract class CommonDialog extends Dialog {
    public String title;
    public String message;
    private TextView titleView;
    private TextView messageView;

    public CommonDialog(Activity activity, String title, String message) {
        super(activity, R.style.dialog);
        this.title = title;
        this.message = message;
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.common_dialog);
        titleView = (TextView) findViewById(R.id.common_dialog_title);
        messageView = (TextView) findViewById(R.id.common_dialog_message);
        Button confirmBtn = (Button) findViewById(R.id.common_dialog_ok);
        Button cancelBtn = (Button) findViewById(R.id.common_dialog_cancel);
        // The flag is true for the confirm button and false for the cancel button.
        confirmBtn.setOnClickListener(new CommonDialogListener(this, true));
        cancelBtn.setOnClickListener(new CommonDialogListener(this, false));
        updateViews();
    }

    /**
     * Overloads Dialog.setTitle(CharSequence). A String argument picks this more specific method,
     * so the dialog's own title bar is left alone.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * title and message are public fields, so code that sets them directly also needs this call to
     * show them.
     */
    public void updateViews() {
        titleView.setText(title);
        messageView.setText(message);
    }

    public abstract void onConfirm();

    public abstract void onCancel();
}
