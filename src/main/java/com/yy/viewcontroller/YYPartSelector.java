/*
 * Base view controller created with no activity that holds two public map key names.
 */
package com.yy.viewcontroller;

public class YYPartSelector extends YYViewController {

	public static String KEY_VALUE = "value";
	public static String KEY_NAME = "name";
	
	protected YYPartSelector() {
		super(null);
	}

}
