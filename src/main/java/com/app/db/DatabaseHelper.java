/*
 * OrmLite open helper for the local cart database, which holds the CartItem table. getHelper
 * creates a single instance lazily on the application context, so it never keeps an activity
 * alive. It is synchronized, so concurrent callers share that one instance.
 */
package com.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.app.model.CartItem;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 本地数据库（购物车表 tb_cart），进程内唯一。
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	private static final String DATABASE_NAME = "cart.db";
	private static final int DATABASE_VERSION = 1;

	private static DatabaseHelper instance;

	private DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public static synchronized DatabaseHelper getHelper(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			// Table creation failures become unchecked exceptions, because these overridden
			// callbacks cannot throw SQLException.
			TableUtils.createTable(connectionSource, CartItem.class);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/** 只有第 1 版，不会升级；购物车只是临时数据，升级时重建表 */
	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			TableUtils.dropTable(connectionSource, CartItem.class, true);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		// After the drop, onCreate rebuilds an empty table on the same connection.
		onCreate(database, connectionSource);
	}
}
