/*
 * Turns size changes of OrderActivity's watched view into messages for its progressHandler, so the
 * address bar's visibility is decided when the handler processes the message.
 */
package com.draralio.shopping.activity.order;

import android.os.Message;

import com.draralio.widget.OnResizeListener;

class OrderResizeListener implements OnResizeListener {

    final OrderActivity activity;

    OrderResizeListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // arg1 1 shows the address bar, 2 hides it
        int arg = 1;
        // A shrinking height (the soft keyboard opening) hides the bar. A growing or unchanged one
        // keeps it shown.
        if (h < oldh) {
            arg = 2;
        }
        // A new Message is built each time, e.g. a height drop from 1200 to 700 sends what 1 with
        // arg1 2.
        Message message = new Message();
        // what 1 is the only code OrderProgressHandler acts on.
        message.what = 1;
        message.arg1 = arg;
        activity.progressHandler.sendMessage(message);
    }
}
