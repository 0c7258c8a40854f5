package com.renvolia.framework.firebaseauth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;

/**
 * Binding of afb_activity_template, the part every sign-in activity includes as "content": its
 * toolbar and the frame its screen goes in. It binds no variables.
 */
public class AfbActivityTemplateBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolBar;

    public AfbActivityTemplateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        toolBar = root.findViewById(R.id.toolBar);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
