/*
 * Runs the alarm-clock settings screen and keeps the system alarm in step with it. The screen
 * reads the alarm time, repeat days and snooze and alarm flags from mwApp.settings into the
 * binding. A time chosen in MWAlarmPickerDialog comes back through onTimeSet, which stores it,
 * writes zero-padded "HH:MM" text into the binding and calls setAlarm, as the alarm switch does
 * too. setAlarm parses the time back out of that binding text, not out of settings, so the text
 * must keep that form. onResume refreshes the time and day labels because repeat days are edited
 * in MWAlarmRepeatActivity.
 */
package com.valralor.therock.newmvvm.fragments.settings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.AlarmManagerCompat;
import androidx.databinding.DataBindingUtil;

import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwalarmBinding;
import com.valralor.therock.newmvvm.activities.MWAlarmRepeatActivity;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.receiver.MWAlarmReceiver;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class MWAlarmFragment extends MWBaseFragment implements TimePickerDialog.OnTimeSetListener {

    private FragmentMwalarmBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwalarm, container, false);
        binding.setFragment(this);

        this.rootView = binding.getRoot();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mwAnalyticsHelper.logScreenAnalytics("settings-alarm");
        initControls();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkTime();
        checkDays();
    }

    private MWRadioActivity getActivityCustom() {
        return ((MWRadioActivity) getActivity());
    }

    /**
     * Pairs each full day name with the short name at the same index, so both string arrays need
     * the same length and order. A day counts as selected whenever the key "AlarmRepeat" plus its
     * full name exists, whatever its stored value. For example, with short names "Mon" and "Fri"
     * and only those keys present, the label is "Mon Fri " with a trailing space.
     */
    private void checkDays() {
        String[] days = getResources().getStringArray(R.array.settings_alarm_clock_repeat_days);
        String[] daysShort = getResources().getStringArray(R.array.settings_alarm_clock_repeat_days_short);

        String daysText = null;
        for (int i = 0; i < days.length; i++) {
            if (mwApp.settings.contains("AlarmRepeat" + days[i])) {
                if (daysText == null)
                    daysText = "";
                daysText += daysShort[i] + " ";
            }
        }
        if (daysText == null || daysText.isEmpty()) {
            binding.setRepeatDaysText(getString(R.string.settings_alarm_repeat_none));
        } else {
            binding.setRepeatDaysText(daysText);
        }
    }

    private void checkTime() {
        if (mwApp.settings.contains("AlarmHour") && mwApp.settings.contains("AlarmMinute")) {
            // Pads each part below 10 with a zero, so hour 7 and minute 5 give "07:05", while 10
            // and above are appended as they are.
            binding.setCurrentTime((mwApp.settings.getInt("AlarmHour") < 10 ? "0" + String.valueOf(mwApp.settings.getInt("AlarmHour")) : mwApp.settings.getInt("AlarmHour"))
                    + ":" +
                    (mwApp.settings.getInt("AlarmMinute") < 10 ? "0" + String.valueOf(mwApp.settings.getInt("AlarmMinute")) : mwApp.settings.getInt("AlarmMinute")));
        } else {
            // An empty string splits into a single part, so setAlarm then schedules nothing.
            binding.setCurrentTime("");
        }
    }

    /**
     * Wires both switch listeners, then loads the stored values; a flag missing from settings
     * leaves the binding's default in place.
     */
    private void initControls() {
        binding.setAlarmCheckedChanged(swcAlarmEnabledListener);
        binding.setSnoozeCheckedChanged(swcAlarmSnoozeEnabledListener);

        checkTime();

        if (mwApp.settings.contains("SnoozeEnabled"))
            binding.setSnoozeEnabled(mwApp.settings.getBoolean("SnoozeEnabled"));

        if (mwApp.settings.contains("AlarmEnabled"))
            binding.setAlarmEnabled(mwApp.settings.getBoolean("AlarmEnabled"));

        checkDays();
    }


    /**
     * Repeat days can only be edited while the alarm is on; onResume's checkDays shows any changes
     * on return.
     */
    public void onAlarmRepeatClickListener() {
        if (binding.getAlarmEnabled()) {
            Intent intent = new Intent(getActivity(), MWAlarmRepeatActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Fills the picker with the stored time, or with the current hour of day and minute if no time
     * is stored.
     */
    public void onAlarmDialogClickListener() {
        if (binding.getAlarmEnabled()) {
            try {
                MWAlarmPickerDialog frag = MWAlarmPickerDialog.newInstance();
                frag.setListener(this);

                if (mwApp.settings.contains("AlarmHour") && mwApp.settings.contains("AlarmMinute")) {
                    frag.setHour(mwApp.settings.getInt("AlarmHour"));
                    frag.setMinute(mwApp.settings.getInt("AlarmMinute"));
                } else {
                    final Calendar c = GregorianCalendar.getInstance();
                    frag.setHour(c.get(Calendar.HOUR_OF_DAY));
                    frag.setMinute(c.get(Calendar.MINUTE));
                }
                // If show throws IllegalStateException, the catch below skips both the dialog and
                // the analytics event.
                frag.show(getFragmentManager(), "DatePickerDialog");

                mwAnalyticsHelper.logScreenAnalytics("settings-alarm-time");

            } catch (IllegalStateException e) {
                // ignored: the dialog cannot be shown in the current state
            }
        }
    }

    /**
     * True only when none of these seven English-named repeat keys exists, so these names must
     * match the keys that are written for repeat days.
     */
    public boolean isOneOffAlarm() {
        return !(mwApp.settings.contains("AlarmRepeatMonday")
                || mwApp.settings.contains("AlarmRepeatTuesday")
                || mwApp.settings.contains("AlarmRepeatWednesday")
                || mwApp.settings.contains("AlarmRepeatThursday")
                || mwApp.settings.contains("AlarmRepeatFriday")
                || mwApp.settings.contains("AlarmRepeatSaturday")
                || mwApp.settings.contains("AlarmRepeatSunday"));
    }


    /**
     * Persists the flags, then setAlarm schedules the alarm, or cancels it when switched off.
     */
    public CompoundButton.OnCheckedChangeListener swcAlarmEnabledListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Both flags are persisted before setAlarm, which branches on the alarm flag just
            // placed in the binding.
            binding.setAlarmEnabled(isChecked);
            mwApp.settings.set("SnoozeEnabled", binding.getSnoozeEnabled());
            mwApp.settings.set("AlarmEnabled", binding.getAlarmEnabled());
            mwApp.settings.save();
            setAlarm();
        }
    };

    /**
     * Only persists the snooze flag and does not reschedule; setAlarm rewrites this key the next
     * time it runs with the alarm on.
     */
    CompoundButton.OnCheckedChangeListener swcAlarmSnoozeEnabledListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            mwApp.settings.set("SnoozeEnabled", isChecked);
            mwApp.settings.save();
            binding.setSnoozeEnabled(isChecked);
        }
    };

    @Override
    public void onTimeSet(TimePicker view, int hour, int minuter) {
        mwApp.settings.set("AlarmHour", hour);
        mwApp.settings.set("AlarmMinute", minuter);
        mwApp.settings.save();
        // Uses the same padding as checkTime, so setAlarm can split this text back into hour and
        // minute.
        binding.setCurrentTime((hour < 10 ? "0" + String.valueOf(hour) : hour) + ":" + (minuter < 10 ? "0" + String.valueOf(minuter) : minuter));
        setAlarm();
    }

    /**
     * When the alarm is on, this parses the binding time, computes the next time it occurs and
     * registers it as an alarm clock. Firing sends a "Start" broadcast to MWAlarmReceiver, and the
     * clock's show intent launches the app with alarm_edit_request. When the alarm is off, it
     * clears the stored time and one-off keys and cancels the matching broadcast.
     */
    public void setAlarm() {
        if (binding.getAlarmEnabled()) {
            String[] splitted = null;
            if (binding.getCurrentTime() != null) {
                splitted = binding.getCurrentTime().split(":");
            }

            // Requires exactly two parts; any other shape schedules nothing, though settings are
            // still saved at the end.
            if (splitted != null && splitted.length > 0 && splitted.length == 2) {
                int hour = Integer.valueOf(splitted[0]);
                int minuter = Integer.valueOf(splitted[1]);

                mwApp.settings.set("AlarmEnabled", true);
                mwApp.settings.set("AlarmHour", hour);
                mwApp.settings.set("AlarmMinute", minuter);

                Date now = new Date();

                Calendar cal = new GregorianCalendar();
                cal.setTime(now);
                cal.set(Calendar.HOUR_OF_DAY, hour);
                cal.set(Calendar.MINUTE, minuter);
                // Seconds are zeroed but milliseconds are kept from now. At 14:30:20.500 an alarm
                // for 14:30 becomes 14:30:00.500, which is earlier than now and moves to tomorrow;
                // an alarm for 09:00 likewise moves to tomorrow at 09:00.
                cal.set(Calendar.SECOND, 0);

                long time = cal.getTime().getTime();

                // A time already passed today fires tomorrow
                if (time < now.getTime()) {
                    // Adding to DAY_OF_MONTH carries into the next month or year when needed.
                    cal.add(Calendar.DAY_OF_MONTH, 1);
                    time = cal.getTimeInMillis();
                }

                if (isOneOffAlarm())
                    mwApp.settings.set("AlarmOneOff", true);
                else
                    mwApp.settings.delete("AlarmOneOff");
                if (binding.getSnoozeEnabled()) {
                    mwApp.settings.set("SnoozeEnabled", true);

                } else {
                    mwApp.settings.delete("SnoozeEnabled");
                }

                Intent alarmIntent = new Intent(getActivity(), MWAlarmReceiver.class);
                alarmIntent.setAction("Start");
                // This intent has the same action, component and request code 0 as the one built
                // in the cancel branch, so AlarmManager.cancel matches this PendingIntent.
                PendingIntent alarmSender = PendingIntent.getBroadcast(getContext(), 0, alarmIntent, 0);

                AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                if (am == null) {
                    return;
                }
                Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(getContext().getPackageName());
                if (intent == null) {
                    return;
                }

                // A random action makes each launch intent differ by filterEquals, so
                // FLAG_UPDATE_CURRENT yields a new PendingIntent instead of updating an earlier
                // one.
                intent.setAction(Math.random() + "");
                intent.putExtra("alarm_edit_request", true);
                int requestCode = 0;
                PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // pendingIntent is the show intent that opens the app from the alarm-clock
                // display, and alarmSender is the operation broadcast when the time arrives.
                AlarmManagerCompat.setAlarmClock(am, time, pendingIntent, alarmSender);
            }
        } else {
            mwApp.setAlarmTimer(0);
            mwApp.settings.set("AlarmEnabled", false);
            mwApp.settings.delete("AlarmHour");
            mwApp.settings.delete("AlarmMinute");
            mwApp.settings.delete("AlarmOneOff");

            // Built to match the scheduled broadcast intent exactly, so the cancel below removes
            // that alarm.
            Intent Intent = new Intent(getActivity(), MWAlarmReceiver.class);
            Intent.setAction("Start");
            PendingIntent sender = PendingIntent.getBroadcast(getContext(), 0, Intent, 0);

            AlarmManager alarmManager = (AlarmManager) mwApp.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(sender);
        }

        mwApp.settings.save();
    }

}
