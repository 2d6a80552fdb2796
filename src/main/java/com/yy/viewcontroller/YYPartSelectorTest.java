/*
 * Part selector subclass whose single button field is filled by its generated binder.
 */
package com.yy.viewcontroller;

import android.widget.Button;

import butterknife.Bind;

import com.chijiusong.o2otakeout.R;

public class YYPartSelectorTest extends YYPartSelector {

	@Bind(R.id.yy_ps_test_button) 
	protected Button buttonSelected;
}
