/*
 * Hosts three fragment tabs in a FragmentTabHost and decides which one is shown. initTabs builds
 * one tab per position of three parallel arrays, then selects the tab named by the "tab_index"
 * intent extra. Other screens can ask for a tab through the static setPendingTab; onResume applies
 * the request and onPause clears it, so only a request made between onPause and the next onResume
 * takes effect. A second back key press within two seconds of the first finishes the activity.
 */
package com.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.app.fragment.TabMainFragment;
import com.app.fragment.TabOrderFragment;
import com.app.fragment.TabOwnFragment;
import com.chijiusong.o2otakeout.R;
import com.umeng.analytics.MobclickAgent;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.Logger;

import java.util.Calendar;

/**
 * 主界面，包含首页、订单、我的三个选项卡
 */
public class MainActivity extends YYNavActivity implements TabHost.OnTabChangeListener {


    //首页，订单，我的
    private FragmentTabHost tabHost;
    private int currentTabIndex;
    /**
     * Fragment classes, titles and icons are matched by position, so all three arrays must keep
     * the same length and order; the tab loop runs over this array's length and uses the same
     * index in the other two.
     */
    private Class[] tabFragmentClasses = {
            TabMainFragment.class,
            TabOrderFragment.class,
            TabOwnFragment.class,
    };
    private static final String[] tabTitles = {"首页", "订单", "我的"};
    private int[] tabIconIds = {
            R.drawable.selector_tabhost_main,
            R.drawable.selector_tabhost_order,
            R.drawable.selector_tabhost_own,
    };

    private LayoutInflater layoutInflater;

    /**
     * The index goes into a static field, so callers need no instance; applyPendingTab switches to
     * it on the next resume.
     */
    public static void setPendingTab(int pendingTabIndex) {
        MainActivity.pendingTabIndex = pendingTabIndex;
    }

    /**
     * 构造选项卡组件的View.
     */
    private View createTabView(int index) {
        View view = layoutInflater.inflate(R.layout.tab_item_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setImageResource(tabIconIds[index]);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(tabTitles[index]);

        return view;
    }

    /**
     * 初始化选项卡
     */
    private void initTabs() {
        layoutInflater = LayoutInflater.from(this);
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab; the tab fragments are placed in R.id.realtabcontent.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        for (int i = 0, len = tabFragmentClasses.length; i < len; i++) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i])
                    .setIndicator(createTabView(i));
            tabHost.addTab(tabSpec, tabFragmentClasses[i], null);
        }

        // The listener is registered before the intent's tab is applied, so a start on a tab other
        // than the first also goes through onTabChanged.
        tabHost.setOnTabChangedListener(this);

        // A missing extra gives 0, the first tab. An index at or past the tab count is skipped,
        // and the first tab stays selected.
        currentTabIndex = this.getIntent().getIntExtra("tab_index", 0);
        if (currentTabIndex < tabTitles.length)
            tabHost.setCurrentTab(currentTabIndex);
    }

    /**
     * -1 means no pending request; being static, it is shared across instances.
     */
    private static int pendingTabIndex = -1;
    private long lastBackPressTime;

    @Override
    public boolean shouldShowStatusBar() {
        return false;
    }

    @Override
    public void onBackClicked() {
        super.onBackClicked();


    }

    // 切换到待显示的选项卡（如有），然后清除
    public void applyPendingTab() {
        // Out-of-range requests are ignored, but the field is reset either way, so a request is
        // applied at most once.
        if (pendingTabIndex >= 0 && pendingTabIndex < tabTitles.length) {
            tabHost.setCurrentTab(pendingTabIndex);
        }

        pendingTabIndex = -1;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops any request left from before the pause.
        pendingTabIndex = -1;

    }

    @Override
    public void onResume() {
        super.onResume();

        applyPendingTab();
        Logger.info(" --- onResume intCurrentTabIndex --- " + currentTabIndex);
    }


    @Override
    public void onTabChanged(String s) {
        // Every tab change, tapped or programmatic, updates the index, closes any progress dialog
        // and keeps the navigation bar hidden.
        currentTabIndex = tabHost.getCurrentTab();

        dismissProgressDialog();

        setNavBarHidden(true);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        MobclickAgent.setDebugMode(true);
        MobclickAgent.updateOnlineConfig(this);


        //添加主页面布局
        setContentLayout(R.layout.mainactivity_page);

        //隐藏标题栏
        setNavBarHidden(true);

        // Runs after setContentLayout because it looks up android.R.id.tabhost in that layout.
        initTabs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean processed = false;

        // 双击返回键退出系统
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Both branches consume the back key, so the base class never handles it here; all
            // other keys go to the base class.
            Calendar cal = Calendar.getInstance();
            long currentTimestamp = cal.getTimeInMillis();
            // lastBackPressTime starts at 0, so the first press always shows the hint. Example: a
            // press at 10000 ms records 10000; a press at 11500 (1500 ms later) finishes; a press
            // at 12500 (2500 ms later) shows the hint again and records 12500.
            if (currentTimestamp - lastBackPressTime > 2000) {
                this.showToast("再按一次退出程序");
                lastBackPressTime = cal.getTimeInMillis();
                processed = true;
            } else {
                this.finish();
                processed = true;
            }
        } else
            processed = super.onKeyDown(keyCode, event);

        return processed;
    }

}
