/*
 * Posts tappable notifications on one fixed channel and opens the system location settings.
 */
package com.selletec.alvalix.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import androidx.core.app.NotificationCompat;
import com.selletec.alvalix.R;

public class NotificationUtil {
    private static final String CHANNEL_ID = "message";

    /** Opens the system location settings. */
    public static void gotoSetGps(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK lets a non-activity context start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Posts a notification that starts {@code intent} when tapped. */
    public static void sendNotification(Context context, Intent intent, String title, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Needed from Android O, where a notification without a channel is not shown; creating
            // a channel that already exists leaves the channel in place.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH));
        }
        // Using the current time as request code gives each PendingIntent its own slot, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification; an
        // explicit mutability flag is required when targeting Android 12.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The time-based id keeps each notification separate instead of replacing the last one;
        // auto-cancel removes it when tapped.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
