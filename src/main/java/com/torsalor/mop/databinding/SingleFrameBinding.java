package com.torsalor.mop.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the binding of a layout whose only view is its root FrameLayout; it has no views
 * or variables of its own.
 */
public abstract class SingleFrameBinding extends ViewDataBinding {
  /**
   * All three arguments go to ViewDataBinding unchanged; this class adds no state of its own.
   */
  protected SingleFrameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
