/*
 * Binds ch_view_chats_screen, whose ChLinearLayout root contains a GlobalNavigation bar, a
 * read-all text button, a ChLoadingBox, an empty-state text, a ChRecyclerView and a NewChatButton.
 * Callers inflate through either overload or bind an existing view, and both paths end in bind.
 * bind checks the six children in that order and throws on the first missing one, so any binding
 * it returns has all six fields non-null.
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
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.ChLoadingBox;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.button.NewChatButton;
import io.channel.plugin.android.view.recyclerview.ChRecyclerView;

/**
 * View binding of ch_view_chats_screen.
 */
public final class ChViewChatsScreenBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final GlobalNavigation chGnbChatsScreen;

  @NonNull
  public final ChTextView chButtonChatsScreenReadAll;

  /**
   * A ChLoadingBox nested inside the root, distinct from the root itself.
   */
  @NonNull
  public final ChLoadingBox chLoadingBoxChatsScreen;

  @NonNull
  public final ChTextView chTextChatsScreenEmpty;

  @NonNull
  public final ChRecyclerView chRecyclerChatsScreen;

  @NonNull
  public final NewChatButton chButtonChatsScreenNewChat;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private ChViewChatsScreenBinding(@NonNull ChLinearLayout rootView, @NonNull GlobalNavigation chGnbChatsScreen, @NonNull ChTextView chButtonChatsScreenReadAll, @NonNull ChLoadingBox chLoadingBoxChatsScreen, @NonNull ChTextView chTextChatsScreenEmpty, @NonNull ChRecyclerView chRecyclerChatsScreen, @NonNull NewChatButton chButtonChatsScreenNewChat) {
    this.rootView = rootView;
    this.chGnbChatsScreen = chGnbChatsScreen;
    this.chButtonChatsScreenReadAll = chButtonChatsScreenReadAll;
    this.chLoadingBoxChatsScreen = chLoadingBoxChatsScreen;
    this.chTextChatsScreenEmpty = chTextChatsScreenEmpty;
    this.chRecyclerChatsScreen = chRecyclerChatsScreen;
    this.chButtonChatsScreenNewChat = chButtonChatsScreenNewChat;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewChatsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewChatsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater only borrows the parent's layout params, and attachment
    // is left to the addView call below.
    View root = inflater.inflate(R.layout.ch_view_chats_screen, parent, false);
    // parent must be non-null when this is true, since addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewChatsScreenBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips construction; because id is assigned before each
    // lookup, the error path reports exactly the id that failed.
    missingId: {
      id = R.id.ch_gnbChatsScreen;
      // A null result means no child with this id exists under rootView, which sends control to
      // the error path.
      GlobalNavigation chGnbChatsScreen = ViewBindings.findChildViewById(rootView, id);
      if (chGnbChatsScreen == null) {
        break missingId;
      }
      id = R.id.ch_buttonChatsScreenReadAll;
      ChTextView chButtonChatsScreenReadAll = ViewBindings.findChildViewById(rootView, id);
      if (chButtonChatsScreenReadAll == null) {
        break missingId;
      }
      id = R.id.ch_loadingBoxChatsScreen;
      ChLoadingBox chLoadingBoxChatsScreen = ViewBindings.findChildViewById(rootView, id);
      if (chLoadingBoxChatsScreen == null) {
        break missingId;
      }
      id = R.id.ch_textChatsScreenEmpty;
      ChTextView chTextChatsScreenEmpty = ViewBindings.findChildViewById(rootView, id);
      if (chTextChatsScreenEmpty == null) {
        break missingId;
      }
      id = R.id.ch_recyclerChatsScreen;
      ChRecyclerView chRecyclerChatsScreen = ViewBindings.findChildViewById(rootView, id);
      if (chRecyclerChatsScreen == null) {
        break missingId;
      }
      id = R.id.ch_buttonChatsScreenNewChat;
      NewChatButton chButtonChatsScreenNewChat = ViewBindings.findChildViewById(rootView, id);
      if (chButtonChatsScreenNewChat == null) {
        break missingId;
      }
      // The root must be a ChLinearLayout; a different root type throws ClassCastException here.
      return new ChViewChatsScreenBinding((ChLinearLayout) rootView, chGnbChatsScreen, chButtonChatsScreenReadAll, chLoadingBoxChatsScreen, chTextChatsScreenEmpty, chRecyclerChatsScreen, chButtonChatsScreenNewChat);
    }
    // The numeric id is converted to its resource name so the message identifies which of the six
    // views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
