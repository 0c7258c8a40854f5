/*
 * Handles the alarm broadcast while holding a wake lock. It checks stored settings to see whether
 * the alarm applies today, and if so marks it started and launches the foreground service that
 * plays it. It then schedules the next broadcast for the same time on the following day. The
 * static service intent ties startAlarmForegroundService to stopAlarmForegroundService, so a stop
 * only acts after a start made in the same process.
 */
package com.valralor.therock.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.AlarmManagerCompat;

import com.valralor.therock.MWApplication;
import com.valralor.therock.service.MWAlarmService;
import com.renvolia.framework.utils.WakeLocker;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class MWAlarmReceiver extends BroadcastReceiver {

    /**
     * Set when the service is started and cleared when it is stopped. Because it is static, it is
     * lost if the process dies, and a later stop call then does nothing.
     */
    private static Intent foregroundAlarmServiceIntent;
    public static final String ALARM_EDIT_REQUEST = "alarm_edit_request";

    @Override
    public void onReceive(final Context context, Intent intent){
        Log.d("ALARM", "ALARM_RECEIVED");
        WakeLocker.acquire(context);
        MWApplication app = MWApplication.getInstance();
        // Check if the alarm is set for today
        Format format_day = new SimpleDateFormat("EEEE");
        Calendar cal_day = new GregorianCalendar();
        cal_day.setTime(new Date());
        String day = format_day.format(cal_day.getTime());
        // A one-off alarm rings whatever the weekday; a repeating one rings only if today's
        // weekday key exists.
        if(app.settings.contains("AlarmRepeat" + day) || app.settings.contains("AlarmOneOff")){
            app.settings.set("AlarmStart", true);
            // After ringing once, a one-off alarm is disabled and its stored time removed, so
            // later daily broadcasts find no matching key.
            if(app.settings.contains("AlarmOneOff")){
                Log.d("ALARM", "ALARM_IS_ONE_OFF");
                app.settings.set("AlarmEnabled", false);
                app.settings.delete("AlarmHour");
                app.settings.delete("AlarmMinute");
                app.settings.delete("AlarmOneOff");
            }
            if(app.settings.contains("SnoozeOn")){
                app.settings.set("AlarmStart", true);
                app.settings.delete("SnoozeOn");
            }
            // The settings changes are saved before the service starts.
            app.settings.save();
            startAlarm(context);
        }
        // Rescheduling happens whether or not the alarm rang today, so each weekday gets checked
        // in turn against its repeat key.
        resetAlarm(context);
        WakeLocker.release();
    }

    private void resetAlarm(Context context) {
        Intent alarmIntent = new Intent(context, MWAlarmReceiver.class);
        alarmIntent.setAction("Start");  // Make the Intent match previous alarms
        // The same class, action and request code 0 yield an equal PendingIntent. Setting the
        // alarm clock with it replaces the earlier alarm instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am == null) return;

        Intent showIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (showIntent == null) return;

        // A random action makes this intent differ from every earlier one, so getActivity creates
        // a fresh PendingIntent.
        showIntent.setAction(Math.random()+"");
        showIntent.putExtra(ALARM_EDIT_REQUEST, true);
        PendingIntent intent = PendingIntent.getActivity(context, 0, showIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Set or Update Alarm
        Calendar next = new GregorianCalendar();
        // The new time is one calendar day after now, keeping the current time of day. A broadcast
        // received Monday at 07:00 schedules Tuesday at 07:00.
        next.add(Calendar.DAY_OF_MONTH, 1);
        // The broadcast PendingIntent fires the alarm. The activity intent is what the system
        // opens when the user taps the shown alarm-clock info.
        AlarmManagerCompat.setAlarmClock(am, next.getTimeInMillis(), intent, pendingIntent);
    }

    private void startAlarm(Context context) {
        Log.d("ALARM", "ALARM_START");
        startAlarmForegroundService(context);
    }

    /**
     * Below Android 8.0 nothing is started and the intent field stays null.
     */
    private static void startAlarmForegroundService(Context context) {
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d("ALARM", "START_FOREGROUND_SERVICE");
            foregroundAlarmServiceIntent = new Intent(context, MWAlarmService.class);
            context.startForegroundService(foregroundAlarmServiceIntent);
        }
    }

    public static void stopAlarmForegroundService(Context context) {
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && foregroundAlarmServiceIntent != null) {
            Log.d("ALARM", "STOP_FOREGROUND_SERVICE");
            context.stopService(foregroundAlarmServiceIntent);
            foregroundAlarmServiceIntent = null;
        }
    }
}
