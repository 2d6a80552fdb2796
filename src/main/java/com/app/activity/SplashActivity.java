/*
 * Shows a splash screen that clears the havaNewVersion preference when it is created. Each time it
 * resumes, it refreshes the analytics online config and posts a SplashRunnable to run after 2000
 * ms. onPause removes every pending callback from the handler.
 */
package com.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import com.umeng.analytics.MobclickAgent;
import com.yy.common.http.HttpRequestHandle;
import com.yy.common.http.HttpRequestListener;
import com.yy.common.util.YYApplication;

public class SplashActivity extends Activity implements HttpRequestListener {

    private static final String adDirectory = Environment.getExternalStorageDirectory() + "/download_ad/";
    Handler handler = new Handler();
    HttpRequestHandle adLoader = new HttpRequestHandle(this, this);
    private int countdown = 4;

    /**
     * Finishing right after starting MainActivity removes the splash from the back stack, so Back
     * does not return here.
     */
    final void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private SharedPreferences getAppPreferences() {
        return YYApplication.getPreferences();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = getAppPreferences();
        // commit writes synchronously, so the flag is already false before any later read of these
        // preferences.
        sharedPreferences.edit().putBoolean("havaNewVersion", false).commit();

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.updateOnlineConfig(this);
        handler.postDelayed(new SplashRunnable(this), 2000);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Left before the delay: MainActivity is not opened; onResume posts it again.
        handler.removeCallbacksAndMessages(null);
    }


}
