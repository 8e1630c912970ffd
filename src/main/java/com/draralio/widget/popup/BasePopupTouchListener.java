/*
 * Touch interceptor that consumes nothing: returning false lets the popup window handle every
 * touch in its normal way.
 */
package com.draralio.widget.popup;

import android.view.MotionEvent;
import android.view.View;

class BasePopupTouchListener implements View.OnTouchListener {
    final BasePopup owner;

    BasePopupTouchListener(BasePopup owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
