package com.mastv.celular;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * Keeps the app alive while it casts: a foreground service whose notification shows the "text"
 * extra of the intent that started it. It runs until it is stopped.
 */
public final class CastKeepAliveService extends Service {
    /**
     * Creating a channel that already exists keeps its settings, so calling onStartCommand again
     * is harmless.
     */
    public static final String CHANNEL_ID = "cast_keepalive";

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts the service after START_STICKY; the
        // notification then has no content text.
        String text = intent != null ? intent.getStringExtra("text") : null;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Transmisión", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        // The same id on every start replaces one notification rather than adding another.
        startForeground(1, builder.setSmallIcon(android.R.drawable.ic_media_play).setContentText(text).setOngoing(true).build());
        return START_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
