/*
 * Runnable that holds the StartupTask which starts it on a separate thread.
 */
package com.draralio.shopping.activity.start;

class SplashWaitRunnable implements Runnable
{
    final StartupTask task;

    SplashWaitRunnable(StartupTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
    }
}
