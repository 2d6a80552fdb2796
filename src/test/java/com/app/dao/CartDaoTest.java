/*
 * Tests CartDao against the application's storage. add stores one row per dish id, and update
 * changes the count on the row with the same id. remove deletes by id whatever count is passed,
 * and clear empties the table. getItem takes the numeric id, while the items carry it as a string.
 */
package com.app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.app.TestSupport;
import com.app.model.CartItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CartDaoTest {

	private CartDao cart;

	@Before
	public void setUp() {
		TestSupport.reset();
		cart = new CartDao(RuntimeEnvironment.getApplication());
	}

	@Test
	public void addUpdateAndRemoveKeepOneRowPerDish() {
		cart.add(item("1001", 1));
		cart.add(item("1004", 2));
		assertEquals(2, cart.getAll().size());
		assertEquals(1, cart.getItem(1001).count);

		cart.update(item("1001", 3));
		assertEquals(3, cart.getItem(1001).count);
		assertEquals(2, cart.getItem(1004).count);

		// The count passed here differs from the stored 3, which shows removal goes by id.
		cart.remove(item("1001", 1));
		assertNull(cart.getItem(1001));
		assertEquals(1, cart.getAll().size());
	}

	@Test
	public void clearEmptiesTheCart() {
		cart.add(item("1001", 1));
		cart.add(item("1004", 2));
		cart.clear();
		assertEquals(0, cart.getAll().size());
		assertNull(cart.getItem(1004));
	}

	private static CartItem item(String id, int count) {
		CartItem item = new CartItem();
		item.id = id;
		item.shopName = "菜" + id;
		item.price = 4;
		item.count = count;
		return item;
	}
}
