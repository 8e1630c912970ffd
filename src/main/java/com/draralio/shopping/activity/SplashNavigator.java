/*
 * Delayed task that SplashScreen posts: it starts MainActivity and then finishes the splash, so
 * pressing back in MainActivity cannot return to it.
 */
package com.draralio.shopping.activity;

import android.content.Intent;

class SplashNavigator implements Runnable {

    final SplashScreen splashScreen;

    SplashNavigator(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    public void run() {
        Intent intent = new Intent(splashScreen, MainActivity.class);
        splashScreen.startActivity(intent);
        splashScreen.finish();
    }
}
