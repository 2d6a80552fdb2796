/*
 * Helpers shared by the Robolectric tests: a StandInService started on first use and kept in a
 * static field, reflection that nulls app singletons between tests, a blocking wrapper around
 * WebServiceClient.call, an intent check, a synthetic pull gesture and a wait that pumps the
 * looper. Every asynchronous step depends on waitFor, since replies reach the app only while the
 * main looper is idled.
 */
package com.app;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.activity.DetailActivity;
import com.app.common.util.HostConfig;
import com.app.db.DatabaseHelper;
import com.app.webservice.WebServiceClient;
import com.yy.common.util.UserSession;
import com.yy.data.json.model.JsonRecord;

import org.junit.Assert;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import a.a.a.h;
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
		// HostConfig is set on every call, even when the service already runs, because a test may
		// have pointed it elsewhere.
		HostConfig.setHost("http://127.0.0.1:" + service.port() + "/");
		return service;
	}

	/**
	 * Robolectric makes a new application for every test but keeps the app's static fields: the
	 * session and the cart database held from an earlier test are dropped, and the app is pointed
	 * at the stand-in again.
	 */
	public static StandInService reset() {
		// These names must match the app's declared fields; after a rename getDeclaredField throws
		// and the test fails with an AssertionError.
		clearStatic(UserSession.class, "instance");
		clearStatic(UserSession.class, "preferences");
		clearStatic(DatabaseHelper.class, "instance");
		return service();
	}

	private static void clearStatic(Class<?> type, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			// A static final field cannot be set this way; the resulting IllegalAccessException
			// becomes an AssertionError.
			field.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Calls the service through the app's own client; gives the reply's JSON. Params are name, value pairs. */
	public static JsonRecord soap(String method, String... params) {
		Map<String, String> values = new LinkedHashMap<>();
		// Params pair up by index: ("a","1","b","2") maps a to 1 and b to 2; an odd count throws
		// ArrayIndexOutOfBoundsException on the last name.
		for (int i = 0; i < params.length; i += 2) {
			values.put(params[i], params[i + 1]);
		}
		// The AtomicReference holds whatever the callback delivers, so the waitFor lambda can poll
		// it from this thread.
		AtomicReference<h> reply = new AtomicReference<>();
		WebServiceClient.call("http://www.foodshop.example/WebService.asmx", method, values, reply::set);
		waitFor(() -> reply.get() != null);
		// The lookup key is the method name plus "Result"; its text is reparsed, giving an empty
		// record if it is not a JSON object.
		return new JsonRecord(reply.get().c(method + "Result").toString());
	}

	/** Checks that the intent opens a store's page; gives its "storeId storeTitle priceDistribution priceSending". */
	public static String openedStore(Intent intent) {
		Assert.assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
		// Example: storeId 6, title T and prices 5 and 50 give "6 T 5 50"; a missing extra appears
		// as "null".
		return intent.getStringExtra("storeId") + " " + intent.getStringExtra("storeTitle") + " "
				+ intent.getStringExtra("priceDistribution") + " " + intent.getStringExtra("priceSending");
	}

	/** A pull past the trigger distance; Robolectric's animation runner skips the spinner's end call, so it is made here. */
	public static void pullDown(ViewGroup swipe) throws Exception {
		long t = SystemClock.uptimeMillis();
		float x = swipe.getWidth() / 2f;
		swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
		// Ten MOVE events from y 60 to 600 in 60px steps, then UP at 600; every event uses t as
		// its down time.
		for (int y = 60; y <= 600; y += 60) {
			swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 600, 0));
		// The last child is taken as the spinner; getMethod finds only public methods, so
		// onAnimationEnd must be public in its class or a superclass.
		View spinner = swipe.getChildAt(swipe.getChildCount() - 1);
		Method end = spinner.getClass().getMethod("onAnimationEnd");
		end.setAccessible(true);
		end.invoke(spinner);
	}

	/** Runs the main looper until the condition holds, or fails after ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		// The deadline uses wall-clock time, so it covers background threads; each round idles the
		// looper and sleeps 20 ms to let them progress.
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
