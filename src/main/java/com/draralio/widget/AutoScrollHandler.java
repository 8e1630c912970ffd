/*
 * Drives a ViewPagerScheduler's banner one page per message, reading and writing the owner's
 * pageCount, currentPosition and viewPager.
 */
package com.draralio.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 moves the banner to its next page, wrapping after the last, and queues the next tick
 * after the scheduler's interval.
 */
class AutoScrollHandler extends Handler {
    final ViewPagerScheduler owner;

    AutoScrollHandler(ViewPagerScheduler owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other messages, and banners with 0 or 1 page, do nothing. No next tick is queued, so the
        // loop stops.
        if (msg.what != 0 || owner.pageCount <= 1) {
            return;
        }
        // With 3 pages, position 2 wraps to 0.
        owner.currentPosition = (owner.currentPosition + 1) % owner.pageCount;
        owner.viewPager.setCurrentItem(owner.currentPosition);
        sendEmptyMessageDelayed(0, owner.getInterval());
    }
}
