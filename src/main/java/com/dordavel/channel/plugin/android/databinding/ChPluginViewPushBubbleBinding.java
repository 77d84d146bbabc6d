/*
 * Binds R.layout.ch_plugin_view_push_bubble to a ChFrameLayout root and eight required
 * descendants: a ChView, three ChFrameLayout views, a ChCardView, a BubbleView, a FormView and a
 * ChImageView. inflate produces the tree, and bind looks up the eight ids one by one in a fixed
 * order. It constructs the binding only when all are found. The first missing id halts the search
 * and is reported by resource name in a NullPointerException.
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
import io.channel.plugin.android.presentation.common.message.view.BubbleView;
import io.channel.plugin.android.presentation.common.message.view.FormView;
import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChView;

/**
 * View binding of ch_plugin_view_push_bubble.
 */
public final class ChPluginViewPushBubbleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ChFrameLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChView chLayoutPopupGradient;

  /**
   * Found by id below the root, so it is a different object from the one getRoot returns.
   */
  @NonNull
  public final ChFrameLayout chRootBubblePopup;

  /**
   * Three fields share the ChFrameLayout type, so the id alone decides which view fills which
   * field.
   */
  @NonNull
  public final ChFrameLayout chLayoutBubblePopupContainer;

  @NonNull
  public final ChCardView chCardBubblePopupContents;

  @NonNull
  public final BubbleView chViewBubblePopup;

  @NonNull
  public final ChFrameLayout chLayoutBubblePopupForm;

  @NonNull
  public final FormView chFormBubblePopup;

  @NonNull
  public final ChImageView chButtonPopUpClose;

  private ChPluginViewPushBubbleBinding(@NonNull ChFrameLayout rootView, @NonNull ChView chLayoutPopupGradient, @NonNull ChFrameLayout chRootBubblePopup, @NonNull ChFrameLayout chLayoutBubblePopupContainer, @NonNull ChCardView chCardBubblePopupContents, @NonNull BubbleView chViewBubblePopup, @NonNull ChFrameLayout chLayoutBubblePopupForm, @NonNull FormView chFormBubblePopup, @NonNull ChImageView chButtonPopUpClose) {
    this.rootView = rootView;
    this.chLayoutPopupGradient = chLayoutPopupGradient;
    this.chRootBubblePopup = chRootBubblePopup;
    this.chLayoutBubblePopupContainer = chLayoutBubblePopupContainer;
    this.chCardBubblePopupContents = chCardBubblePopupContents;
    this.chViewBubblePopup = chViewBubblePopup;
    this.chLayoutBubblePopupForm = chLayoutBubblePopupForm;
    this.chFormBubblePopup = chFormBubblePopup;
    this.chButtonPopUpClose = chButtonPopUpClose;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewPushBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewPushBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the layout's own root, which bind searches and casts. With
    // true it would return parent instead. addView attaches the root on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_view_push_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewPushBubbleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if the first four views exist but
    // ch_viewBubblePopup does not, the break leaves id at that value and the remaining three ids
    // are never searched.
    missingId: {
      id = R.id.ch_layoutPopupGradient;
      ChView chLayoutPopupGradient = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutPopupGradient == null) {
        break missingId;
      }
      id = R.id.ch_rootBubblePopup;
      ChFrameLayout chRootBubblePopup = ViewBindings.findChildViewById(rootView, id);
      if (chRootBubblePopup == null) {
        break missingId;
      }
      id = R.id.ch_layoutBubblePopupContainer;
      ChFrameLayout chLayoutBubblePopupContainer = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutBubblePopupContainer == null) {
        break missingId;
      }
      id = R.id.ch_cardBubblePopupContents;
      ChCardView chCardBubblePopupContents = ViewBindings.findChildViewById(rootView, id);
      if (chCardBubblePopupContents == null) {
        break missingId;
      }
      id = R.id.ch_viewBubblePopup;
      BubbleView chViewBubblePopup = ViewBindings.findChildViewById(rootView, id);
      if (chViewBubblePopup == null) {
        break missingId;
      }
      id = R.id.ch_layoutBubblePopupForm;
      ChFrameLayout chLayoutBubblePopupForm = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutBubblePopupForm == null) {
        break missingId;
      }
      id = R.id.ch_formBubblePopup;
      FormView chFormBubblePopup = ViewBindings.findChildViewById(rootView, id);
      if (chFormBubblePopup == null) {
        break missingId;
      }
      id = R.id.ch_buttonPopUpClose;
      ChImageView chButtonPopUpClose = ViewBindings.findChildViewById(rootView, id);
      if (chButtonPopUpClose == null) {
        break missingId;
      }
      // Reached only after all eight lookups succeed; the cast requires the layout root to be a
      // ChFrameLayout.
      return new ChPluginViewPushBubbleBinding((ChFrameLayout) rootView, chLayoutPopupGradient, chRootBubblePopup, chLayoutBubblePopupContainer, chCardBubblePopupContents, chViewBubblePopup, chLayoutBubblePopupForm, chFormBubblePopup, chButtonPopUpClose);
    }
    // Converts the int id to its resource name so the message identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
