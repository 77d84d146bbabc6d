/*
 * Binds R.layout.ch_plugin_chat_text_input: a ChFrameLayout root holding a BlurView, two
 * ChImageView views, a ChatEditText and a ChIconButton, all required. inflate builds the tree and
 * hands it to bind, which searches the five ids in a fixed order. It stops at the first absent id
 * and throws NullPointerException with that id's resource name; only a full match produces an
 * instance.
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
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.button.ChIconButton;
import io.channel.plugin.android.view.text_field.ChatEditText;

/**
 * View binding of ch_plugin_chat_text_input.
 */
public final class ChPluginChatTextInputBinding implements ViewBinding {
  /**
   * Stored with its concrete ChFrameLayout type, so getRoot returns it without a further cast.
   */
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final BlurView chLayoutChatInputBackground;

  /**
   * Both ChImageView fields share a type, so the id alone decides which view fills which field.
   */
  @NonNull
  public final ChImageView chButtonChatInputAttach;

  @NonNull
  public final ChImageView chButtonChatInputCommand;

  @NonNull
  public final ChatEditText chEditChatInput;

  @NonNull
  public final ChIconButton chButtonChatInputSend;

  private ChPluginChatTextInputBinding(@NonNull ChFrameLayout rootView, @NonNull BlurView chLayoutChatInputBackground, @NonNull ChImageView chButtonChatInputAttach, @NonNull ChImageView chButtonChatInputCommand, @NonNull ChatEditText chEditChatInput, @NonNull ChIconButton chButtonChatInputSend) {
    this.rootView = rootView;
    this.chLayoutChatInputBackground = chLayoutChatInputBackground;
    this.chButtonChatInputAttach = chButtonChatInputAttach;
    this.chButtonChatInputCommand = chButtonChatInputCommand;
    this.chEditChatInput = chEditChatInput;
    this.chButtonChatInputSend = chButtonChatInputSend;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginChatTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginChatTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater returns the layout's own root rather than parent. With true
    // it would return parent, and bind would search and cast the wrong view. addView attaches the
    // root when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_chat_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginChatTextInputBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves the failing one. For example, if
    // the background, both image views and ch_editChatInput are present but ch_buttonChatInputSend
    // is missing, the message names ch_buttonChatInputSend.
    missingId: {
      id = R.id.ch_layoutChatInputBackground;
      BlurView chLayoutChatInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutChatInputBackground == null) {
        break missingId;
      }
      id = R.id.ch_buttonChatInputAttach;
      ChImageView chButtonChatInputAttach = ViewBindings.findChildViewById(rootView, id);
      if (chButtonChatInputAttach == null) {
        break missingId;
      }
      id = R.id.ch_buttonChatInputCommand;
      ChImageView chButtonChatInputCommand = ViewBindings.findChildViewById(rootView, id);
      if (chButtonChatInputCommand == null) {
        break missingId;
      }
      id = R.id.ch_editChatInput;
      ChatEditText chEditChatInput = ViewBindings.findChildViewById(rootView, id);
      if (chEditChatInput == null) {
        break missingId;
      }
      id = R.id.ch_buttonChatInputSend;
      ChIconButton chButtonChatInputSend = ViewBindings.findChildViewById(rootView, id);
      if (chButtonChatInputSend == null) {
        break missingId;
      }
      // All five views are non-null here; the root cast still fails if the layout root is not a
      // ChFrameLayout.
      return new ChPluginChatTextInputBinding((ChFrameLayout) rootView, chLayoutChatInputBackground, chButtonChatInputAttach, chButtonChatInputCommand, chEditChatInput, chButtonChatInputSend);
    }
    // Reached only after a break; converts the int id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
