/*
 * Click handler that delegates to an optional listener and falls back to finishing DetailActivity
 * when that listener is null.
 */
package com.draralio.shopping.activity.detail;

import android.view.View;

/**
 * Back button: runs the given listener, or closes the page when there is none.
 */
class FallbackClickListener implements View.OnClickListener {
    final DetailActivity activity;
    final View.OnClickListener listener;

    FallbackClickListener(DetailActivity activity, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A null listener is allowed at construction and only selects the finish path.
        if (listener != null) {
            listener.onClick(v);
        } else {
            activity.finish();
        }
    }
}
