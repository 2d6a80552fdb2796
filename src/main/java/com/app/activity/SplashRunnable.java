/*
 * Runnable that moves the splash screen on by calling SplashActivity.goToMain.
 */
package com.app.activity;

class SplashRunnable implements Runnable {
    final SplashActivity activity;

    SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goToMain();
    }
}
