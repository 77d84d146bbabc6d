/*
 * Binds ch_view_expandable_text_banner: an ExpandableTextView and a ChTextView under a
 * ChLinearLayout root. The inflate overloads create the root and call bind, which finds both
 * children by id and throws a NullPointerException naming the first one that is missing.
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
import io.channel.plugin.android.feature.chat.view.ExpandableTextView;
import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * View binding of ch_view_expandable_text_banner.
 */
public final class ChViewExpandableTextBannerBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ExpandableTextView chTextExpandableTextBanner;

  @NonNull
  public final ChTextView chButtonExpandableTextBanner;

  private ChViewExpandableTextBannerBinding(@NonNull ChLinearLayout rootView, @NonNull ExpandableTextView chTextExpandableTextBanner, @NonNull ChTextView chButtonExpandableTextBanner) {
    this.rootView = rootView;
    this.chTextExpandableTextBanner = chTextExpandableTextBanner;
    this.chButtonExpandableTextBanner = chButtonExpandableTextBanner;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewExpandableTextBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewExpandableTextBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; the parent, when given, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.ch_view_expandable_text_banner, parent, false);
    // addView is called on parent without a null check, so true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewExpandableTextBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips construction and leaves id naming the view that failed; the text is looked
    // up before the button.
    missingId: {
      id = R.id.ch_textExpandableTextBanner;
      // Null here means no child carries this id under rootView.
      ExpandableTextView chTextExpandableTextBanner = ViewBindings.findChildViewById(rootView, id);
      if (chTextExpandableTextBanner == null) {
        break missingId;
      }
      id = R.id.ch_buttonExpandableTextBanner;
      ChTextView chButtonExpandableTextBanner = ViewBindings.findChildViewById(rootView, id);
      if (chButtonExpandableTextBanner == null) {
        break missingId;
      }
      // The root must be a ChLinearLayout; another type throws ClassCastException.
      return new ChViewExpandableTextBannerBinding((ChLinearLayout) rootView, chTextExpandableTextBanner, chButtonExpandableTextBanner);
    }
    // Converts the failed id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
