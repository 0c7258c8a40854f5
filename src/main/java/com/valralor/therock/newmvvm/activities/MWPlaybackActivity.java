/*
 * Calls through to the base activity's creation and adds nothing else.
 */
package com.valralor.therock.newmvvm.activities;

import android.os.Bundle;

public class MWPlaybackActivity extends MWBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
