/*
 * Turns an inflated sign-in screen layout into its generated binding class. A static block maps
 * each of thirteen layout resource ids to a local constant from 1 to 13. getDataBinder looks the
 * resource id up, checks the root view's tag against the expected "layout/<name>_0" string and
 * constructs the matching binding. Resource ids missing from the table give 0 and a null result,
 * while a known layout with a missing or wrong tag throws. The View[] overload handles only
 * afb_activity_template, the one layout whose binding is built from an array of root views.
 */
package com.renvolia.framework.firebaseauth;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.framework.auth.core.databinding.ActivityAfbAccountCreateBindingImpl;
import app.framework.auth.core.databinding.ActivityAfbAlmostDoneBindingImpl;
import app.framework.auth.core.databinding.ActivityAfbEmailVerifBindingImpl;
import app.framework.auth.core.databinding.ActivityAfbForgotPasswordBindingImpl;
import app.framework.auth.core.databinding.ActivityAfbLoginSignUpBindingImpl;
import app.framework.auth.core.databinding.ActivityAfbPasswordBindingImpl;
import app.framework.auth.core.databinding.AfbActivityTemplateBindingImpl;
import app.framework.auth.core.databinding.FragmentAfbAccountCreateBindingImpl;
import app.framework.auth.core.databinding.FragmentAfbAlmostDoneBindingImpl;
import app.framework.auth.core.databinding.FragmentAfbEmailVerifBindingImpl;
import app.framework.auth.core.databinding.FragmentAfbForgotPasswordBindingImpl;
import app.framework.auth.core.databinding.FragmentAfbLoginSignUpBindingImpl;
import app.framework.auth.core.databinding.FragmentAfbPasswordBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 so that 0, SparseIntArray's value for a missing key, can stand for an
   * unknown layout.
   */
  private static final int LAYOUT_ACTIVITYAFBACCOUNTCREATE = 1;

  private static final int LAYOUT_ACTIVITYAFBALMOSTDONE = 2;

  private static final int LAYOUT_ACTIVITYAFBEMAILVERIF = 3;

  private static final int LAYOUT_ACTIVITYAFBFORGOTPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYAFBLOGINSIGNUP = 5;

  private static final int LAYOUT_ACTIVITYAFBPASSWORD = 6;

  private static final int LAYOUT_AFBACTIVITYTEMPLATE = 7;

  private static final int LAYOUT_FRAGMENTAFBACCOUNTCREATE = 8;

  private static final int LAYOUT_FRAGMENTAFBALMOSTDONE = 9;

  private static final int LAYOUT_FRAGMENTAFBEMAILVERIF = 10;

  private static final int LAYOUT_FRAGMENTAFBFORGOTPASSWORD = 11;

  private static final int LAYOUT_FRAGMENTAFBLOGINSIGNUP = 12;

  private static final int LAYOUT_FRAGMENTAFBPASSWORD = 13;

  /**
   * Capacity 13 matches the thirteen entries put in the static block. Keys are resource ids and
   * values are the LAYOUT_ constants.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(13);

  static {
    // Runs once when the class loads, before any getDataBinder call can read the table.
    layoutIds.put(com.valralor.therock.R.layout.activity_afb_account_create, LAYOUT_ACTIVITYAFBACCOUNTCREATE);
    layoutIds.put(com.valralor.therock.R.layout.activity_afb_almost_done, LAYOUT_ACTIVITYAFBALMOSTDONE);
    layoutIds.put(com.valralor.therock.R.layout.activity_afb_email_verif, LAYOUT_ACTIVITYAFBEMAILVERIF);
    layoutIds.put(com.valralor.therock.R.layout.activity_afb_forgot_password, LAYOUT_ACTIVITYAFBFORGOTPASSWORD);
    layoutIds.put(com.valralor.therock.R.layout.activity_afb_login_sign_up, LAYOUT_ACTIVITYAFBLOGINSIGNUP);
    layoutIds.put(com.valralor.therock.R.layout.activity_afb_password, LAYOUT_ACTIVITYAFBPASSWORD);
    layoutIds.put(com.valralor.therock.R.layout.afb_activity_template, LAYOUT_AFBACTIVITYTEMPLATE);
    layoutIds.put(com.valralor.therock.R.layout.fragment_afb_account_create, LAYOUT_FRAGMENTAFBACCOUNTCREATE);
    layoutIds.put(com.valralor.therock.R.layout.fragment_afb_almost_done, LAYOUT_FRAGMENTAFBALMOSTDONE);
    layoutIds.put(com.valralor.therock.R.layout.fragment_afb_email_verif, LAYOUT_FRAGMENTAFBEMAILVERIF);
    layoutIds.put(com.valralor.therock.R.layout.fragment_afb_forgot_password, LAYOUT_FRAGMENTAFBFORGOTPASSWORD);
    layoutIds.put(com.valralor.therock.R.layout.fragment_afb_login_sign_up, LAYOUT_FRAGMENTAFBLOGINSIGNUP);
    layoutIds.put(com.valralor.therock.R.layout.fragment_afb_password, LAYOUT_FRAGMENTAFBPASSWORD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 for the single base adapters mapper; no framework module mappers are listed here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, the resource id of fragment_afb_password maps to 13, passes the > 0 test and
    // reaches the last case. An id from any other module maps to 0 and falls through to the null
    // return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views from unknown layouts never need one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a tag cannot be matched to a binding, so it is treated as an
        // error rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAFBACCOUNTCREATE: {
          // Calling equals on the literal accepts a tag of any type: a non-String tag simply fails
          // the match and reaches the throw below.
          if ("layout/activity_afb_account_create_0".equals(tag)) {
            return new ActivityAfbAccountCreateBindingImpl(bindingComponent, view);
          }
          // A tag naming a different layout is rejected rather than binding the view to the wrong
          // class. The message includes the tag that was received.
          throw new IllegalArgumentException("The tag for activity_afb_account_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFBALMOSTDONE: {
          if ("layout/activity_afb_almost_done_0".equals(tag)) {
            return new ActivityAfbAlmostDoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_afb_almost_done is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFBEMAILVERIF: {
          if ("layout/activity_afb_email_verif_0".equals(tag)) {
            return new ActivityAfbEmailVerifBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_afb_email_verif is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFBFORGOTPASSWORD: {
          if ("layout/activity_afb_forgot_password_0".equals(tag)) {
            return new ActivityAfbForgotPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_afb_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFBLOGINSIGNUP: {
          if ("layout/activity_afb_login_sign_up_0".equals(tag)) {
            return new ActivityAfbLoginSignUpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_afb_login_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFBPASSWORD: {
          if ("layout/activity_afb_password_0".equals(tag)) {
            return new ActivityAfbPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_afb_password is invalid. Received: " + tag);
        }
        case  LAYOUT_AFBACTIVITYTEMPLATE: {
          if ("layout/afb_activity_template_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single root view is wrapped in
            // a one-element array.
            return new AfbActivityTemplateBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for afb_activity_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAFBACCOUNTCREATE: {
          if ("layout/fragment_afb_account_create_0".equals(tag)) {
            return new FragmentAfbAccountCreateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_afb_account_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAFBALMOSTDONE: {
          if ("layout/fragment_afb_almost_done_0".equals(tag)) {
            return new FragmentAfbAlmostDoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_afb_almost_done is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAFBEMAILVERIF: {
          if ("layout/fragment_afb_email_verif_0".equals(tag)) {
            return new FragmentAfbEmailVerifBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_afb_email_verif is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAFBFORGOTPASSWORD: {
          if ("layout/fragment_afb_forgot_password_0".equals(tag)) {
            return new FragmentAfbForgotPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_afb_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAFBLOGINSIGNUP: {
          if ("layout/fragment_afb_login_sign_up_0".equals(tag)) {
            return new FragmentAfbLoginSignUpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_afb_login_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAFBPASSWORD: {
          if ("layout/fragment_afb_password_0".equals(tag)) {
            return new FragmentAfbPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_afb_password is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in layoutIds, since every case above either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Returns null before views[0] is touched when there is nothing to inspect.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The first view's tag alone decides the match for the whole array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Other known layouts fall out of this switch and return null, because their bindings are
        // built from a single view by the other overload.
        case  LAYOUT_AFBACTIVITYTEMPLATE: {
          if ("layout/afb_activity_template_0".equals(tag)) {
            return new AfbActivityTemplateBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for afb_activity_template is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for any tag; this mapper provides no lookup from tag to layout id.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variable names are mapped, so every id gives null.
    return null;
  }
}
