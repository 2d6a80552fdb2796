/*
 * Tests the startup path. SplashActivity starts MainActivity after a delay and finishes.
 * MainActivity, built from that intent, shows three tabs whose titles match their tags, with tab 0
 * current. A splash paused before its delay starts nothing until it is resumed, and then starts
 * MainActivity only once. The home tab lists the service's seven stores in order.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.app.TestSupport;
import com.chijiusong.o2otakeout.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	@Test
	public void splashOpensMainActivityWithItsThreeTabs() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Two seconds on the looper clock is enough to pass the splash delay.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(true, splash.isFinishing());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		TabHost tabHost = main.findViewById(android.R.id.tabhost);
		List<String> titles = new ArrayList<>();
		for (String tag : new String[] {"首页", "订单", "我的"}) {
			TabHost.TabSpec spec = shadowOf(tabHost).getSpecByTag(tag);
			// Each tab's title is read from the R.id.textview inside the indicator view, not from
			// the spec's tag.
			titles.add(((TextView) shadowOf(spec).getIndicatorAsView().findViewById(R.id.textview)).getText().toString());
		}
		assertEquals(List.of("首页", "订单", "我的"), titles);
		assertEquals(0, tabHost.getCurrentTab());
	}

	@Test
	public void aSplashLeftBeforeItsDelayOpensMainActivityOnlyOnceBack() {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		// Paused after one second, before the delay has run out.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		splash.pause();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		// Nothing is started while paused, even after the delay has passed.
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
		splash.resume();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
		// getNextStartedActivity takes intents off the queue, so a second null shows that
		// MainActivity was started exactly once.
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}

	@Test
	public void homeTabListsTheServiceStores() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView stores = main.findViewById(R.id.listview);
		// Waits for all seven stores to load, then idles so every row is laid out before the names
		// are read.
		TestSupport.waitFor(() -> stores.getAdapter().getCount() == 7);
		ShadowLooper.idleMainLooper();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < stores.getChildCount(); i++) {
			names.add(((TextView) stores.getChildAt(i).findViewById(R.id.tv_store_name)).getText().toString());
		}
		assertEquals(List.of("老王黄焖鸡米饭", "川味小炒馆", "邻里便民超市", "周记麻辣烫", "红姐特色小吃", "甜心蛋糕坊", "花语鲜花店"), names);
	}
}
