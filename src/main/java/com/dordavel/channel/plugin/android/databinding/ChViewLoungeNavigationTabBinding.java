/*
 * Binds the ch_view_lounge_navigation_tab layout, whose root is a ChFrameLayout, to a BlurView and
 * a ChTabLayout child. inflate passes the new root to bind. bind returns a binding only when both
 * ids resolve and otherwise throws, naming the first missing id.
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
import io.channel.libs.blurview.BlurView;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChTabLayout;

/**
 * View binding of ch_view_lounge_navigation_tab.
 */
public final class ChViewLoungeNavigationTabBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final BlurView chViewNavigationBackground;

  @NonNull
  public final ChTabLayout chNavigationTab;

  /**
   * Only bind calls this, after both lookups have succeeded, so the two final fields are never
   * null.
   */
  private ChViewLoungeNavigationTabBinding(@NonNull ChFrameLayout rootView, @NonNull BlurView chViewNavigationBackground, @NonNull ChTabLayout chNavigationTab) {
    this.rootView = rootView;
    this.chViewNavigationBackground = chViewNavigationBackground;
    this.chNavigationTab = chNavigationTab;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewLoungeNavigationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static ChViewLoungeNavigationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching. Parent is used only to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.ch_view_lounge_navigation_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewLoungeNavigationTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The background view is checked first. If both views were absent, its id is the one
      // reported.
      id = R.id.ch_viewNavigationBackground;
      BlurView chViewNavigationBackground = ViewBindings.findChildViewById(rootView, id);
      if (chViewNavigationBackground == null) {
        break missingId;
      }
      id = R.id.ch_navigationTab;
      ChTabLayout chNavigationTab = ViewBindings.findChildViewById(rootView, id);
      if (chNavigationTab == null) {
        break missingId;
      }
      // Reached only after both views were found. The root must also be a ChFrameLayout, or this
      // cast throws ClassCastException.
      return new ChViewLoungeNavigationTabBinding((ChFrameLayout) rootView, chViewNavigationBackground, chNavigationTab);
    }
    // Names the missing view by resource name rather than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
