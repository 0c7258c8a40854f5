/*
 * Hosts the account-creation screen and sends the user home when it is done. The base activity
 * drives setup: it gets the view model, binding and fragment class from the overrides here, and
 * showHome hands off to LoginUtils.launchHome.
 */
package com.valralor.therock.newmvvm.auth.controller.activity.login;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.renvolia.framework.utils.Log;

public class LoginUtils {
    /**
     * Does nothing for a null activity, so no intent is built.
     */
    public static void launchHome(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MWRadioActivity.class);
        // CLEAR_TOP | SINGLE_TOP
        intent.addFlags(603979776);
        startHomeActivityAndFinish(intent, activity);
    }

    private static void startHomeActivityAndFinish(Intent intent, Activity activity) {
        if (intent == null || activity == null) {
            return;
        }
        try {
            // NEW_TASK | CLEAR_TASK | CLEAR_TOP
            intent.addFlags(335577088);
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.w(e.getMessage());
        }
        // Runs even when startActivity threw, so the caller and the activities below it with the
        // same affinity are finished whether or not home opened.
        ActivityCompat.finishAffinity(activity);
    }
}
