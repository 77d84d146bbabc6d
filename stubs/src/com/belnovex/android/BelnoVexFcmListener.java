// Stand-in for the push SDK's messaging service (not served; the messaging library is not served
// either). A push message arrives as a start Intent whose extras are the message data
// (data.title, data.message, data.code, data.weblink ...); it is handed to onMessage. A new token
// is kept for the next device registration.
package com.belnovex.android;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class BelnoVexFcmListener extends Service {
    public static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    public static final String EXTRA_TOKEN = "belnovex.token";

    public abstract void onMessage(Context context, Bundle data);

    public void onNewToken(String token) {
        BelnoVexManager.getInstance(this).setPushToken(token);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String token = intent.getStringExtra(EXTRA_TOKEN);
            if (token != null) {
                onNewToken(token);
            } else if (intent.getExtras() != null) {
                onMessage(this, intent.getExtras());
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
