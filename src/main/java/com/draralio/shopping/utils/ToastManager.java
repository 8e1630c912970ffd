/*
 * Shows toasts for one context, with one instance per context through RoboGuice. A single Toast is
 * reused, so a new message replaces the current text instead of stacking. The first call builds a
 * centered custom TextView toast; later calls change only the text and duration.
 */
package com.draralio.shopping.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;

import roboguice.inject.ContextSingleton;

@ContextSingleton
public class ToastManager {
	private static final TagLogger LOGGER = new TagLogger(ToastManager.class);

	private Toast toast;

	private Context context;

	private boolean suppressed;

	@Inject
	public ToastManager(Context context) {
		this.context = context;
	}

	private static Toast showToast(Toast toast, Context context, String msg, int duration) {
		if (toast != null) {
			// This cast relies on the view being the TextView installed in the else branch below.
			TextView view = (TextView) toast.getView();

			view.setText(msg);
		} else {
			toast = new Toast(context);
			TextView view = new TextView(context);
			view.setBackgroundColor(-235369);
			view.setGravity(Gravity.CENTER_VERTICAL);
			view.setTextColor(Color.WHITE);
			view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
			view.setText(msg);
			toast.setView(view);
			toast.setGravity(Gravity.CENTER, 0, 0);
		}

		toast.setDuration(duration);
		toast.show();

		return toast;
	}

	public void show(String msg, int duration) {
		// A non-Activity context is only logged as a warning; the toast is still shown.
		if (!(context instanceof Activity)) {
			LOGGER.warn("Toast can not show for a non-activity context. Use static show method instead. " + "[context=" + context + ", msg=" + msg
					+ "]");
		}

		if (!suppressed) {

			toast = showToast(toast, context, msg, duration);
		}
	}
}
