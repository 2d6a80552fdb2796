/*
 * Tests the store search screen. Text goes into the navigation bar's title field, and a search is
 * triggered either by the right button or by the keyboard's search action; results are read back
 * as store names. search waits until storeList is replaced, idles the looper so rows are laid out,
 * and checks that the loading dialog has closed.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.app.TestSupport;
import com.app.common.util.HostConfig;
import com.chijiusong.o2otakeout.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchStoreActivityTest {

	private SearchStoreActivity activity;

	@Before
	public void setUp() {
		TestSupport.reset();
		activity = Robolectric.buildActivity(SearchStoreActivity.class).setup().get();
	}

	private List<String> search(String text, boolean byKeyboard) {
		activity.navigationBarTitle.setText(text);
		// Compared by identity, so the wait relies on each result replacing storeList with a new
		// object.
		Object before = activity.storeList;
		if (byKeyboard) {
			activity.navigationBarTitle.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		} else {
			activity.findViewById(R.id.navigation_bar_right_button).performClick();
		}
		TestSupport.waitFor(() -> activity.storeList != before);
		ShadowLooper.idleMainLooper();
		// getLatestDialog returns null if no dialog was ever shown, so this line also needs a
		// loading dialog to have appeared.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		ListView list = activity.findViewById(R.id.listview);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_store_name)).getText().toString());
		}
		return names;
	}

	@Test
	public void searchButtonAndKeyboardListMatchingStores() {
		// "小" matches two stores. " 蛋糕 " still finds one despite its spaces, so the query must be
		// trimmed before use.
		assertEquals(List.of("川味小炒馆", "红姐特色小吃"), search("小", false));
		assertEquals(List.of("甜心蛋糕坊"), search(" 蛋糕 ", true));
	}

	@Test
	public void noMatchShowsTheEmptyView() {
		// No match gives an empty list and shows the empty view.
		assertEquals(List.of(), search("没有这家店", false));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
	}

	@Test
	public void backButtonCloses() {
		activity.findViewById(R.id.navigation_bar_left_button).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tapOpensTheStoresDetail() {
		search("老王", false);
		ListView list = activity.findViewById(R.id.listview);
		list.performItemClick(list.getChildAt(0), 0, 0);
		// The first match for "老王" is store 1 with fee 2 and minimum 15.
		assertEquals("1 老王黄焖鸡米饭 2 15", TestSupport.openedStore(shadowOf(activity).getNextStartedActivity()));
	}

	@Test
	public void failedCallShowsItsToast() {
		// Nothing listens on port 1 of the loopback address, so the call fails and the failure
		// toast is expected.
		HostConfig.setHost("http://127.0.0.1:1/");
		activity.findViewById(R.id.navigation_bar_right_button).performClick();
		TestSupport.waitFor(() -> "数据加载失败!".equals(ShadowToast.getTextOfLatestToast()));
	}
}
