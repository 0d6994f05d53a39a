/*
 * Schedules three kinds of AlarmManager alarms: a repeating reminder broadcast to
 * AlarmLearnDailyReceiver, a daily start of ScreenFilterService at a chosen clock time, and a
 * repeating start of AdServices. Each scheduler first cancels a PendingIntent built with the same
 * target and request code, so calling it again replaces the earlier schedule instead of adding
 * another. All of them use RTC_WAKEUP, so they follow wall-clock time and wake the device to fire.
 */
package com.galnovik.bluelightfilter.Alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.galnovik.bluelightfilter.Services.AdServices;
import com.galnovik.bluelightfilter.Services.ScreenFilterService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AlarmUltity {


    /**
     * Schedules the repeating reminder notification, every numDay * 8 hours.
     */
    public static void setAlarmLearnDaily(Context context, int numDay) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, AlarmLearnDailyReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancelling an equal PendingIntent (same receiver, request code 0) clears any reminder
        // schedule that is already set.
        alarms.cancel(pendingIntent);
        // With numDay 1 the interval is 1000 * 60 * 30 * 16 = 28,800,000 ms. The 1000L keeps this
        // product in long arithmetic, so it does not overflow int.
        alarms.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (numDay * 1000L * 60 * 30 * 16),
                (numDay * 1000L * 60 * 30 * 16), pendingIntent);
    }

    /**
     * Builds the same PendingIntent as setAlarmLearnDaily, because cancel only matches an equal
     * target and request code.
     */
    public static void removeAlarmLearnDaily(Context context, int numDay) {

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, AlarmLearnDailyReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.cancel(pendingIntent);
    }
    /**
     * The time must be "HH:mm" in 24-hour form, as in the default "19:30". A string that cannot be
     * parsed schedules nothing.
     */
    public  static void  setAlarm(Context context,String time){
        Calendar calendar = Calendar.getInstance();



        SimpleDateFormat simpleDateFormat =new SimpleDateFormat("HH:mm");

        try {
           Date date =  simpleDateFormat.parse(time);

            // Parsing only "HH:mm" gives that time of day on 1 January 1970, so its hour and minute
            // are moved to today, or to tomorrow when that time has passed.
            Calendar parsed = Calendar.getInstance();
            parsed.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Example: called at 20:00 with "19:30", today's 19:30 has already passed, so the
            // first start is tomorrow at 19:30. The <= also moves a time equal to now to the next
            // day.
            if (calendar.getTimeInMillis() <= System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_MONTH, 1);
            // ScreenFilterService is a service, so the alarm starts it through getService.
            PendingIntent pendingIntent = PendingIntent.getService(context, 0,
                    new Intent(context, ScreenFilterService.class), PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager  alarmMgr =  (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
//set the alarm
            alarmMgr.cancel(pendingIntent);
            // After that first trigger it repeats every INTERVAL_DAY, so the start falls at the
            // same clock time each day.
            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);

        } catch (ParseException e) {
            // A parse failure only prints the trace. Because cancel runs after the parse, an alarm
            // that was already set is left in place.
            e.printStackTrace();
        }
    }


    public static void setAd(Context context, int numHours) {

        // Request code 123 and the AdServices target identify this alarm, so the cancel that
        // follows clears only an earlier ad schedule.
        PendingIntent pendingIntent = PendingIntent.getService(context, 123, new Intent(context, AdServices.class),  PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.cancel(pendingIntent);
        // numHours 1 first fires an hour from now and then repeats hourly.
        alarms.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (numHours * AlarmManager.INTERVAL_HOUR),
                (numHours * AlarmManager.INTERVAL_HOUR), pendingIntent);

    }
}
