/*
 * Binds the form bubble layout: inflate builds the tree, and bind resolves seven required children
 * of the ChLinearLayout root by id, in field order. A complete set goes to the private
 * constructor; the first missing id makes bind throw with that id's name. The resulting fields
 * keep the same views for the binding's lifetime.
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
import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * View binding of ch_view_bubble_form.
 */
public final class ChViewBubbleFormBinding implements ViewBinding {
  /**
   * Typed ChLinearLayout to match the cast in bind, and getRoot returns it with that type.
   */
  @NonNull
  private final ChLinearLayout rootView;

  /**
   * Held as ChCardView, so the view under ch_cardBubbleForm must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ChCardView chCardBubbleForm;

  @NonNull
  public final ChImageView chImageBubbleForm;

  @NonNull
  public final ChTextView chTextBubbleFormTitle;

  @NonNull
  public final ChTextView chTextBubbleFormDescription;

  @NonNull
  public final ChLinearLayout chLayoutBubbleFormBadge;

  @NonNull
  public final ChTextView chBadgeBubbleFormUnread;

  @NonNull
  public final ChTextView chBadgeBubbleFormAlert;

  /**
   * Receives the children in field order. Four parameters are ChTextView, so swapped arguments
   * among them would still compile.
   */
  private ChViewBubbleFormBinding(@NonNull ChLinearLayout rootView, @NonNull ChCardView chCardBubbleForm, @NonNull ChImageView chImageBubbleForm, @NonNull ChTextView chTextBubbleFormTitle, @NonNull ChTextView chTextBubbleFormDescription, @NonNull ChLinearLayout chLayoutBubbleFormBadge, @NonNull ChTextView chBadgeBubbleFormUnread, @NonNull ChTextView chBadgeBubbleFormAlert) {
    this.rootView = rootView;
    this.chCardBubbleForm = chCardBubbleForm;
    this.chImageBubbleForm = chImageBubbleForm;
    this.chTextBubbleFormTitle = chTextBubbleFormTitle;
    this.chTextBubbleFormDescription = chTextBubbleFormDescription;
    this.chLayoutBubbleFormBadge = chLayoutBubbleFormBadge;
    this.chBadgeBubbleFormUnread = chBadgeBubbleFormUnread;
    this.chBadgeBubbleFormAlert = chBadgeBubbleFormAlert;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewBubbleFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewBubbleFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root. The optional
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.ch_view_bubble_form, parent, false);
    // The parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewBubbleFormBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so breaking out leaves id on the failing view. For
    // example, with the title missing, the message names ch_textBubbleFormTitle.
    missingId: {
      id = R.id.ch_cardBubbleForm;
      ChCardView chCardBubbleForm = ViewBindings.findChildViewById(rootView, id);
      if (chCardBubbleForm == null) {
        break missingId;
      }
      id = R.id.ch_imageBubbleForm;
      ChImageView chImageBubbleForm = ViewBindings.findChildViewById(rootView, id);
      if (chImageBubbleForm == null) {
        break missingId;
      }
      id = R.id.ch_textBubbleFormTitle;
      ChTextView chTextBubbleFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (chTextBubbleFormTitle == null) {
        break missingId;
      }
      id = R.id.ch_textBubbleFormDescription;
      ChTextView chTextBubbleFormDescription = ViewBindings.findChildViewById(rootView, id);
      if (chTextBubbleFormDescription == null) {
        break missingId;
      }
      id = R.id.ch_layoutBubbleFormBadge;
      ChLinearLayout chLayoutBubbleFormBadge = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutBubbleFormBadge == null) {
        break missingId;
      }
      id = R.id.ch_badgeBubbleFormUnread;
      ChTextView chBadgeBubbleFormUnread = ViewBindings.findChildViewById(rootView, id);
      if (chBadgeBubbleFormUnread == null) {
        break missingId;
      }
      id = R.id.ch_badgeBubbleFormAlert;
      ChTextView chBadgeBubbleFormAlert = ViewBindings.findChildViewById(rootView, id);
      if (chBadgeBubbleFormAlert == null) {
        break missingId;
      }
      // The cast requires the root to be a ChLinearLayout and throws ClassCastException otherwise.
      return new ChViewBubbleFormBinding((ChLinearLayout) rootView, chCardBubbleForm, chImageBubbleForm, chTextBubbleFormTitle, chTextBubbleFormDescription, chLayoutBubbleFormBadge, chBadgeBubbleFormUnread, chBadgeBubbleFormAlert);
    }
    // Converts the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
