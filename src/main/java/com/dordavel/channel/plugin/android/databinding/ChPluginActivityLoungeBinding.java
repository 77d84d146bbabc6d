/*
 * Wraps the view tree inflated from R.layout.ch_plugin_activity_lounge and keeps its ChFrameLayout
 * root plus two required descendants in fields, so callers do not repeat lookups. Both inflate
 * overloads end in bind. bind finds each child by id in a fixed order and builds the instance only
 * when every lookup succeeds; otherwise it throws, naming the first id it could not find.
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
import io.channel.plugin.android.feature.lounge.navigation.LoungeNavigationTab;
import io.channel.plugin.android.feature.lounge.pager.LoungeScreenPager;
import io.channel.plugin.android.view.base.ChFrameLayout;

/**
 * View binding of ch_plugin_activity_lounge.
 */
public final class ChPluginActivityLoungeBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final LoungeScreenPager chPagerLounge;

  @NonNull
  public final LoungeNavigationTab chNavigationLounge;

  private ChPluginActivityLoungeBinding(@NonNull ChFrameLayout rootView, @NonNull LoungeScreenPager chPagerLounge, @NonNull LoungeNavigationTab chNavigationLounge) {
    this.rootView = rootView;
    this.chPagerLounge = chPagerLounge;
    this.chNavigationLounge = chNavigationLounge;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ChPluginActivityLoungeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginActivityLoungeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater returns the layout's own root rather than parent,
    // which bind needs. parent only supplies layout params here, and the addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ch_plugin_activity_lounge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginActivityLoungeBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup skip the constructor while id still holds the id being
    // searched. For example, if the pager is found but ch_navigationLounge is not, the message
    // names ch_navigationLounge.
    missingId: {
      id = R.id.ch_pagerLounge;
      LoungeScreenPager chPagerLounge = ViewBindings.findChildViewById(rootView, id);
      if (chPagerLounge == null) {
        break missingId;
      }
      id = R.id.ch_navigationLounge;
      LoungeNavigationTab chNavigationLounge = ViewBindings.findChildViewById(rootView, id);
      if (chNavigationLounge == null) {
        break missingId;
      }
      // The cast assumes the layout root is a ChFrameLayout; any other root type fails with
      // ClassCastException.
      return new ChPluginActivityLoungeBinding((ChFrameLayout) rootView, chPagerLounge, chNavigationLounge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
