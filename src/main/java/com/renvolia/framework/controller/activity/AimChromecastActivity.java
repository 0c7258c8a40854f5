package com.renvolia.framework.controller.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A framework activity that can show a cast button: chromecastEnabled is the config's
 * app/chromecastEnabled. It keeps the fragment shown in its content frame (set by
 * AIMFragmentTransaction) and whether it has been destroyed, for updates that arrive late.
 */
public class AimChromecastActivity extends FrameworkActivity {

    protected boolean destroyed;
    protected boolean chromecastEnabled;
    protected Activity thisActivity;
    public Fragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        destroyed = false;
        chromecastEnabled = app != null && app.config != null
                && Boolean.parseBoolean(app.config.getValue("app", "chromecastEnabled"));
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
