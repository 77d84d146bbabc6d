/*
 * Binds ch_view_chat_command_name, whose only required child is a ChTextView under a ChFrameLayout
 * root. Inflating or binding an existing view both end in bind, which fails with the resource name
 * of the missing view.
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
import io.channel.plugin.android.view.base.ChFrameLayout;

/**
 * View binding of ch_view_chat_command_name.
 */
public final class ChViewChatCommandNameBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChTextView chTextChatCommandName;

  private ChViewChatCommandNameBinding(@NonNull ChFrameLayout rootView, @NonNull ChTextView chTextChatCommandName) {
    this.rootView = rootView;
    this.chTextChatCommandName = chTextChatCommandName;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewChatCommandNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no parent layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewChatCommandNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params here;
    // the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.ch_view_chat_command_name, parent, false);
    // If this flag is true, parent cannot be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewChatCommandNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, if the text view is absent, the code after the block
      // can report which id failed.
      id = R.id.ch_textChatCommandName;
      ChTextView chTextChatCommandName = ViewBindings.findChildViewById(rootView, id);
      if (chTextChatCommandName == null) {
        break missingId;
      }
      // A root that is not a ChFrameLayout fails this cast with ClassCastException rather than the
      // missing-view error.
      return new ChViewChatCommandNameBinding((ChFrameLayout) rootView, chTextChatCommandName);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
