/*
 * Gives typed access to the three layouts of activity_gift_item_list through the data binding
 * library. The inflate overloads all lead to ViewDataBinding.inflateInternal with this layout id,
 * and the bind overloads wrap an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent. A concrete subclass, chosen by the library from the layout
 * id, fills the fields.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public abstract class GiftItemListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ConstraintLayout giftItemLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  /**
   * Stores the three views in the order given; _localFieldCount goes to the base class, which uses
   * it to size observation tracking.
   */
  protected GiftItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, ConstraintLayout giftItemLayout, ConstraintLayout emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.giftItemLayout = giftItemLayout;
    this.emptyLayout = emptyLayout;
  }

  @NonNull
  public static GiftItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiftItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root before the binding is
    // returned.
    return ViewDataBinding.<GiftItemListBinding>inflateInternal(inflater, R.layout.activity_gift_item_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GiftItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GiftItemListBinding>inflateInternal(inflater, R.layout.activity_gift_item_list, null, false, component);
  }

  public static GiftItemListBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_gift_item_list; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library chooses the binding class from the layout id given here.
    return (GiftItemListBinding)bind(component, view, R.layout.activity_gift_item_list);
  }
}
