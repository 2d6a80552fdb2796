/*
 * Cart table access through an ORMLite Dao for CartItem. Each method catches SQLException and
 * prints it, so a failed query returns null or an empty list and a failed write simply has no
 * effect.
 */
package com.app.dao;

import android.content.Context;

import com.app.db.DatabaseHelper;
import com.app.model.CartItem;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CartDao {
	
	private DatabaseHelper dbHelper;
	private Dao dao;
	
	public CartDao(Context ctx) {
		try {
			// If either call fails, dao stays null, and later calls raise NullPointerException,
			// which the catches do not handle.
			dbHelper = DatabaseHelper.getHelper(ctx);
			dao = dbHelper.getDao(CartItem.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public CartItem getItem(int id) {
		CartItem p = null;
		try {
			// Null when no row matches or the query fails.
			p = (CartItem) dao.queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return p;
	}

	public ArrayList<CartItem> getAll() {
		List ls = new ArrayList();
		try {
			ls = dao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// A new list is returned on each call, so callers can modify it.
		return new ArrayList<CartItem>(ls);
	}

	public void add(CartItem item) {
		try {
			dao.create(item);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void clear(){
		try {
			// The raw SQL names the table from CartItem's annotation, so the two must change
			// together.
			dao.executeRaw("delete from tb_cart");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void remove(CartItem item) {
		try {
			dao.delete(item);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void update(CartItem p){
		try {
			dao.update(p);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
