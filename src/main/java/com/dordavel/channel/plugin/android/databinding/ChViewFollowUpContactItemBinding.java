/*
 * Binds ch_view_follow_up_contact_item, whose ChLinearLayout root contains two ChTextViews, one
 * bound from a key id and one from a value id. bind looks up the key view, then the value view,
 * and throws a NullPointerException naming the first that is missing. Both inflate overloads pass
 * the new root to bind.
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

/**
 * View binding of ch_view_follow_up_contact_item.
 */
public final class ChViewFollowUpContactItemBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ChTextView chTextFollowUpContactEntryKey;

  @NonNull
  public final ChTextView chTextFollowUpContactEntryValue;

  /**
   * Private constructor, so bind is the only way to obtain a binding with both text views set.
   */
  private ChViewFollowUpContactItemBinding(@NonNull ChLinearLayout rootView, @NonNull ChTextView chTextFollowUpContactEntryKey, @NonNull ChTextView chTextFollowUpContactEntryValue) {
    this.rootView = rootView;
    this.chTextFollowUpContactEntryKey = chTextFollowUpContactEntryKey;
    this.chTextFollowUpContactEntryValue = chTextFollowUpContactEntryValue;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewFollowUpContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewFollowUpContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent only supplies layout params, and the addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.ch_view_follow_up_contact_item, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewFollowUpContactItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id first means a missing key view is reported by this id on the error path.
      id = R.id.ch_textFollowUpContactEntryKey;
      ChTextView chTextFollowUpContactEntryKey = ViewBindings.findChildViewById(rootView, id);
      if (chTextFollowUpContactEntryKey == null) {
        break missingId;
      }
      // Only reached when the key view was found, so this is the id reported if the value view is
      // absent.
      id = R.id.ch_textFollowUpContactEntryValue;
      ChTextView chTextFollowUpContactEntryValue = ViewBindings.findChildViewById(rootView, id);
      if (chTextFollowUpContactEntryValue == null) {
        break missingId;
      }
      // The cast requires the root to be a ChLinearLayout; any other root type throws
      // ClassCastException.
      return new ChViewFollowUpContactItemBinding((ChLinearLayout) rootView, chTextFollowUpContactEntryKey, chTextFollowUpContactEntryValue);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
