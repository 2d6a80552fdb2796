/*
 * ORMLite-mapped cart row stored in tb_cart, with a caller-supplied string id as its primary key.
 */
package com.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_cart")
public class CartItem {
	/**
	 * With id = true the caller sets the key and ORMLite does not generate it; creating a second
	 * row with the same id fails.
	 */
	@DatabaseField(id = true)
	public String id;
	
	@DatabaseField
	public String shopName;
	@DatabaseField
	public double price;
	@DatabaseField
	public String description;
	@DatabaseField
	public int count;
	
	@Override
	public String toString() {
		return "Package [id=" + id + "shopName=" + shopName+ "price=" + price+ "description=" + description+ "count=" + count + "]";
	}
}
