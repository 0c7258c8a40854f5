/*
 * Shows the weekday list for the alarm repeat setting. The days come from a string array resource.
 * Each day maps to whether the settings store holds a matching key, and that map goes to the day
 * adapter that the layout reads through getAdapter. The toolbar logos come from remote config,
 * with resource strings as fallback. Both the hardware back key and the toolbar back button finish
 * the screen.
 */
package com.valralor.therock.newmvvm.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valralor.therock.R;
import com.valralor.therock.databinding.ActivityMwalarmRepeatBinding;
import com.valralor.therock.newmvvm.adapters.MWAlarmDayItemAdapter;
import com.valralor.therock.newmvvm.utils.DLog;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public class MWAlarmRepeatActivity extends MWBaseActivity {

    private ActivityMwalarmRepeatBinding binding;
    /**
     * Insertion order keeps the days in the order of the resource array.
     */
    private LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
    private MWAlarmDayItemAdapter adapter;

    public MWAlarmDayItemAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DLog.w("MEDIA_WORKS", "MWAlarmRepeatActivity: onCreate()");

        binding = DataBindingUtil.setContentView(MWAlarmRepeatActivity.this, R.layout.activity_mwalarm_repeat);
        binding.setActivity(MWAlarmRepeatActivity.this);

        changeNotificationBarColor(getResources().getColor(R.color.colorPrimary), false);

        binding.includedToolbar.setMainToolbarVisible(true);
        binding.includedToolbar.setShowBackBtn(true);

        List<String> days = Arrays.asList(getResources().getStringArray(R.array.settings_alarm_clock_repeat_days));

        for (String day: days) {
            // Only the presence of the key counts, not its stored value. For a day entry Mon the
            // key checked is AlarmRepeatMon.
            map.put(day, mwApp.settings.contains("AlarmRepeat" + day));
        }

        adapter = new MWAlarmDayItemAdapter(MWAlarmRepeatActivity.this);
        adapter.setItems(map);

        mwAnalyticsHelper.logScreenAnalytics("settings-alarm-repeat");
        binding.includedToolbar.setTalkbackMainHeader(getString(R.string.talkback_toolbar_settings_alarm));
        initToolbar();

    }

    private void initToolbar(){
        // A null config value falls back to the bundled resource string. The same applies to the
        // white logo below.
        if (mwApp.config.getValue("img", "rovaLogo") != null)
            binding.includedToolbar.setRovaLogo(mwApp.config.getValue("img", "rovaLogo"));
        else
            binding.includedToolbar.setRovaLogo(getString(R.string.img_rova_logo_fallback));

        if (mwApp.config.getValue("img", "rovaLogoWhite") != null)
            binding.includedToolbar.setRovaLogoWhite(mwApp.config.getValue("img", "rovaLogoWhite"));
        else
            binding.includedToolbar.setRovaLogoWhite(getString(R.string.img_rova_logo_white_fallback));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the toolbar back handler and returns true, so the default
        // handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClickListener(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The view argument is unused, so the key handler can pass null.
     */
    public void onBackClickListener(View v) {
        MWAlarmRepeatActivity.this.finish();
    }

}
