/*
 * Drives the app from its launcher activity to MainActivity against the in-process backend, then
 * prints the visible texts of the main screen and renders it to a PNG. On each loop pass it waits
 * until the current activity has asked to start another one, paging any intro ViewPager to its
 * last page on every poll, and then builds that next activity from the captured intent. Native
 * graphics mode is needed so that root.draw produces real pixels.
 */
package com.draralio.shopping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draralio.shopping.activity.MainActivity;
import com.draralio.shopping.activity.start.StartActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command, not a test: the host's part of starting the program. Starts the
 * backend stand-in, runs the launcher activity in Robolectric and follows the screens it opens
 * through to MainActivity, then prints what the main screen shows and saves a picture of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Rule
	public BackendRule server = new BackendRule();

	@Test
	public void start() throws Exception {
		System.out.println("backend stand-in on " + server.backend().url());
		Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		// Ends only when a MainActivity is reached; a screen that never starts another makes
		// waitFor fail after 10 s.
		while (!(activity instanceof MainActivity)) {
			System.out.println("screen: " + activity.getClass().getSimpleName());
			// Copied into a local because the lambda needs an effectively final reference.
			Activity current = activity;
			BackendRule.waitFor(() -> {
				turnLastPage(current.getWindow().getDecorView());
				return shadowOf(current).peekNextStartedActivity() != null;
			});
			Intent next = shadowOf(current).getNextStartedActivity();
			// The next activity is built with the captured intent, so its extras reach that
			// activity's onCreate.
			activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		}
		// Keeps idling the looper for 3 more seconds so delayed work posted by the main screen
		// runs before it is read.
		long end = System.currentTimeMillis() + 3000;
		BackendRule.waitFor(() -> System.currentTimeMillis() > end);
		View root = activity.getWindow().getDecorView();
		System.out.println("screen: MainActivity shows:");
		print(root);
		// The bitmap takes the decor view's laid-out size; createBitmap throws if either size is
		// zero.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/main-screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture of the main screen: " + file.getAbsolutePath());
	}

	/** An intro pager is paged to its end, as a user would swipe through it. */
	private static void turnLastPage(View view) {
		// Pagers without an adapter are skipped. Descent stops at the first pager found, so pagers
		// nested inside it are not turned.
		if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
			ViewPager pager = (ViewPager) view;
			pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				turnLastPage(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private static void print(View view) {
		// Subtrees that are not visible are skipped entirely, and empty TextViews print nothing.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
