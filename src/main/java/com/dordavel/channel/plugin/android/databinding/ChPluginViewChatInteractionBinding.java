/*
 * Binds R.layout.ch_plugin_view_chat_interaction to a ChFrameLayout root, a ChLinearLayout, and
 * four descendants of types ChatTextInputView, ChatCommandInputView, ChatInputBlockView and
 * ChatInputRetryView. inflate builds the tree, and bind locates the five ids in that order. It
 * creates the binding only when every one is present; otherwise it throws NullPointerException
 * with the resource name of the first absent id. The fields refer to the views inside the inflated
 * tree itself, so changes made through them show on screen.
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
import io.channel.plugin.android.feature.chat.view.footer.ChatCommandInputView;
import io.channel.plugin.android.feature.chat.view.footer.ChatInputBlockView;
import io.channel.plugin.android.feature.chat.view.footer.ChatInputRetryView;
import io.channel.plugin.android.feature.chat.view.footer.ChatTextInputView;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * View binding of ch_plugin_view_chat_interaction.
 */
public final class ChPluginViewChatInteractionBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. bind requires the view passed to it to be a
   * ChFrameLayout.
   */
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChLinearLayout chLayoutChatInteractionInput;

  /**
   * The four input views are found by searching the whole subtree under the root, so they are
   * bound wherever they sit below it, inside chLayoutChatInteractionInput or not.
   */
  @NonNull
  public final ChatTextInputView chViewChatInteractionTextInput;

  @NonNull
  public final ChatCommandInputView chViewChatInteractionCommandInput;

  @NonNull
  public final ChatInputBlockView chViewChatInteractionInputBlock;

  @NonNull
  public final ChatInputRetryView chViewChatInteractionInputRetry;

  private ChPluginViewChatInteractionBinding(@NonNull ChFrameLayout rootView, @NonNull ChLinearLayout chLayoutChatInteractionInput, @NonNull ChatTextInputView chViewChatInteractionTextInput, @NonNull ChatCommandInputView chViewChatInteractionCommandInput, @NonNull ChatInputBlockView chViewChatInteractionInputBlock, @NonNull ChatInputRetryView chViewChatInteractionInputRetry) {
    this.rootView = rootView;
    this.chLayoutChatInteractionInput = chLayoutChatInteractionInput;
    this.chViewChatInteractionTextInput = chViewChatInteractionTextInput;
    this.chViewChatInteractionCommandInput = chViewChatInteractionCommandInput;
    this.chViewChatInteractionInputBlock = chViewChatInteractionInputBlock;
    this.chViewChatInteractionInputRetry = chViewChatInteractionInputRetry;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tree; the caller must add getRoot() to a container.
   */
  @NonNull
  public static ChPluginViewChatInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewChatInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the layout's own root instead of parent, which bind
    // requires. Attaching, if requested, is done by addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_view_chat_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewChatInteractionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break carries it out. For example, if
    // ch_layoutChatInteractionInput and ch_viewChatInteractionTextInput are found but
    // ch_viewChatInteractionCommandInput is not, the block and retry ids are never searched and
    // the exception names the command input id.
    missingId: {
      id = R.id.ch_layoutChatInteractionInput;
      ChLinearLayout chLayoutChatInteractionInput = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutChatInteractionInput == null) {
        break missingId;
      }
      id = R.id.ch_viewChatInteractionTextInput;
      ChatTextInputView chViewChatInteractionTextInput = ViewBindings.findChildViewById(rootView, id);
      if (chViewChatInteractionTextInput == null) {
        break missingId;
      }
      id = R.id.ch_viewChatInteractionCommandInput;
      ChatCommandInputView chViewChatInteractionCommandInput = ViewBindings.findChildViewById(rootView, id);
      if (chViewChatInteractionCommandInput == null) {
        break missingId;
      }
      id = R.id.ch_viewChatInteractionInputBlock;
      ChatInputBlockView chViewChatInteractionInputBlock = ViewBindings.findChildViewById(rootView, id);
      if (chViewChatInteractionInputBlock == null) {
        break missingId;
      }
      id = R.id.ch_viewChatInteractionInputRetry;
      ChatInputRetryView chViewChatInteractionInputRetry = ViewBindings.findChildViewById(rootView, id);
      if (chViewChatInteractionInputRetry == null) {
        break missingId;
      }
      // Only reached when all five views were found; the root cast expects a ChFrameLayout.
      return new ChPluginViewChatInteractionBinding((ChFrameLayout) rootView, chLayoutChatInteractionInput, chViewChatInteractionTextInput, chViewChatInteractionCommandInput, chViewChatInteractionInputBlock, chViewChatInteractionInputRetry);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
