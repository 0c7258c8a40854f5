/*
 * Keeps a full-screen lock screen open while a shared observable reports the Android Auto state,
 * and closes it once that observable reports false. The callback is registered in onCreate and
 * removed in onDestroy. The screen cannot be left with the back key.
 */
package com.valralor.therock.newmvvm.activities;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;

public class AndroidAutoLockActivity extends AppCompatActivity {

    private ObservableCallback observableCallback = new ObservableCallback();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_android_auto_lock);

        MWApplication.getInstance().androidAutoEnabledObserver.addOnPropertyChangedCallback(observableCallback);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        MWApplication.getInstance().androidAutoEnabledObserver.removeOnPropertyChangedCallback(observableCallback);

    }

    /**
     * The empty body swallows the back press, so the screen closes only through finish in the
     * callback.
     */
    @Override
    public void onBackPressed() {

    }


    class ObservableCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable observable, int i) {
            Boolean enabled = MWApplication.getInstance().androidAutoEnabledObserver.get();
            Log.d(AndroidAutoLockActivity.class.getSimpleName(), "Android auto enabled : " + enabled);
            // A null value leaves the screen open. Only an explicit false closes it.
            if (enabled != null && !enabled) {
                finish();
            }
        }
    }

}
