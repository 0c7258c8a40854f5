/*
 * Gives typed access to the welcome dialog's view tree. inflate() builds the tree from
 * R.layout.layout_welcome_dialog and bind() wraps an existing one, both using the default binding
 * component. A concrete subclass fills the single image field through the protected constructor.
 */
package com.valralor.therock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valralor.therock.R;

/**
 * Typed view holder for layout_welcome_dialog (the "I already have one" dialog); no variables.
 */
public abstract class LayoutWelcomeDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView lytWelcomeDialogTopPart;

  protected LayoutWelcomeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView lytWelcomeDialogTopPart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytWelcomeDialogTopPart = lytWelcomeDialogTopPart;
  }

  @NonNull
  public static LayoutWelcomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutWelcomeDialogBinding>inflateInternal(inflater, R.layout.layout_welcome_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutWelcomeDialogBinding bind(@NonNull View view) {
    // The binding that comes back is cast to this class. For R.layout.layout_welcome_dialog,
    // DataBinderMapperImpl builds a LayoutWelcomeDialogBindingImpl only when the root's tag is
    // "layout/layout_welcome_dialog_0", and throws for any other tag.
    return (LayoutWelcomeDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_welcome_dialog);
  }
}
