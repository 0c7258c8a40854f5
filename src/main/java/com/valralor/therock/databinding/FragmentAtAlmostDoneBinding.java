package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.almostdone.MWAlmostDoneFragmentVM;

/**
 * Base binding for the almost-done screen. It holds the views by id and the bindable values
 * showLoading, yobError and viewModel. The setters are left to the subclass, which must also
 * schedule the rebind.
 */
public abstract class FragmentAtAlmostDoneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton btnBackLogin;
    @NonNull
    public final Button btnFemale;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final Button btnMale;
    @NonNull
    public final android.widget.CheckBox chkNews;
    @NonNull
    public final android.widget.CheckBox chkTAndC;
    @NonNull
    public final android.widget.EditText edtMobile;
    @NonNull
    public final android.widget.EditText edtPostcode;
    @NonNull
    public final android.widget.TextView edtYob;
    @NonNull
    public final android.widget.RelativeLayout lytLogin;
    @NonNull
    public final android.widget.RelativeLayout lytMobile;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout lytPostcode;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarLogin;
    @Bindable
    protected boolean mShowLoading;
    @Bindable
    protected String mYobError;
    @Bindable
    protected MWAlmostDoneFragmentVM mViewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable slots. The view
     * arguments arrive already cast from the inflated layout.
     */
    protected FragmentAtAlmostDoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageButton btnBackLogin, Button btnFemale, Button btnLogin,
            Button btnMale, android.widget.CheckBox chkNews, android.widget.CheckBox chkTAndC,
            android.widget.EditText edtMobile, android.widget.EditText edtPostcode,
            android.widget.TextView edtYob, android.widget.RelativeLayout lytLogin,
            android.widget.RelativeLayout lytMobile,
            com.google.android.material.textfield.TextInputLayout lytPostcode,
            androidx.appcompat.widget.Toolbar toolbarLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBackLogin = btnBackLogin;
        this.btnFemale = btnFemale;
        this.btnLogin = btnLogin;
        this.btnMale = btnMale;
        this.chkNews = chkNews;
        this.chkTAndC = chkTAndC;
        this.edtMobile = edtMobile;
        this.edtPostcode = edtPostcode;
        this.edtYob = edtYob;
        this.lytLogin = lytLogin;
        this.lytMobile = lytMobile;
        this.lytPostcode = lytPostcode;
        this.toolbarLogin = toolbarLogin;
    }


    /**
     * The subclass stores the value and marks it dirty. The getter below only reads the stored
     * field.
     */
    public abstract void setShowLoading(boolean ShowLoading);

    public boolean getShowLoading() {
        return mShowLoading;
    }


    /**
     * Null means no year-of-birth error is shown.
     */
    public abstract void setYobError(@Nullable String YobError);

    @Nullable
    public String getYobError() {
        return mYobError;
    }


    /**
     * The subclass also moves the property-change observer to the new view model.
     */
    public abstract void setViewModel(@Nullable MWAlmostDoneFragmentVM ViewModel);

    @Nullable
    public MWAlmostDoneFragmentVM getViewModel() {
        return mViewModel;
    }


    // binding methods

    /**
     * Inflates the binding from the given layout file.
     *
     * @param inflater     the inflater used to inflate the binding.
     * @param container    the parent view group.
     * @param attachToRoot If true, attach to container.
     * @return The binding.
     */
    @NonNull
    public static FragmentAtAlmostDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, container, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the binding from the given layout file.
     *
     * @param inflater         the inflater used to inflate the binding.
     * @param container        the parent view group.
     * @param attachToRoot     If true, attach to container.
     * @param bindingComponent the binding component to use.
     * @return The binding.
     */
    @Deprecated
    @NonNull
    public static FragmentAtAlmostDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast holds only because the layout is fixed to fragment_at_almost_done.
        return (FragmentAtAlmostDoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_at_almost_done, container, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the binding from the given layout file.
     *
     * @param inflater the inflater used to inflate the binding.
     * @return The binding.
     */
    @NonNull
    public static FragmentAtAlmostDoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout params from a container are not
        // applied.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the binding from the given layout file.
     *
     * @param inflater         the inflater used to inflate the binding.
     * @param bindingComponent the binding component to use.
     * @return The binding.
     */
    @Deprecated
    @NonNull
    public static FragmentAtAlmostDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentAtAlmostDoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_at_almost_done, null, false, bindingComponent);
    }

    /**
     * Bind a view to the binding.
     *
     * @param view the view to bind.
     * @return The binding.
     */
    public static FragmentAtAlmostDoneBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind a view to the binding.
     *
     * @param view             the view to bind.
     * @param bindingComponent the binding component to use.
     * @return The binding.
     */
    @Deprecated
    public static FragmentAtAlmostDoneBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds a view inflated elsewhere. It must be the root of fragment_at_almost_done for the
        // cast to hold.
        return (FragmentAtAlmostDoneBinding) bind(bindingComponent, view, R.layout.fragment_at_almost_done);
    }
}
