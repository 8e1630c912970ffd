/*
 * JUnit rule that starts one in-process Backend on a free port for the whole JVM, wipes its state
 * before every test and routes the app's API, stat and upload addresses to it through system
 * properties. Tests then call waitFor to pump the Robolectric main looper until asynchronous
 * replies arrive.
 */
package com.draralio.shopping;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draralio.backend.Backend;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in in-process on 127.0.0.1 (once, then reset before each test) and
 * points the app's server settings at it.
 */
public class BackendRule extends ExternalResource {

	/**
	 * Static, so the server outlives each rule instance and starts only once; tests share it and
	 * depend on reset for isolation.
	 */
	private static Backend backend;

	@Override
	protected void before() throws Throwable {
		if (backend == null) {
			backend = Backend.start(0);
		}
		backend.reset();
		// Set again before every test because some tests point this property at a closed port and
		// leave it there.
		System.setProperty("shopping.api.url", backend.url() + "/api");
		System.setProperty("shopping.stat.url", backend.url() + "/stat");
		System.setProperty("shopping.upload.url", backend.uploadUrl());
	}

	public Backend backend() {
		return backend;
	}

	/** Runs the main looper until the condition holds (Volley delivers there); fails after 10 s. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
