/*
 * Typed view holder for activity_ticket_book. It exposes the FrameLayout captureContainer and the
 * root ConstraintLayout. Every inflate overload and bind passes that layout id to ViewDataBinding,
 * using the default component when none is given. There is no bound variable field, so there is no
 * view-model accessor.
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

public abstract class TicketBookActivityBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; the reference holds for the binding's life.
   */
  @NonNull
  public final FrameLayout captureContainer;

  /**
   * The top-level view of the layout, as the subclass passes the mapped root here.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  protected TicketBookActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout captureContainer, ConstraintLayout rootLayout) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.captureContainer = captureContainer;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static TicketBookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<TicketBookActivityBinding>inflateInternal(inflater, R.layout.activity_ticket_book, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TicketBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the view unattached for the caller to place.
    return ViewDataBinding.<TicketBookActivityBinding>inflateInternal(inflater, R.layout.activity_ticket_book, null, false, component);
  }

  public static TicketBookActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketBookActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an inflated hierarchy; the cast relies on it coming from activity_ticket_book.
    return (TicketBookActivityBinding)bind(component, view, R.layout.activity_ticket_book);
  }
}
