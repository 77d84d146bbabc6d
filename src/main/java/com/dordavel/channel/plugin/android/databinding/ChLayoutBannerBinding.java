/*
 * Binds the banner layout: a card-view root with an image view and a description text. Inflation
 * passes the root to bind, which finds the image first and the text second. It returns a binding
 * only when both exist, and otherwise throws naming the first missing id.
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
import io.channel.plugin.android.view.base.ChImageView;

public final class ChLayoutBannerBinding implements ViewBinding {
  @NonNull
  private final ChCardView rootView;

  /**
   * Held as ChImageView, so only image-view members are reachable without a cast.
   */
  @NonNull
  public final ChImageView chButtonBanner;

  @NonNull
  public final ChTextView chTextBannerDescription;

  private ChLayoutBannerBinding(@NonNull ChCardView rootView, @NonNull ChImageView chButtonBanner,
      @NonNull ChTextView chTextBannerDescription) {
    this.rootView = rootView;
    this.chButtonBanner = chButtonBanner;
    this.chTextBannerDescription = chTextBannerDescription;
  }

  @Override
  @NonNull
  public ChCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChLayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChLayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_layout_banner, parent, false);
    // When attachToParent is true, the inflated card is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChLayoutBannerBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ch_buttonBanner;
      ChImageView chButtonBanner = ViewBindings.findChildViewById(rootView, id);
      if (chButtonBanner == null) {
        break missingId;
      }

      // Reached only when the image was found; if this lookup fails, id already holds the
      // description's id, so the message names it.
      id = R.id.ch_textBannerDescription;
      ChTextView chTextBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (chTextBannerDescription == null) {
        break missingId;
      }

      // A root that is not a ChCardView fails this cast with ClassCastException.
      return new ChLayoutBannerBinding((ChCardView) rootView, chButtonBanner,
          chTextBannerDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
