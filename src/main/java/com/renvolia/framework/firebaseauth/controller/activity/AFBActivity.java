package com.renvolia.framework.firebaseauth.controller.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.viewmodel.activity.AFBActivityVM;
import com.valralor.therock.R;

/**
 * Base of the sign-in activities: sets the content through the subclass's binding, binds its view
 * model and shows its screen (fragment) in the layout's frame {@code afbFragmentContainer}.
 * <p>
 * When Android restores one of these activities after the app's process was ended, the login
 * process it belonged to is gone: the activity then closes and starts the app again
 * ({@link #hasAppBeenDestroyed()}).
 */
public abstract class AFBActivity<VM extends AFBActivityVM<?>, B extends ViewDataBinding, FC extends Class<? extends Fragment>> extends AppCompatActivity {
    protected B binding;
    protected VM viewModel;
    private boolean appDestroyed;

    protected abstract VM getViewModel();

    /** Sets the content view and returns its binding. */
    protected abstract B getBinding();

    protected abstract FC getFragmentClass();

    public abstract void bindData(VM viewModel);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appDestroyed = savedInstanceState != null && !AFBAuth.getInstance().isLoginProcessActive();
        if (appDestroyed) {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(launch);
            }
            finish();
            return;
        }
        binding = getBinding();
        viewModel = getViewModel();
        bindData(viewModel);
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getFragmentClass().getName());
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.afbFragmentContainer, fragment).commit();
        }
    }

    public boolean hasAppBeenDestroyed() {
        return appDestroyed;
    }

    /** Ends the login process and launches the home activity (see AFBAuth.launchHome). */
    public void showHome() {
        AFBAuth.getInstance().loginProcessComplete();
        AFBAuth.getInstance().launchHome(this);
    }

    public void finishTask() {
        finish();
    }
}
