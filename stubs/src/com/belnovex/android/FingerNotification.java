// Stand-in for the push SDK's notification builder (not served): builds and posts the notification
// of a push message (bundle keys data.title and data.message) on the channel created last.
package com.belnovex.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import java.net.URLDecoder;

public class FingerNotification {
    private static final String DEFAULT_CHANNEL_ID = "belnovex_default";
    private static String channelId = DEFAULT_CHANNEL_ID;

    private final Context context;
    private int notificationId = 0;
    private int icon = android.R.drawable.stat_notify_chat;
    private Bitmap largeIcon;
    private Integer color;
    private long[] vibrate;
    private int lightColor;
    private int lightOnMs;
    private int lightOffMs;
    private boolean lights;

    public FingerNotification(Context context) {
        this.context = context;
    }

    public void createChannel(String id, String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        channelId = id;
    }

    public void setNotificationIdentifier(int id) {
        this.notificationId = id;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setLargeIcon(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setVibrate(long[] pattern) {
        this.vibrate = pattern;
    }

    public void setLights(int argb, int onMs, int offMs) {
        this.lights = true;
        this.lightColor = argb;
        this.lightOnMs = onMs;
        this.lightOffMs = offMs;
    }

    /** Posts the message in data (data.title, data.message) that opens pendingIntent when tapped. */
    public void showNotification(Bundle data, PendingIntent pendingIntent) {
        String title = data.getString("data.title");
        String message = data.getString("data.message");
        if (message != null) {
            try {
                message = URLDecoder.decode(message, "UTF-8").replace("<br>", "\n");
            } catch (Exception e) {
                // keeps the text as sent
            }
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (DEFAULT_CHANNEL_ID.equals(channelId) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && manager.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID, "Push",
                    NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        if (largeIcon != null) builder.setLargeIcon(largeIcon);
        if (color != null) builder.setColor(color);
        if (vibrate != null) builder.setVibrate(vibrate);
        if (lights) builder.setLights(lightColor, lightOnMs, lightOffMs);
        manager.notify(notificationId, builder.build());
    }
}
