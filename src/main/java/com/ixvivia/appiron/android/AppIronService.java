/*
 * Background service that runs the default authentication again and again on a daemon thread and
 * sends each result to the Messenger given to AppIron.startAuthPolling. onStart stores the
 * starting intent and builds a worker from its extras. The screen receiver registered in onCreate
 * stops the worker when the screen turns off. When the screen turns on, it builds and starts a new
 * worker from the stored intent. Once its minute-level deadline passes, the worker asks AppIron to
 * stop the service, and onDestroy unregisters the receiver and stops any worker.
 */
package com.ixvivia.appiron.android;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AppIronService extends Service {
    private static final String TAG = "AppIronService";
    /**
     * Replaced on each screen-on and set to null on screen-off.
     */
    private AuthPollThread worker = null;
    /**
     * The latest start intent. createWorker reads its extras, so onStart must set it before any
     * worker is built.
     */
    private Intent intent = null;
    // Polling stops while the screen is off and restarts with a fresh worker when it turns on.
    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                if (AppIronService.this.worker != null) {
                    AppIronService.this.worker.stopPolling();
                }
                AppIronService.this.worker = null;
                return;
            }
            if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                AppIronService appIronService = AppIronService.this;
                appIronService.worker = appIronService.createWorker();
                AppIronService.this.worker.start();
            }
        }
    };

    private static class AuthPollThread extends Thread {
        private Context context;
        /**
         * Set only when url is non-null and cleared by stopPolling, so a null URL means the loop
         * body never runs.
         */
        private boolean running;
        private int interval;
        private int timeout;
        private String url;
        private Messenger callback;

        /**
         * Current local time as a yyyyMMddHHmm number, so later minutes compare greater, or 0 if
         * parsing fails.
         */
        private long currentTimestamp() {
            Date date = new Date();
            DateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
            try {
                return Long.parseLong(format.format(date));
            } catch (Exception e) {
                e.printStackTrace();
                return 0L;
            }
        }

        private void pollLoop() {
            if (this.url == null) {
                Log.e(AppIronService.TAG, "AppIron Target Server is NULL !!!");
            } else {
                this.running = true;
            }
            AppIron appIron = AppIron.getInstance(this.context);
            long deadline = deadlineTimestamp(this.timeout);
            long now = currentTimestamp();
            // The comparison works per minute and counts the deadline minute, so polling can go on
            // up to 59 seconds past the exact timeout.
            while (this.running && now <= deadline) {
                String response = appIron.authAppDefault(this.url);
                appIron.setLastAuthResponse(response);
                // "0000" marks a successful authentication.
                if (response.equals("0000")) {
                    appIron.setCachedSessionId(appIron.getSessionId());
                    appIron.setCachedToken(appIron.getToken());
                }
                // Both entries are null until the first "0000" response. After that they keep the
                // last successful values even when later polls fail.
                String[] credentials = {appIron.getCachedSessionId(), appIron.getCachedToken()};
                Message message = new Message();
                // The receiver gets the whole response as an integer code in what, so "0000"
                // becomes 0.
                message.what = Integer.parseInt(response);
                message.obj = credentials;
                // A failed send is dropped, and polling goes on.
                try {
                    Log.i(AppIronService.TAG, "send res...!");
                    this.callback.send(message);
                } catch (RemoteException ignored) {
                }
                try {
                    // In milliseconds: AppIron passes seconds times 1000.
                    Thread.sleep(this.interval);
                } catch (Exception ignored) {
                }
                now = currentTimestamp();
            }
            this.running = false;
            // Only running out of time stops the whole service; a loop ended by stopPolling or a
            // null URL leaves it running.
            if (now > deadline) {
                AppIron.getInstance(this.context).stopAuthPolling();
            }
        }

        private boolean isRunning() {
            return this.running;
        }

        private void setContext(Context context) {
            this.context = context;
        }

        private void setInterval(int interval) {
            this.interval = interval;
        }

        private void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        private void setUrl(String url) {
            this.url = url;
        }

        private void stopPolling() {
            this.running = false;
        }

        /**
         * Adds the seconds to now and cuts the result to the minute. 1800 seconds gives the stamp
         * thirty minutes ahead, while 90 seconds lands one or two minutes ahead depending on the
         * current second.
         */
        private long deadlineTimestamp(int seconds) {
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // 13 = Calendar.SECOND
            calendar.add(13, seconds);
            Date time = calendar.getTime();
            DateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
            try {
                return Long.parseLong(format.format(time));
            } catch (Exception e) {
                e.printStackTrace();
                return 0L;
            }
        }

        public void setCallback(Messenger messenger) {
            this.callback = messenger;
        }

        @Override // java.lang.Thread, java.lang.Runnable
        public void run() {
            pollLoop();
        }
    }

    private AuthPollThread createWorker() {
        String url = null;
        AuthPollThread authPollThread = new AuthPollThread();
        authPollThread.setContext(super.getApplicationContext());
        Bundle extras = this.intent.getExtras();
        // Used when the intent has no extras or lacks a key.
        int timeout = 1800;
        int interval = 60;
        Messenger messenger;
        if (extras != null) {
            url = extras.getString("appiron.authapp.url");
            interval = extras.getInt("appiron.authapp.interval", 60);
            timeout = extras.getInt("appiron.authapp.timeout", 1800);
            messenger = (Messenger) extras.getParcelable("appiron.authapp.callbackhandler");
        } else {
            messenger = null;
        }
        if (url == null) {
            Log.e(TAG, "AppIron Target Server is NULL !!!");
        }
        if (messenger == null) {
            Log.e(TAG, "AppIron CallBack Messenger is NULL !!!");
        }
        authPollThread.setTimeout(timeout);
        authPollThread.setInterval(interval);
        // A daemon thread, so it does not keep the JVM alive on its own.
        authPollThread.setDaemon(true);
        authPollThread.setUrl(url);
        authPollThread.setCallback(messenger);
        return authPollThread;
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        super.registerReceiver(this.screenReceiver, intentFilter);
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.screenReceiver);
        AuthPollThread authPollThread = this.worker;
        if (authPollThread != null) {
            authPollThread.stopPolling();
            // Interrupting cuts short the sleep between polls, so the loop sees that running is
            // false sooner.
            this.worker.interrupt();
        }
    }

    @Override // android.app.Service
    public void onStart(Intent intent, int startId) {
        if (intent != null) {
            this.intent = intent;
            // A worker is built only when none exists, and a live worker is left running when the
            // service is started again.
            if (this.worker == null) {
                this.worker = createWorker();
            }
            if (this.worker.isAlive()) {
                return;
            }
            try {
                this.worker.start();
            } catch (Exception ignored) {
            }
        }
    }
}
