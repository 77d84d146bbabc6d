/*
 * Binds ch_view_chat_command_placeholder, which holds a single required ChEditText inside a
 * ChFrameLayout root. The inflate overloads create the root and pass it to bind, which resolves
 * the child by id and throws a NullPointerException naming the id when it is absent.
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
import io.channel.plugin.android.view.base.ChEditText;
import io.channel.plugin.android.view.base.ChFrameLayout;

/**
 * View binding of ch_view_chat_command_placeholder.
 */
public final class ChViewChatCommandPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChEditText chEditCommandPlaceholder;

  private ChViewChatCommandPlaceholderBinding(@NonNull ChFrameLayout rootView, @NonNull ChEditText chEditCommandPlaceholder) {
    this.rootView = rootView;
    this.chEditCommandPlaceholder = chEditCommandPlaceholder;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewChatCommandPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root unattached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewChatCommandPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params without adding
    // the root, and the manual addView below decides attachment.
    View root = inflater.inflate(R.layout.ch_view_chat_command_placeholder, parent, false);
    // parent is only dereferenced when this flag is true, so a null parent is fine for false and
    // throws for true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewChatCommandPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the single lookup a break target that skips construction and lands
    // on the error path with id still set.
    missingId: {
      id = R.id.ch_editCommandPlaceholder;
      ChEditText chEditCommandPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (chEditCommandPlaceholder == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ChFrameLayout; any other type throws
      // ClassCastException.
      return new ChViewChatCommandPlaceholderBinding((ChFrameLayout) rootView, chEditCommandPlaceholder);
    }
    // getResourceName maps the numeric id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
