/*
 * Asks the server whether a newer app version exists and, if so, offers it in a dialog that can
 * start an APK download. checkUpdate shows the loading indicator and queues a startUp request
 * built on the client's common parameters; UpdateResponseListener or UpdateErrorListener then
 * closes the loading. The dialog and the downloader are each created on first use and reused
 * later.
 */
package com.draralio.shopping.activity.user;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.type.UpdateInfo;
import com.draralio.shopping.utils.ApkDownloader;
import com.draralio.widget.CommonDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChecker {

    BaseActvityWithLoadDailog activity;
    private ApiClient requester;
    private ErrorListener errorListener = new UpdateErrorListener(this);

    CommonDialog updateDialog;

    public UpdateChecker(BaseActvityWithLoadDailog activity) {
        this.activity = activity;
        requester = ApiClient.getInstance(activity);
    }

    protected Listener<UpdateInfo> updateListener = new UpdateResponseListener(this);

    final void showUpdateDialog(final String title,
            final String content, final String downloadUrl) {
        // The first call builds the dialog; later calls reuse it and only replace the title,
        // message and download URL before its views are refreshed and it is shown.
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(this, activity, title, content,
                    downloadUrl);
        } else {
            updateDialog.setTitle(title);
            updateDialog.setMessage(content);
            ((UpdateDialog) updateDialog).downloadUrl = downloadUrl;
        }
        updateDialog.updateViews();
        updateDialog.show();
    }

    private JSONObject buildStartUpParams() {
        JSONObject jsonBody = requester.buildCommonParams(activity);
        // A JSONException while adding the two keys is only printed, so the request still goes out
        // with the keys put so far.
        try {
            jsonBody.put("command", "startUp");
            jsonBody.put("requestType", "networking");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonBody;
    }

    public void checkUpdate() {
        activity.showLoading();
        requester.addRequest(
                buildStartUpParams(),
                UpdateInfo.class, updateListener, errorListener);
    }

    ApkDownloader apkDownloader;

    final void downloadApk(final String url, final String message) {
        // The downloader is built lazily on the first download and reused for later ones.
        if (apkDownloader == null) {
            apkDownloader = new ApkDownloader(activity);
        }
        apkDownloader.download(url, message);
    }
}
