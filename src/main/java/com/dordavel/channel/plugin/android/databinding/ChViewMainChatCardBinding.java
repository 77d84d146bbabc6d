/*
 * Binds the ch_view_main_chat_card layout, rooted in a ChCardView, to three required children: a
 * ChatView, a ManagerWorkingStateView and a MessageInputButton. inflate loads the layout and
 * passes its root to bind. bind checks the three ids in order and either builds the binding or
 * throws naming the first missing id.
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
import io.channel.plugin.android.feature.lounge.screens.home.view.ManagerWorkingStateView;
import io.channel.plugin.android.feature.lounge.screens.home.view.MessageInputButton;
import io.channel.plugin.android.presentation.common.message.view.ChatView;
import io.channel.plugin.android.view.base.ChCardView;

/**
 * View binding of ch_view_main_chat_card.
 */
public final class ChViewMainChatCardBinding implements ViewBinding {
  @NonNull
  private final ChCardView rootView;

  @NonNull
  public final ChatView chViewMainChat;

  @NonNull
  public final ManagerWorkingStateView chViewMainChatManagerWorkingState;

  @NonNull
  public final MessageInputButton chButtonMessageInputView;

  /**
   * Stores views that bind has already found. Only bind calls it, so the fields are non-null.
   */
  private ChViewMainChatCardBinding(@NonNull ChCardView rootView, @NonNull ChatView chViewMainChat, @NonNull ManagerWorkingStateView chViewMainChatManagerWorkingState, @NonNull MessageInputButton chButtonMessageInputView) {
    this.rootView = rootView;
    this.chViewMainChat = chViewMainChat;
    this.chViewMainChatManagerWorkingState = chViewMainChatManagerWorkingState;
    this.chButtonMessageInputView = chButtonMessageInputView;
  }

  @Override
  @NonNull
  public ChCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewMainChatCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ChViewMainChatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. The parent only helps build the root's
    // layout params.
    View root = inflater.inflate(R.layout.ch_view_main_chat_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewMainChatCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ch_viewMainChat;
      // The result is cast on assignment. A view with this id that is not a ChatView throws
      // ClassCastException rather than the missing-view error.
      ChatView chViewMainChat = ViewBindings.findChildViewById(rootView, id);
      if (chViewMainChat == null) {
        break missingId;
      }
      id = R.id.ch_viewMainChatManagerWorkingState;
      ManagerWorkingStateView chViewMainChatManagerWorkingState = ViewBindings.findChildViewById(rootView, id);
      if (chViewMainChatManagerWorkingState == null) {
        break missingId;
      }
      // Checked last. If only this button were missing, the two earlier lookups would succeed
      // first and the error would name ch_buttonMessageInputView.
      id = R.id.ch_buttonMessageInputView;
      MessageInputButton chButtonMessageInputView = ViewBindings.findChildViewById(rootView, id);
      if (chButtonMessageInputView == null) {
        break missingId;
      }
      // Reached only after all three lookups succeed. The root must be a ChCardView, or this cast
      // throws.
      return new ChViewMainChatCardBinding((ChCardView) rootView, chViewMainChat, chViewMainChatManagerWorkingState, chButtonMessageInputView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
