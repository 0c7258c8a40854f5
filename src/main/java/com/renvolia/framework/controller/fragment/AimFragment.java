package com.renvolia.framework.controller.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the framework's screens' fragments. rootView is the view the fragment makes in
 * onCreateView (the subclass sets it and returns it).
 */
public class AimFragment extends Fragment {

    protected View rootView;
}
