/*
 * Adds no behaviour of its own; every callback comes from RegisterPhoneWatcher.
 */
package com.draralio.shopping.activity.login;

/** Like the phone field, the password field re-checks the submit button on every change. */
class RegisterPasswordWatcher extends RegisterPhoneWatcher {

	RegisterPasswordWatcher(RegisterActivity activity) {
		super(activity);
	}
}
