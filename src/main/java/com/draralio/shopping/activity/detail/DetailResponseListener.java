/*
 * Receives the item detail requested by DetailHeaderView.loadDetail. It closes the loading dialog,
 * then either shows the result or toasts the server's message.
 */
package com.draralio.shopping.activity.detail;

import com.android.volley.Response;
import com.draralio.shopping.type.DetailInfo;
import com.draralio.shopping.utils.AppUtils;

/**
 * The goods' detail arrived: shown in the header, or the server's message is shown.
 */
class DetailResponseListener implements Response.Listener<DetailInfo> {
    final DetailHeaderView header;

    DetailResponseListener(DetailHeaderView header) {
        this.header = header;
    }

    @Override
    public void onResponse(DetailInfo detailInfo) {
        // Dismissed first so the dialog closes on both the success path and the error-code path.
        header.activity.dismissLoading();
        if ("0000".equals(detailInfo.getErrorCode())) {
            header.showDetail(detailInfo);
        } else {
            AppUtils.showToast(header.activity, detailInfo.getMessage());
        }
    }
}
