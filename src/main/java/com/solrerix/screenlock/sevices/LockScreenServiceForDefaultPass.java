/*
 * Ties a ScreenReceiver's registration to the service's lifetime: it is registered in onCreate for
 * screen off and screen on, and unregistered in onDestroy. A start does nothing beyond returning
 * START_STICKY, and binding returns null.
 */
package com.solrerix.screenlock.sevices;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import unnamed.ScreenReceiver;

/**
 * Keeps a ScreenReceiver registered for screen off and on while the lock is enabled.
 */
public class LockScreenServiceForDefaultPass extends Service {

    private ScreenReceiver screenReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        screenReceiver = new ScreenReceiver();
        // These two actions reach only receivers registered at runtime, not ones declared in the
        // manifest.
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
