/*
 * Binds fragment_rnb_compose without looking up any children. It only keeps the FrameLayout root,
 * so bind comes down to a null check and a cast.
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

public final class FragmentRnbComposeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentRnbComposeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRnbComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRnbComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes inflate return the new root instead of parent. addView attaches it
    // afterwards and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_rnb_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRnbComposeBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException that names rootView. A root that is not a
    // FrameLayout fails instead with a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentRnbComposeBinding((FrameLayout) rootView);
  }
}
