/*
 * Binds the holiday item layout: a linear-layout root holding one required ChTextView. bind finds
 * that text view by id under the root and pairs it with the root. Any caller that inflates or
 * binds this layout gets both views or an exception, never a partial binding.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChLinearLayout;

public final class ChHolderItemHolidayBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ChTextView chTextHoliday;

  private ChHolderItemHolidayBinding(@NonNull ChLinearLayout rootView,
      @NonNull ChTextView chTextHoliday) {
    this.rootView = rootView;
    this.chTextHoliday = chTextHoliday;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderItemHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderItemHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_holder_item_holiday, parent, false);
    // When this is true, parent must be the container to add to; the root is added only after
    // inflation, so the inflater never attaches it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderItemHolidayBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ch_textHoliday;
      // Returns null when no view under the root carries this id, which sends control to the error
      // path below.
      ChTextView chTextHoliday = ViewBindings.findChildViewById(rootView, id);
      if (chTextHoliday == null) {
        break missingId;
      }

      return new ChHolderItemHolidayBinding((ChLinearLayout) rootView, chTextHoliday);
    }
    // Here id can only hold R.id.ch_textHoliday, the one id this block can fail on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
