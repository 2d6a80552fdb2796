package com.app;

import com.app.common.util.HostConfig;
import com.app.db.DatabaseHelper;
import com.yy.common.util.UserSession;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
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

	/**
	 * Robolectric makes a new application for every test but keeps the app's static fields: the
	 * session and the cart database held from an earlier test are dropped, and the app is pointed
	 * at the stand-in again.
	 */
	public static StandInService reset() {
		clearStatic(UserSession.class, "instance");
		clearStatic(UserSession.class, "preferences");
		clearStatic(DatabaseHelper.class, "instance");
		return service();
	}

	private static void clearStatic(Class<?> type, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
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
