/*
 * Volley error callback for the startUp request; it holds the StartActivity that created it and
 * hands it to ApiClient.
 */
package com.draralio.shopping.activity.start;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StartErrorListener implements Response.ErrorListener
{
    final StartActivity activity;

    StartErrorListener(StartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
