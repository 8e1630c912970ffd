/*
 * Shows or hides the order screen's address layout. A message whose what is 1 makes the layout
 * VISIBLE when arg1 is 1 and GONE for any other arg1, and other what values change nothing. Every
 * message is then passed on to Handler.handleMessage.
 */
package com.draralio.shopping.activity.order;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class OrderProgressHandler extends Handler {

    final OrderActivity activity;

    OrderProgressHandler(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                if (message.arg1 == 1) {
                    activity.addressLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.addressLayout.setVisibility(View.GONE);
                }
                break;
        }
        super.handleMessage(message);
    }
}
