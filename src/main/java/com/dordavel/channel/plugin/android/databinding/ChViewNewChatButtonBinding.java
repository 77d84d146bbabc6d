/*
 * Wraps the views of the ch_view_new_chat_button layout so callers reach them through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds all eight child views by id and hands them, with the root, to the
 * private constructor; it can also be called directly on a tree that already exists. The first
 * absent id stops the search and becomes a NullPointerException naming that resource, so a binding
 * is never built with a null field.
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

public final class ChViewNewChatButtonBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ChLinearLayout before storing it here, and getRoot returns
   * it unchanged.
   */
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ChLinearLayout chButtonOutOfOperationButton;

  @NonNull
  public final ChCardView chCardChatStartButton;

  @NonNull
  public final ChImageView chImageNewChatButtonIcon;

  @NonNull
  public final ChImageView chImageOutOfOperationIcon;

  @NonNull
  public final ChLinearLayout chLayoutChatStartButton;

  @NonNull
  public final ChCardView chLayoutOutOfOperationButton;

  @NonNull
  public final ChTextView chTextNewChatButton;

  @NonNull
  public final ChTextView chTextOutOfOperation;

  private ChViewNewChatButtonBinding(@NonNull ChLinearLayout rootView,
      @NonNull ChLinearLayout chButtonOutOfOperationButton, @NonNull ChCardView chCardChatStartButton,
      @NonNull ChImageView chImageNewChatButtonIcon, @NonNull ChImageView chImageOutOfOperationIcon,
      @NonNull ChLinearLayout chLayoutChatStartButton, @NonNull ChCardView chLayoutOutOfOperationButton,
      @NonNull ChTextView chTextNewChatButton, @NonNull ChTextView chTextOutOfOperation) {
    this.rootView = rootView;
    this.chButtonOutOfOperationButton = chButtonOutOfOperationButton;
    this.chCardChatStartButton = chCardChatStartButton;
    this.chImageNewChatButtonIcon = chImageNewChatButtonIcon;
    this.chImageOutOfOperationIcon = chImageOutOfOperationIcon;
    this.chLayoutChatStartButton = chLayoutChatStartButton;
    this.chLayoutOutOfOperationButton = chLayoutOutOfOperationButton;
    this.chTextNewChatButton = chTextNewChatButton;
    this.chTextOutOfOperation = chTextOutOfOperation;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewNewChatButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewNewChatButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params. attachToRoot is
    // always false here, so the call returns the layout's own root and not the parent, and
    // attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.ch_view_new_chat_button, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewNewChatButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in field order and stop at the first null. For example, if only
    // ch_cardChatStartButton is absent, id still holds R.id.ch_cardChatStartButton at the break,
    // and the six later ids are never looked up.
    missingId: {
      id = R.id.ch_buttonOutOfOperationButton;
      ChLinearLayout chButtonOutOfOperationButton = ViewBindings.findChildViewById(rootView, id);
      if (chButtonOutOfOperationButton == null) {
        break missingId;
      }

      id = R.id.ch_cardChatStartButton;
      ChCardView chCardChatStartButton = ViewBindings.findChildViewById(rootView, id);
      if (chCardChatStartButton == null) {
        break missingId;
      }

      id = R.id.ch_imageNewChatButtonIcon;
      ChImageView chImageNewChatButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (chImageNewChatButtonIcon == null) {
        break missingId;
      }

      id = R.id.ch_imageOutOfOperationIcon;
      ChImageView chImageOutOfOperationIcon = ViewBindings.findChildViewById(rootView, id);
      if (chImageOutOfOperationIcon == null) {
        break missingId;
      }

      id = R.id.ch_layoutChatStartButton;
      ChLinearLayout chLayoutChatStartButton = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutChatStartButton == null) {
        break missingId;
      }

      id = R.id.ch_layoutOutOfOperationButton;
      ChCardView chLayoutOutOfOperationButton = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutOutOfOperationButton == null) {
        break missingId;
      }

      id = R.id.ch_textNewChatButton;
      ChTextView chTextNewChatButton = ViewBindings.findChildViewById(rootView, id);
      if (chTextNewChatButton == null) {
        break missingId;
      }

      id = R.id.ch_textOutOfOperation;
      ChTextView chTextOutOfOperation = ViewBindings.findChildViewById(rootView, id);
      if (chTextOutOfOperation == null) {
        break missingId;
      }

      // This point is reached only after all eight lookups succeed. The cast throws
      // ClassCastException if the given root is not a ChLinearLayout.
      return new ChViewNewChatButtonBinding((ChLinearLayout) rootView, chButtonOutOfOperationButton,
          chCardChatStartButton, chImageNewChatButtonIcon, chImageOutOfOperationIcon,
          chLayoutChatStartButton, chLayoutOutOfOperationButton, chTextNewChatButton, chTextOutOfOperation);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
