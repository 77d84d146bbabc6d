/*
 * Binding for the fragment_push_agree layout that exposes no child views, only the root inherited
 * from ViewDataBinding. Every inflate and bind overload passes R.layout.fragment_push_agree to the
 * data binding library, which builds the concrete subclass. The overloads without a component
 * argument first fetch DataBindingUtil's default one.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public abstract class PushAgreeBinding extends ViewDataBinding {
  /**
   * No view fields are stored, so construction only forwards to ViewDataBinding.
   */
  protected PushAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PushAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PushAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PushAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. False uses root, if given, only for
    // LayoutParams.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_push_agree, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PushAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_push_agree, null, false, component);
  }

  public static PushAgreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PushAgreeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this layout id. No typed children are available beyond
    // getRoot.
    return (PushAgreeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_push_agree);
  }
}
