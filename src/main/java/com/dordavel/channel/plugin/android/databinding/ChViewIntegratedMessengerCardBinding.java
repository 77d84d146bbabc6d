/*
 * Binds the ch_view_integrated_messenger_card layout, rooted in a ChCardView, to its two required
 * children. inflate delegates to bind, which returns a binding only when both ids resolve and
 * otherwise throws, naming the id that was not found.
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
import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * View binding of ch_view_integrated_messenger_card.
 */
public final class ChViewIntegratedMessengerCardBinding implements ViewBinding {
  @NonNull
  private final ChCardView rootView;

  @NonNull
  public final ChLinearLayout chLayoutIntegratedMessengersContainer;

  @NonNull
  public final ChTextView chButtonIntegratedMessengersMore;

  /**
   * Private, and called only from bind once both views are known to exist, so both fields are
   * non-null.
   */
  private ChViewIntegratedMessengerCardBinding(@NonNull ChCardView rootView, @NonNull ChLinearLayout chLayoutIntegratedMessengersContainer, @NonNull ChTextView chButtonIntegratedMessengersMore) {
    this.rootView = rootView;
    this.chLayoutIntegratedMessengersContainer = chLayoutIntegratedMessengersContainer;
    this.chButtonIntegratedMessengersMore = chButtonIntegratedMessengersMore;
  }

  @Override
  @NonNull
  public ChCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewIntegratedMessengerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ChViewIntegratedMessengerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater here. The parent only supplies layout params, and
    // the addView step below does the attaching.
    View root = inflater.inflate(R.layout.ch_view_integrated_messenger_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewIntegratedMessengerCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the button, so if both views were missing the error would name
      // ch_layoutIntegratedMessengersContainer.
      id = R.id.ch_layoutIntegratedMessengersContainer;
      ChLinearLayout chLayoutIntegratedMessengersContainer = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutIntegratedMessengersContainer == null) {
        break missingId;
      }
      id = R.id.ch_buttonIntegratedMessengersMore;
      ChTextView chButtonIntegratedMessengersMore = ViewBindings.findChildViewById(rootView, id);
      if (chButtonIntegratedMessengersMore == null) {
        break missingId;
      }
      // The root cast happens only after both lookups succeed. A root that is not a ChCardView
      // throws ClassCastException here.
      return new ChViewIntegratedMessengerCardBinding((ChCardView) rootView, chLayoutIntegratedMessengersContainer, chButtonIntegratedMessengersMore);
    }
    // Converts the failing id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
