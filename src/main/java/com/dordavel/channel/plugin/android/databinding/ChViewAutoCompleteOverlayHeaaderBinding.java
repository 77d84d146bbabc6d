/*
 * Binds a layout whose root is itself a text view, so there are no children to look up. bind casts
 * the root and returns it both as the root and as the single text field.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

public final class ChViewAutoCompleteOverlayHeaaderBinding implements ViewBinding {
  @NonNull
  private final ChTextView rootView;

  @NonNull
  public final ChTextView chTextAutoCompleteOverlayHeader;

  private ChViewAutoCompleteOverlayHeaaderBinding(@NonNull ChTextView rootView,
      @NonNull ChTextView chTextAutoCompleteOverlayHeader) {
    this.rootView = rootView;
    this.chTextAutoCompleteOverlayHeader = chTextAutoCompleteOverlayHeader;
  }

  @Override
  @NonNull
  public ChTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewAutoCompleteOverlayHeaaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewAutoCompleteOverlayHeaaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_view_auto_complete_overlay_heaader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewAutoCompleteOverlayHeaaderBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException naming the parameter, even though it is
    // annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both the root and this field refer to the same view; the cast throws ClassCastException if
    // the root is not a ChTextView.
    ChTextView chTextAutoCompleteOverlayHeader = (ChTextView) rootView;

    return new ChViewAutoCompleteOverlayHeaaderBinding((ChTextView) rootView,
        chTextAutoCompleteOverlayHeader);
  }
}
