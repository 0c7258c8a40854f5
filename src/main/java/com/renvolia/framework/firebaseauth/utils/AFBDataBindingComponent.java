package com.renvolia.framework.firebaseauth.utils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.renvolia.framework.firebaseauth.viewmodel.fragment.AFBFragmentVM;

/**
 * The binding component the sign-in screens inflate with, and their binding adapter.
 */
public class AFBDataBindingComponent implements DataBindingComponent {
    private static AFBDataBindingComponent instance;

    public static synchronized AFBDataBindingComponent getInstance() {
        if (instance == null) {
            instance = new AFBDataBindingComponent();
        }
        return instance;
    }

    /**
     * The keyboard's action key (done, go, next, send) or Enter calls the view model's
     * onOkInSoftKeyboard; a null view model removes the listener.
     */
    @BindingAdapter("onOkInSoftKeyboard")
    public static void setOnOkInSoftKeyboardListener(TextView view, final AFBFragmentVM<?> viewModel) {
        if (viewModel == null) {
            view.setOnEditorActionListener(null);
            return;
        }
        view.setOnEditorActionListener((v, actionId, event) -> {
            boolean action = actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEND;
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (action || enter) {
                viewModel.onOkInSoftKeyboard();
                return true;
            }
            return false;
        });
    }
}
