package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask (billing service, not served by any registry). No payment
 * can be made here: pay answers unpaid with a failure result in the SDK's result format
 * (resultStatus={..};memo={..};result={..}), which the app's PayResult parses. Only a test's own
 * call to setPaid(true) makes it answer paid.
 */
public class PayTask {

	private static volatile boolean paid;

	public PayTask(Activity activity) {
	}

	/** For tests only: whether the next payments answer paid. */
	public static void setPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	/** Blocks like the SDK's call and answers the outcome of paying the signed order string. */
	public String pay(String orderInfo) {
		if (paid && orderInfo != null && orderInfo.length() > 0) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={4000};memo={支付未完成};result={}";
	}
}
