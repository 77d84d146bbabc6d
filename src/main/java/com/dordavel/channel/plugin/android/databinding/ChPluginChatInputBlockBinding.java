/*
 * Binds R.layout.ch_plugin_chat_input_block to a ChLinearLayout root and three required ChTextView
 * descendants. Inflating calls bind, which searches for the three ids in order. It builds the
 * binding only if each is found; otherwise it throws NullPointerException with the missing id's
 * resource name.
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
import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * View binding of ch_plugin_chat_input_block.
 */
public final class ChPluginChatInputBlockBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  /**
   * All three children share the ChTextView type, so only the id decides which view fills which
   * field; swapped ids in the layout would not be caught here.
   */
  @NonNull
  public final ChTextView chTextChatInputBlock;

  @NonNull
  public final ChTextView chButtonChatInputBlockNewChat;

  @NonNull
  public final ChTextView chButtonChatInputBlockStartChat;

  private ChPluginChatInputBlockBinding(@NonNull ChLinearLayout rootView, @NonNull ChTextView chTextChatInputBlock, @NonNull ChTextView chButtonChatInputBlockNewChat, @NonNull ChTextView chButtonChatInputBlockStartChat) {
    this.rootView = rootView;
    this.chTextChatInputBlock = chTextChatInputBlock;
    this.chButtonChatInputBlockNewChat = chButtonChatInputBlockNewChat;
    this.chButtonChatInputBlockStartChat = chButtonChatInputBlockStartChat;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller places getRoot() itself.
   */
  @NonNull
  public static ChPluginChatInputBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginChatInputBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and false keeps the returned view as the layout
    // root for bind. The addView below attaches it and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.ch_plugin_chat_input_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginChatInputBlockBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup. For example, if ch_textChatInputBlock is absent, the
    // two button ids are never searched and the message names ch_textChatInputBlock.
    missingId: {
      id = R.id.ch_textChatInputBlock;
      ChTextView chTextChatInputBlock = ViewBindings.findChildViewById(rootView, id);
      if (chTextChatInputBlock == null) {
        break missingId;
      }
      id = R.id.ch_buttonChatInputBlockNewChat;
      ChTextView chButtonChatInputBlockNewChat = ViewBindings.findChildViewById(rootView, id);
      if (chButtonChatInputBlockNewChat == null) {
        break missingId;
      }
      id = R.id.ch_buttonChatInputBlockStartChat;
      ChTextView chButtonChatInputBlockStartChat = ViewBindings.findChildViewById(rootView, id);
      if (chButtonChatInputBlockStartChat == null) {
        break missingId;
      }
      // The cast assumes the layout root is a ChLinearLayout; any other root type fails here with
      // ClassCastException even after all lookups succeeded.
      return new ChPluginChatInputBlockBinding((ChLinearLayout) rootView, chTextChatInputBlock, chButtonChatInputBlockNewChat, chButtonChatInputBlockStartChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
