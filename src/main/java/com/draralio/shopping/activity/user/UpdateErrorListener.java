/*
 * Network-failure callback for the update check: it closes the loading indicator on the checker's
 * activity and shows a short toast; no dialog is opened.
 */
package com.draralio.shopping.activity.user;

import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class UpdateErrorListener implements ErrorListener {

    final UpdateChecker checker;

    UpdateErrorListener(UpdateChecker updateChecker) {
        this.checker = updateChecker;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        checker.activity.dismissLoading();
        Toast.makeText(checker.activity, "", Toast.LENGTH_SHORT).show();
    }
}
