package com.draralio.shopping.activity.order;

import android.os.Message;

import com.draralio.widget.OnResizeListener;

class OrderScrollListener implements OnResizeListener {

    final OrderActivity activity;

    OrderScrollListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSizeChanged(int x, int y, int oldX, int oldY) {
        // arg1 1 shows the address bar, 2 hides it
        int arg = 1;
        // Scrolling toward the top hides the bar. Scrolling down or an unchanged y keeps it shown.
        if (y < oldY) {
            arg = 2;
        }
        Message message = new Message();
        // what 1 is the only code OrderProgressHandler acts on.
        message.what = 1;
        message.arg1 = arg;
        activity.progressHandler.sendMessage(message);
    }
}
