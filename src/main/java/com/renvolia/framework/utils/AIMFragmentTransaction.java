package com.renvolia.framework.utils;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.renvolia.framework.controller.activity.AimChromecastActivity;
import com.valralor.therock.R;

/**
 * Shows a new fragment of the given class in the host's content frame (R.id.lytContentFrame),
 * replacing what was there, without a back stack entry (the screens keep their own history). With
 * an activity host it becomes the activity's current fragment (mCurrentFragment of an
 * AimChromecastActivity); with a fragment host it goes into that fragment's child fragments and
 * the activity's current fragment stays as it is.
 */
public class AIMFragmentTransaction {

    private final Builder builder;

    private AIMFragmentTransaction(Builder builder) {
        this.builder = builder;
    }

    /**
     * Creates the fragment and commits the replacement; it runs once the host's main thread is
     * free, so a fragment host may call this while it builds its own view.
     */
    public void execute() {
        Fragment fragment;
        try {
            fragment = (Fragment) builder.fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + builder.fragmentClass, e);
        }
        if (builder.args != null) {
            fragment.setArguments(builder.args);
        }

        FragmentManager manager = builder.hostFragment != null
                ? builder.hostFragment.getChildFragmentManager()
                : ((FragmentActivity) builder.hostActivity).getSupportFragmentManager();
        manager.beginTransaction()
                .replace(R.id.lytContentFrame, fragment, builder.fragmentClass.getName())
                .commit();

        if (builder.hostActivity instanceof AimChromecastActivity) {
            ((AimChromecastActivity) builder.hostActivity).mCurrentFragment = fragment;
        }
    }

    public static class Builder {
        private final Class<?> fragmentClass;
        private final Activity hostActivity;
        private final Fragment hostFragment;
        private Bundle args;

        /** The activity must be a FragmentActivity. */
        public Builder(Class<?> fragmentClass, Activity host) {
            this.fragmentClass = fragmentClass;
            this.hostActivity = host;
            this.hostFragment = null;
        }

        public Builder(Class<?> fragmentClass, Fragment host) {
            this.fragmentClass = fragmentClass;
            this.hostActivity = null;
            this.hostFragment = host;
        }

        public Builder setArgs(Bundle args) {
            this.args = args;
            return this;
        }

        public AIMFragmentTransaction build() {
            return new AIMFragmentTransaction(this);
        }
    }
}
