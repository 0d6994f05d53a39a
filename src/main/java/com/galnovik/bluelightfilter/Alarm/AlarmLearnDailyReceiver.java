/*
 * Posts a reminder notification whenever its broadcast arrives, and tapping the notification opens
 * SplashScreenActivity. Every post uses the same id, so a new reminder replaces one that is still
 * shown instead of adding a second.
 */
package com.galnovik.bluelightfilter.Alarm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.galnovik.bluelightfilter.Activity.SplashScreenActivity;
import com.galnovik.bluelightfilter.R;

public class AlarmLearnDailyReceiver extends BroadcastReceiver {

    /**
     * Because notify is always called with this same id, there is at most one reminder in the
     * shade at a time.
     */
    private final int mId = 602;

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent notificationIntent = new Intent(context, SplashScreenActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every reminder and
        // updates its intent rather than creating a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Drawable dr = context.getApplicationInfo().loadIcon(context.getPackageManager());
        // The large icon comes from the launcher icon, which must load as a BitmapDrawable for
        // this cast to succeed.
        Bitmap bitmap = ((BitmapDrawable) dr).getBitmap();

        // Auto-cancel removes the notification once it is tapped, and the default notification
        // sound plays when it is posted.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setContentTitle(context.getResources().getString(R.string.app_name))
                        .setLargeIcon(bitmap)
                        .setSmallIcon(R.drawable.ic_app)
                        .setContentText("Hãy bảo vệ đôi mắt của bạn")
                        .setAutoCancel(true)
                        .setSound(notificationSound)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(mId, mBuilder.build());
    }
}
