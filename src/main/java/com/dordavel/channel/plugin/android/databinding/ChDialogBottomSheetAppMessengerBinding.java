/*
 * Binds the app messenger bottom sheet layout to typed fields: a root linear layout holding an
 * integration view and a text button. inflate creates the layout without attaching it and hands
 * the root to bind. bind looks up each required child by id and returns a binding only when both
 * are found. A missing child ends in a NullPointerException naming the resource of the first id
 * not found.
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
import io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger.LoungeIntegrationView;
import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * View binding of ch_dialog_bottom_sheet_app_messenger.
 */
public final class ChDialogBottomSheetAppMessengerBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final LoungeIntegrationView chViewDialogAppMessengerIntegration;

  @NonNull
  public final ChTextView chButtonDialogAppMessenger;

  private ChDialogBottomSheetAppMessengerBinding(@NonNull ChLinearLayout rootView, @NonNull LoungeIntegrationView chViewDialogAppMessengerIntegration, @NonNull ChTextView chButtonDialogAppMessenger) {
    this.rootView = rootView;
    this.chViewDialogAppMessengerIntegration = chViewDialogAppMessengerIntegration;
    this.chButtonDialogAppMessenger = chButtonDialogAppMessenger;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChDialogBottomSheetAppMessengerBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToParent is false here, so the null parent is never used for attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChDialogBottomSheetAppMessengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below, so with attachToParent true the
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.ch_dialog_bottom_sheet_app_messenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChDialogBottomSheetAppMessengerBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // A labeled block: break leaves it at the first missing view and falls through to the throw,
    // and the return inside runs only when every lookup succeeds.
    missingId: {
      id = R.id.ch_viewDialogAppMessengerIntegration;
      LoungeIntegrationView chViewDialogAppMessengerIntegration = ViewBindings.findChildViewById(rootView, id);
      if (chViewDialogAppMessengerIntegration == null) {
        break missingId;
      }
      id = R.id.ch_buttonDialogAppMessenger;
      ChTextView chButtonDialogAppMessenger = ViewBindings.findChildViewById(rootView, id);
      if (chButtonDialogAppMessenger == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ChLinearLayout; any other root type throws
      // ClassCastException here.
      return new ChDialogBottomSheetAppMessengerBinding((ChLinearLayout) rootView, chViewDialogAppMessengerIntegration, chButtonDialogAppMessenger);
    }
    // getResourceName gives the missing id's full name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
