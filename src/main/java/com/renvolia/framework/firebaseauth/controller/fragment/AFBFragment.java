/*
 * Runs the lifecycle every sign-in screen shares: onAttach keeps the host activity as callback
 * when it implements AFBFragmentCallback, onCreate makes the view model, and onCreateView builds
 * the binding and binds the model to it, so getViewModel runs before getBinding. Each show method
 * opens the activity that a subclass names through the matching get...ActivityClass hook; all
 * hooks return null here, so opening does nothing until a subclass overrides one.
 */
package com.renvolia.framework.firebaseauth.controller.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.renvolia.framework.firebaseauth.viewmodel.fragment.AFBFragmentVM;

/**
 * Base of the sign-in screens: makes the view model (onCreate) and the binding (onCreateView),
 * binds them, and opens the screen that comes next. Subclasses name the next screens' activities;
 * a screen with none named is not opened.
 */
public abstract class AFBFragment<VM extends AFBFragmentVM<?>, CB extends AFBFragmentCallback, B extends ViewDataBinding> extends Fragment {
    protected VM vm;
    protected B binding;
    protected CB callback;

    protected abstract VM getViewModel();

    protected abstract B getBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void bindData(VM viewModel);

    /**
     * The cast is unchecked: a host that implements only the base interface is still kept as CB,
     * and any other host leaves callback null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AFBFragmentCallback) {
            callback = (CB) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vm = getViewModel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = getBinding(inflater, container);
        // vm was set in onCreate, which runs before onCreateView, so bindData gets the model made
        // for this fragment.
        bindData(vm);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a screen no longer attached to its activity does nothing on showHome.
        callback = null;
    }

    /** Hands over to the hosting activity, which ends the login process. */
    public void showHome() {
        if (callback != null) {
            callback.showHome();
        }
    }

    public void closeScreen() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void showEmailLogin() {
        open(getEmailLoginActivityClass());
    }

    public void showEmailSignUp() {
        open(getEmailSignUpActivityClass());
    }

    public void showAlmostDone() {
        open(getAlmostDoneActivityClass());
    }

    public void showEmailVerification() {
        open(getEmailVerificationActivityClass());
    }

    public void showForgotPassword() {
        open(getForgotPasswordActivityClass());
    }

    protected Class getEmailLoginActivityClass() {
        return null;
    }

    protected Class getEmailSignUpActivityClass() {
        return null;
    }

    protected Class getAlmostDoneActivityClass() {
        return null;
    }

    protected Class getEmailVerificationActivityClass() {
        return null;
    }

    protected Class getForgotPasswordActivityClass() {
        return null;
    }

    private void open(Class activityClass) {
        // Both checks matter: a null class means the subclass names no such screen, and a null
        // activity means the fragment is not attached, so there is no context to start from.
        if (activityClass != null && getActivity() != null) {
            startActivity(new Intent(getActivity(), activityClass));
        }
    }
}
