/*
 * Touch interceptor that consumes nothing: returning false lets the popup window handle every
 * touch in its normal way.
 */
package com.draralio.widget;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    final ActionPopup owner;

    PopupTouchListener(ActionPopup owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
