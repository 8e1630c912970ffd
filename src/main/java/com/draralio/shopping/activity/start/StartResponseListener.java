/*
 * Volley success callback for the startUp request; it receives the reply parsed as ErrorInfo and
 * holds the StartActivity that created it.
 */
package com.draralio.shopping.activity.start;

import com.android.volley.Response;
import com.draralio.shopping.type.ErrorInfo;

class StartResponseListener implements Response.Listener<ErrorInfo>
{
    final StartActivity activity;

    StartResponseListener(StartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(ErrorInfo response) {
    }
}
