/*
 * Splash timer. doInBackground starts a SplashWaitRunnable thread, then sleeps in one-second steps
 * until three seconds have passed. onPostExecute then runs on the main thread and moves the
 * StartActivity on through goToMain.
 */
package com.draralio.shopping.activity.start;

import android.os.AsyncTask;

class StartupTask extends AsyncTask<String, Integer, Integer> {
    final StartActivity activity;
    boolean running = true;
    StartupTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Integer doInBackground(String... params) {

        Thread timeThread = new Thread( new SplashWaitRunnable(this) );
        try {
            timeThread.start();
            // elapsed goes 1000, 2000, 3000, and at 3000 running turns false. Any exception ends
            // the wait early, but 0 is still returned and goToMain still runs.
            int elapsed = 0;
            // Keep the splash screen up for three seconds
            while (running) {
                Thread.sleep(1000);
                elapsed += 1000;
                if (elapsed >= 3000)
                    running = false;

            }
        }catch (Exception e) {
        }
        return 0;
    }

    @Override
    protected void onPostExecute(Integer result) {
        activity.goToMain();
        activity.finish();
    }
}
