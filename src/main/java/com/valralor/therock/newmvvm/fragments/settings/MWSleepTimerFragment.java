/*
 * Lets the user choose a sleep timer of off, 15, 30, 45 or 60 minutes and shows a live countdown.
 * The timer itself lives in mwApp (sleepTimerSecondsRemaining, sleepTimerSecondsTotal,
 * setSleepTimer, cancelSleepTimer). This fragment only starts or cancels it, then polls the
 * remaining seconds once per second with startSleepUpdateTask on a Handler. onResume rebuilds the
 * radio selection from the running timer and restarts polling, and onDestroy stops polling.
 */
package com.valralor.therock.newmvvm.fragments.settings;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwsleepTimerBinding;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.utils.DLog;
import com.segment.analytics.Properties;

/**
 * The sleep timer fragment.
 */
public class MWSleepTimerFragment extends MWBaseFragment {

    private FragmentMwsleepTimerBinding binding;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     */
    private Handler handler = new Handler();

    /**
     * onCreate
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * onCreateView
     *
     * @param inflater LayoutInflater
     * @param parent ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwsleep_timer, parent, false);
        binding.setFragment(this);
        rootView = binding.getRoot();

        return rootView;
    }

    /**
     * onViewCreated
     *
     * @param view               View
     * @param savedInstanceState Bundle
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mwAnalyticsHelper.logScreenAnalytics("settings-sleep-timer");
    }

    /**
     * onResume
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen re-syncs the selection and countdown
        // with the app's timer.
        initControls();
    }

    private void initControls() {
        // One listener serves all the radio buttons and tells them apart by view id.
        binding.setOnClick(onSleepRadioButtonClickListener);
        if (mwApp.sleepTimerSecondsRemaining > 0) {
            // The total, not the remaining time, picks the button. For example, 1800 s gives 30,
            // which checks the half-hour button. A total such as 600 s checks Off even though a
            // timer is running.
            int mins = mwApp.sleepTimerSecondsTotal / 60;
            if (mins == 15) {
                binding.setFifteenMinsChecked(true);
            } else if (mins == 30) {
                binding.setHalfHourChecked(true);
            } else if (mins == 45) {
                binding.setThreeQuarterChecked(true);
            } else if (mins == 60) {
                binding.setAHourChecked(true);
            } else {
                binding.setOffChecked(true);
            }
            // -1 restarts the countdown display without setting a new timer, because setSleepTimer
            // only forwards positive values.
            setSleepTimer(-1);
        } else {
            binding.setOffChecked(true);
        }
    }

    /**
     * Configures and starts the sleep timer.
     *
     * @param timerSeconds int - the timer seconds
     */
    protected void setSleepTimer(int timerSeconds) {
        // Removing first keeps at most one copy of the task queued. The zero delay runs it on the
        // next message-loop pass, so the countdown appears immediately.
        handler.removeCallbacks(startSleepUpdateTask);
        handler.postDelayed(startSleepUpdateTask, 0);
        if (timerSeconds > 0) {
            mwApp.setSleepTimer(timerSeconds);
        }
    }

    /**
     * Cancels the sleep timer.
     */
    protected void cancelSleepTimer() {
        // Stops only the display updates. The app-level timer is cancelled separately through
        // mwApp.cancelSleepTimer.
        handler.removeCallbacks(startSleepUpdateTask);
    }

    private View.OnClickListener onSleepRadioButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DLog.d("MEDIA_WORKS", "onSleepRadioButtonClickListener");
            mwApp.sleepTimerGoToTheEnd = false;
            // A running timer is cancelled before the new choice is applied, so choices replace
            // each other rather than stacking.
            if (mwApp.sleepTimerSecondsRemaining > 0) {
                mwApp.cancelSleepTimer();
                cancelSleepTimer();
            }

            // Stays 0 for radOff and for any id not listed, which sends the click to the off
            // branch below.
            int secs = 0;
            Properties p = mwAnalyticsHelper.getDefaultProperties();
            if (v.getId() == R.id.radOff) {
                p.putValue("settings-change", "off");
            } else {
                p.putValue("settings-change", "on");

                if (v.getId() == R.id.rad15Mins) {
                    // 15 minutes becomes 900 seconds. The other buttons follow the same 60 ×
                    // minutes rule.
                    secs = 60 * 15;
                } else if (v.getId() == R.id.rad30Mins) {
                    secs = 60 * 30;
                } else if (v.getId() == R.id.rad45Mins) {
                    secs = 60 * 45;
                } else if (v.getId() == R.id.rad60Mins) {
                    secs = 60 * 60;
                }
            }
            // Logged before the timer changes. "settings-change" is "off" only for radOff.
            mwAnalyticsHelper.logActionAnalytics("sleep-timer-selected", p);

            if (secs > 0) {
                // The chosen length is saved under "sleep_timer" before the timer starts.
                mwApp.settings.set("sleep_timer", secs);
                mwApp.settings.save();
                setSleepTimer(secs);
            } else {
                mwApp.sleepTimerGoToTheEnd = false;
                mwApp.cancelSleepTimer();
                // The off branch resets the UI directly instead of waiting for the polling task to
                // notice zero.
                binding.setOffChecked(true);
                binding.setTimerVisible(false);
                cancelSleepTimer();
            }
        }
    };

    /**
     * The sleep timer progress update runnable.
     */
    protected Runnable startSleepUpdateTask = new Runnable() {
        @Override
        public void run() {
            // The activity is looked up on each run, and the update is run on the UI thread before
            // the binding is touched.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The task reposts itself every second while time remains. For example, 125
                    // remaining seconds is shown as "02:05". At zero it hides the countdown,
                    // checks Off and stops rescheduling.
                    if (mwApp.sleepTimerSecondsRemaining > 0) {
                        binding.setTimerText(DateUtils.formatElapsedTime(mwApp.sleepTimerSecondsRemaining));
                        binding.setTimerVisible(true);
                        handler.postDelayed(startSleepUpdateTask, 1000);
                    } else {
                        binding.setTimerVisible(false);
                        binding.setOffChecked(true);
                    }
                }
            });
        }
    };

    /**
     * onDestroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending polling. The timer in mwApp keeps running after this screen is gone.
        cancelSleepTimer();
    }
}
