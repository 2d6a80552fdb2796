package com.app.activity;

import com.yy.activity.base.YYNavActivity;

/**
 * 选择日期。SelectDateClickListener 以它为宿主；目前没有界面打开它。
 */
public class SelectDateActivity extends YYNavActivity {
}
