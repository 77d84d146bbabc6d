/*
 * Binds the message link button layout: a constraint-layout root with a frame for the button
 * content and a text view for its label. bind finds the frame first, then the text, and stops at
 * the first one that is absent. Callers get either a binding with every view set or a
 * NullPointerException naming the missing id.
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

import io.channel.plugin.android.view.base.ChConstraintLayout;
import io.channel.plugin.android.view.base.ChFrameLayout;

public final class ChLayoutMessageLinkButtonViewBinding implements ViewBinding {
  @NonNull
  private final ChConstraintLayout rootView;

  /**
   * A frame distinct from the text field; both must be found under the root.
   */
  @NonNull
  public final ChFrameLayout chLayoutMessageLinkButtonContent;

  @NonNull
  public final ChTextView chTextMessageLinkButton;

  private ChLayoutMessageLinkButtonViewBinding(@NonNull ChConstraintLayout rootView,
      @NonNull ChFrameLayout chLayoutMessageLinkButtonContent,
      @NonNull ChTextView chTextMessageLinkButton) {
    this.rootView = rootView;
    this.chLayoutMessageLinkButtonContent = chLayoutMessageLinkButtonContent;
    this.chTextMessageLinkButton = chTextMessageLinkButton;
  }

  @Override
  @NonNull
  public ChConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChLayoutMessageLinkButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChLayoutMessageLinkButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, so addView below is the only place the
    // root joins the parent.
    View root = inflater.inflate(R.layout.ch_layout_message_link_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChLayoutMessageLinkButtonViewBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ch_layoutMessageLinkButtonContent;
      ChFrameLayout chLayoutMessageLinkButtonContent = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutMessageLinkButtonContent == null) {
        break missingId;
      }

      // If the frame was present but this text is not, the exception names
      // R.id.ch_textMessageLinkButton.
      id = R.id.ch_textMessageLinkButton;
      ChTextView chTextMessageLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (chTextMessageLinkButton == null) {
        break missingId;
      }

      // The constraint-layout cast runs only after both children are found.
      return new ChLayoutMessageLinkButtonViewBinding((ChConstraintLayout) rootView,
          chLayoutMessageLinkButtonContent, chTextMessageLinkButton);
    }
    // Converts the numeric id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
