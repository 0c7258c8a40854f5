/*
 * Maps the sign-in layer's layout ids and root tags to their binding classes. TAGS and LAYOUTS are
 * parallel arrays, so one index names one layout, and getDataBinder's switch uses that same index;
 * all three must keep the same order. getDataBinder finds the index from the layout id, checks the
 * root view's tag against it, then builds the binding. getLayoutId goes the other way, from tag to
 * layout id.
 */
package com.renvolia.framework.firebaseauth.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;

import java.util.Collections;
import java.util.List;

/**
 * The sign-in layer's layouts and their bindings, for DataBindingUtil (the app's merged mapper
 * adds it). A layout's root must carry the tag "layout/&lt;name&gt;_0".
 */
public class AFBDataBinderMapper extends DataBinderMapper {
    private static final String[] TAGS = {
            "layout/activity_afb_account_create_0", "layout/activity_afb_almost_done_0",
            "layout/activity_afb_email_verif_0", "layout/activity_afb_forgot_password_0",
            "layout/activity_afb_login_sign_up_0", "layout/activity_afb_password_0",
            "layout/afb_activity_template_0"};
    private static final int[] LAYOUTS = {
            R.layout.activity_afb_account_create, R.layout.activity_afb_almost_done,
            R.layout.activity_afb_email_verif, R.layout.activity_afb_forgot_password,
            R.layout.activity_afb_login_sign_up, R.layout.activity_afb_password,
            R.layout.afb_activity_template};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = indexOf(layoutId);
        if (index < 0) {
            // The id is not one of these seven layouts, so null tells the caller this mapper has
            // no binding for it.
            return null;
        }
        Object tag = view.getTag();
        // A root whose tag differs, null included, fails here instead of being bound to the wrong
        // layout. For example, R.layout.activity_afb_email_verif (index 2) needs the tag
        // "layout/activity_afb_email_verif_0".
        if (!TAGS[index].equals(tag)) {
            throw new IllegalArgumentException("The tag for " + TAGS[index] + " is invalid. Received: " + tag);
        }
        switch (index) {
            case 0: return new ActivityAfbAccountCreateBinding(component, view);
            case 1: return new ActivityAfbAlmostDoneBinding(component, view);
            case 2: return new ActivityAfbEmailVerifBinding(component, view);
            case 3: return new ActivityAfbForgotPasswordBinding(component, view);
            case 4: return new ActivityAfbLoginSignUpBinding(component, view);
            case 5: return new ActivityAfbPasswordBinding(component, view);
            // Index 6, the template, is the only one left.
            default: return new AfbActivityTemplateBinding(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several roots are not handled; this returns null for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) {
                return LAYOUTS[i];
            }
        }
        // A tag found in TAGS gives its layout: "layout/activity_afb_password_0" gives LAYOUTS[5].
        // Any other tag gives 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    private static int indexOf(int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] == layoutId) {
                return i;
            }
        }
        return -1;
    }
}
