/*
 * Wraps the root FrameLayout of fragment_push_agree_dialog as a view binding that holds no child
 * views. Both inflate overloads create the tree and pass it to bind, which checks for null and
 * casts the root.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalor.mop.R;

public final class PushAgreeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PushAgreeDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushAgreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushAgreeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_push_agree_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushAgreeDialogBinding bind(@NonNull View rootView) {
    // A null view fails here with an exception naming rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast.
    return new PushAgreeDialogBinding((FrameLayout) rootView);
  }
}
