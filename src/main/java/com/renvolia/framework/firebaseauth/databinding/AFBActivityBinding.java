/*
 * Base binding for the sign-in activities' layouts: it wraps the included template as a contained
 * binding and forwards invalidation, pending-binding checks and execution to it, while the view
 * model is only stored and announced under BR.viewModel.
 */
package com.renvolia.framework.firebaseauth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.firebaseauth.BR;
import com.valralor.therock.R;

/**
 * What the six activity_afb_* bindings share: the included template ("content", id content) and
 * the activity's view model, which the layouts keep but read nothing from.
 */
public abstract class AFBActivityBinding<VM> extends ViewDataBinding {
    @NonNull
    public final AfbActivityTemplateBinding content;

    @Nullable
    protected VM mViewModel;

    protected AFBActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // The template's root is looked up by R.id.content; setContainedBinding lets the
        // template's rebinds run through this binding.
        content = new AfbActivityTemplateBinding(bindingComponent, root.findViewById(R.id.content));
        setContainedBinding(content);
        root.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(@Nullable VM viewModel) {
        mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
    }

    @Nullable
    public VM getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        content.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return content.hasPendingBindings();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; any other id returns false, which data binding takes as
        // an unknown variable.
        if (variableId == BR.viewModel) {
            setViewModel((VM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(content);
    }
}
