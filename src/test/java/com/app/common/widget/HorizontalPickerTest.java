/*
 * Tests HorizontalPicker as inflated from the cart row layout. Taps on the left edge subtract one,
 * taps on the right edge add one, and taps in the middle report a text click. The listeners record
 * every value change as from>to and every minus, plus or text click. The event list therefore
 * shows the order of the callbacks and also changes that leave the value the same.
 */
package com.app.common.widget;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.MotionEvent;

import com.app.TestSupport;
import com.chijiusong.o2otakeout.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HorizontalPickerTest {
	private HorizontalPicker picker;
	private final List<String> events = new ArrayList<>();

	@Before
	public void setUp() {
		TestSupport.reset();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The picker comes from the cart row layout, so its size and padding are those of the real
		// row.
		activity.setContentView(R.layout.list_cart_item);
		ShadowLooper.idleMainLooper();
		picker = activity.findViewById(R.id.number_pick);
		picker.setOnValueChangedListener((p, from, to) -> events.add(from + ">" + to));
		picker.setOnMinusClickListener(v -> events.add("-"));
		picker.setOnPlusClickListener(v -> events.add("+"));
		picker.setOnTextClickListener(v -> events.add("text"));
	}

	private void touch(float down, float up) {
		// Down and up are sent separately, so a tap that starts on minus and ends on plus can be
		// tried.
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, down, 5, 0));
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, up, 5, 0));
	}

	private float minus() {
		// Midpoint of the left drawable area, between the plain padding and the total padding.
		return (picker.getPaddingLeft() + picker.getTotalPaddingLeft()) / 2f;
	}

	private float plus() {
		return picker.getWidth() - (picker.getPaddingRight() + picker.getTotalPaddingRight()) / 2f;
	}

	@Test
	public void tapsOnPlusMinusAndTheTextStepTheValue() {
		// Each step reports the value change before the button click; the value starts at 0.
		touch(plus(), plus());
		touch(plus(), plus());
		touch(minus(), minus());
		touch(picker.getWidth() / 2f, picker.getWidth() / 2f);
		// Pressing on minus and lifting on plus produces no event and no change.
		touch(minus(), plus());
		assertEquals(List.of("0>1", "+", "1>2", "+", "2>1", "-", "text"), events);
		assertEquals("1", picker.getText().toString());
		assertEquals(1, picker.getValue());
	}

	@Test
	public void valuesAndTypedTextAreClampedToMinAndMax() {
		picker.setMaxValue(3);
		// Text above the max is clamped, so 12 shows as 3 and is reported as 0>3.
		picker.setText("12");
		assertEquals("3", picker.getText().toString());
		// At the max, plus reports its click but no value change.
		touch(plus(), plus());
		// Text that is not a number, and 12345678901, which is too long for an int, both leave 3
		// shown, yet each still reports 3>3.
		picker.setText("x");
		assertEquals("3", picker.getText().toString());
		picker.setText("12345678901");
		assertEquals("3", picker.getText().toString());
		picker.setMinValue(2);
		// 0 is below the new min of 2, so the value becomes 2; minus at the min then reports only
		// its click.
		picker.setText("0");
		touch(minus(), minus());
		assertEquals("2", picker.getText().toString());
		assertEquals(2, picker.getValue());
		assertEquals(List.of("0>3", "+", "3>3", "3>3", "3>2", "-"), events);
	}

	@Test
	public void aLayoutsMaxAndTextAreKept() {
		// max and text from the attribute set apply at construction; the 9 set later is clamped to
		// that max of 5.
		HorizontalPicker fromLayout = new HorizontalPicker(picker.getContext(), Robolectric.buildAttributeSet()
				.addAttribute(R.attr.max, "5").addAttribute(android.R.attr.text, "3").build());
		assertEquals("3", fromLayout.getText().toString());
		assertEquals(3, fromLayout.getValue());
		fromLayout.setText("9");
		assertEquals("5", fromLayout.getText().toString());
	}
}
