/*
 * Declares the eight view fields of the activity_theater_list layout and the factories that create
 * a binding for it. The class is abstract and has no variables. A subclass such as
 * TheaterListSearchBinding resolves the views through mapBindings and passes them to this
 * constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with this fixed
 * layout, the bind overloads wrap a view that is already inflated, and overloads taking no
 * component use DataBindingUtil's default one.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsalor.mop.R;

public abstract class TheaterListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dividerView;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The layout's root view itself, exposed alongside its children; a subclass supplies it from
   * slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView settingTextView;

  @NonNull
  public final TextView topTextView;

  /**
   * Views arrive already found and cast by the subclass. The fields are final, so these references
   * stay fixed for the binding's lifetime.
   */
  protected TheaterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dividerView, ConstraintLayout headerContainer, RecyclerView recyclerView,
      ConstraintLayout rootLayout, EditText searchEditText, ConstraintLayout searchLayout,
      TextView settingTextView, TextView topTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.headerContainer = headerContainer;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.settingTextView = settingTextView;
    this.topTextView = topTextView;
  }

  @NonNull
  public static TheaterListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is handed to inflateInternal as is.
    return ViewDataBinding.<TheaterListBinding>inflateInternal(inflater, R.layout.activity_theater_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TheaterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout and component path, but with no parent and no attachment.
    return ViewDataBinding.<TheaterListBinding>inflateInternal(inflater, R.layout.activity_theater_list, null, false, component);
  }

  public static TheaterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type for this layout id, and the cast narrows
    // it.
    return (TheaterListBinding)bind(component, view, R.layout.activity_theater_list);
  }
}
