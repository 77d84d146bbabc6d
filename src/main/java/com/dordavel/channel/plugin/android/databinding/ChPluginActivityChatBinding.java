/*
 * Binds the chat screen layout to typed fields: a root linear layout holding a navigation bar, a
 * message list and a text input. inflate always creates the layout detached and then passes the
 * root to bind, which finds the three required children by id. A binding is returned only when all
 * three are found. Otherwise bind throws a NullPointerException naming the resource of the first
 * id that failed.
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
import io.channel.plugin.android.feature.chat.view.footer.ChatTextInputView;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.recyclerview.ChRecyclerView;

/**
 * View binding of ch_plugin_activity_chat.
 */
public final class ChPluginActivityChatBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final GlobalNavigation chGnbChat;

  @NonNull
  public final ChRecyclerView chRecyclerChatMessages;

  @NonNull
  public final ChatTextInputView chViewChatTextInput;

  private ChPluginActivityChatBinding(@NonNull ChLinearLayout rootView, @NonNull GlobalNavigation chGnbChat, @NonNull ChRecyclerView chRecyclerChatMessages, @NonNull ChatTextInputView chViewChatTextInput) {
    this.rootView = rootView;
    this.chGnbChat = chGnbChat;
    this.chRecyclerChatMessages = chRecyclerChatMessages;
    this.chViewChatTextInput = chViewChatTextInput;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With attachToParent false, the null parent is never used for attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; attaching happens below, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ch_plugin_activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginActivityChatBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that failed.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw below.
    missingId: {
      id = R.id.ch_gnbChat;
      GlobalNavigation chGnbChat = ViewBindings.findChildViewById(rootView, id);
      if (chGnbChat == null) {
        break missingId;
      }
      // Lookups run in a fixed order (navigation bar, then message list, then input), so when both
      // the list and the input are absent, the message names ch_recyclerChatMessages.
      id = R.id.ch_recyclerChatMessages;
      ChRecyclerView chRecyclerChatMessages = ViewBindings.findChildViewById(rootView, id);
      if (chRecyclerChatMessages == null) {
        break missingId;
      }
      id = R.id.ch_viewChatTextInput;
      ChatTextInputView chViewChatTextInput = ViewBindings.findChildViewById(rootView, id);
      if (chViewChatTextInput == null) {
        break missingId;
      }
      // The root must be a ChLinearLayout; any other root type throws ClassCastException on this
      // cast.
      return new ChPluginActivityChatBinding((ChLinearLayout) rootView, chGnbChat, chRecyclerChatMessages, chViewChatTextInput);
    }
    // Reached only after a break; the message carries the full resource name of the id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
