package com.app;

import com.app.common.util.HostConfig;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import webservice.StandInService;

/**
 * Starts the web service's stand-in once, points the app at it, and waits for the app's background
 * calls to come back to the main thread.
 */
public final class TestSupport {

	private static StandInService service;

	private TestSupport() {
	}

	public static StandInService service() {
		if (service == null) {
			service = StandInService.start(0);
		}
		HostConfig.setHost("http://127.0.0.1:" + service.port() + "/");
		return service;
	}

	/** Runs the main looper until the condition holds, or fails after ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
