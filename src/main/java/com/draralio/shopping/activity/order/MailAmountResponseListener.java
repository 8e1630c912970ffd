/*
 * Applies a mail-amount reply to the order screen. On the "0000" code it stores the amount in
 * orderInfo, shows it formatted with a currency suffix, and adds it to the activity's totalPrice
 * to show the amount payable. Any other code shows the server message instead.
 */
package com.draralio.shopping.activity.order;

import com.android.volley.Response;
import com.draralio.shopping.type.MailInfo;
import com.draralio.shopping.utils.AppUtils;

class MailAmountResponseListener implements Response.Listener<MailInfo> {

    final OrderActivity activity;

    MailAmountResponseListener(OrderActivity activity) {
        this.activity = activity;
    }

    public void onMailInfoReceived(MailInfo mailInfo) {
        activity.dismissLoading();
        if (mailInfo.getErrorCode().equals("0000")) {
            String mailAmount = mailInfo.getResult().getMailAmount();
            activity.orderInfo.setMailAmount(mailAmount);
            String formattedMailAmount = AppUtils.formatPrice(mailAmount);
            activity.mailFeeView.setText(formattedMailAmount + "元");
            int price = activity.totalPrice;
            // The sum is made on raw integers before formatting, e.g. mailAmount "500" with
            // totalPrice 2000 gives "2500"; a non-integer string makes parseInt throw.
            String totalAmount = "" + (Integer.parseInt(mailAmount) + price);
            activity.payAmountView.setText("￥" + AppUtils.formatPrice(totalAmount));
        } else {
            AppUtils.showToast(activity, mailInfo.getMessage());
        }
    }

    @Override
    public void onResponse(MailInfo response) {
        onMailInfoReceived(response);
    }
}
