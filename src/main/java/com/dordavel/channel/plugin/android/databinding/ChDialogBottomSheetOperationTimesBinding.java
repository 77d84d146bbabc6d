/*
 * Binds the operation-times bottom sheet: a scrolling root holding a close button, a holidays
 * section, two recycler lists and a timezone text. bind looks up the five children in a fixed
 * order, stops at the first that is absent, and reports it through a NullPointerException carrying
 * its resource name. Only after all five are found is the root cast to NestedScrollView and passed
 * with them to the private constructor. inflate creates the layout and may attach it before
 * calling bind.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.button.CancelButton;
import io.channel.plugin.android.view.recyclerview.ChRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChDialogBottomSheetOperationTimesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CancelButton chButtonOperationTimesBottomSheetClose;

  @NonNull
  public final ChLinearLayout chLayoutBottomSheetOperationHolidays;

  @NonNull
  public final ChRecyclerView chRecyclerBottomSheetOperationHolidayRanges;

  @NonNull
  public final ChRecyclerView chRecyclerBottomSheetOperationTimes;

  @NonNull
  public final ChTextView chTextBottomSheetOperationTimesTimezone;

  private ChDialogBottomSheetOperationTimesBinding(@NonNull NestedScrollView rootView,
      @NonNull CancelButton chButtonOperationTimesBottomSheetClose,
      @NonNull ChLinearLayout chLayoutBottomSheetOperationHolidays,
      @NonNull ChRecyclerView chRecyclerBottomSheetOperationHolidayRanges,
      @NonNull ChRecyclerView chRecyclerBottomSheetOperationTimes,
      @NonNull ChTextView chTextBottomSheetOperationTimesTimezone) {
    this.rootView = rootView;
    this.chButtonOperationTimesBottomSheetClose = chButtonOperationTimesBottomSheetClose;
    this.chLayoutBottomSheetOperationHolidays = chLayoutBottomSheetOperationHolidays;
    this.chRecyclerBottomSheetOperationHolidayRanges = chRecyclerBottomSheetOperationHolidayRanges;
    this.chRecyclerBottomSheetOperationTimes = chRecyclerBottomSheetOperationTimes;
    this.chTextBottomSheetOperationTimesTimezone = chTextBottomSheetOperationTimesTimezone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChDialogBottomSheetOperationTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChDialogBottomSheetOperationTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params, while attaching stays conditional
    // below; attachToParent true with a null parent cannot be attached.
    View root = inflater.inflate(R.layout.ch_dialog_bottom_sheet_operation_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChDialogBottomSheetOperationTimesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is set before each search, so a break leaves it naming the failed view. With the close
    // button and holidays layout present but the holiday-ranges list absent, id is
    // R.id.ch_recyclerBottomSheetOperationHolidayRanges and the last two IDs are never searched.
    missingId: {
      id = R.id.ch_buttonOperationTimesBottomSheetClose;
      CancelButton chButtonOperationTimesBottomSheetClose = ViewBindings.findChildViewById(rootView, id);
      if (chButtonOperationTimesBottomSheetClose == null) {
        break missingId;
      }

      id = R.id.ch_layoutBottomSheetOperationHolidays;
      ChLinearLayout chLayoutBottomSheetOperationHolidays = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutBottomSheetOperationHolidays == null) {
        break missingId;
      }

      // The two recycler lists share a type and differ only by ID, so the holiday-ranges list and
      // the times list must keep their own IDs here.
      id = R.id.ch_recyclerBottomSheetOperationHolidayRanges;
      ChRecyclerView chRecyclerBottomSheetOperationHolidayRanges = ViewBindings.findChildViewById(rootView, id);
      if (chRecyclerBottomSheetOperationHolidayRanges == null) {
        break missingId;
      }

      id = R.id.ch_recyclerBottomSheetOperationTimes;
      ChRecyclerView chRecyclerBottomSheetOperationTimes = ViewBindings.findChildViewById(rootView, id);
      if (chRecyclerBottomSheetOperationTimes == null) {
        break missingId;
      }

      id = R.id.ch_textBottomSheetOperationTimesTimezone;
      ChTextView chTextBottomSheetOperationTimesTimezone = ViewBindings.findChildViewById(rootView, id);
      if (chTextBottomSheetOperationTimesTimezone == null) {
        break missingId;
      }

      // The root cast happens only here, so a wrong root type surfaces as a ClassCastException
      // only after every child lookup has passed.
      return new ChDialogBottomSheetOperationTimesBinding((NestedScrollView) rootView,
          chButtonOperationTimesBottomSheetClose, chLayoutBottomSheetOperationHolidays,
          chRecyclerBottomSheetOperationHolidayRanges, chRecyclerBottomSheetOperationTimes,
          chTextBottomSheetOperationTimesTimezone);
    }
    // The message uses the resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
