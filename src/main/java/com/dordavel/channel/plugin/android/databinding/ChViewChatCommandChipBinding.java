/*
 * Binds the views of the ch_view_chat_command_chip layout to typed fields: a card, a name text and
 * an editable value under a ChFrameLayout root. Both inflate overloads end in bind, and callers
 * holding an already inflated view can call bind directly. bind looks up each child by id and
 * throws if any is absent, so a returned binding has every field set.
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
import io.channel.plugin.android.view.base.ChEditText;
import io.channel.plugin.android.view.base.ChFrameLayout;

/**
 * View binding of ch_view_chat_command_chip.
 */
public final class ChViewChatCommandChipBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChCardView chLayoutChatCommandChip;

  @NonNull
  public final ChTextView chTextChatCommandChipName;

  @NonNull
  public final ChEditText chEditChatCommandChipValue;

  private ChViewChatCommandChipBinding(@NonNull ChFrameLayout rootView, @NonNull ChCardView chLayoutChatCommandChip, @NonNull ChTextView chTextChatCommandChipName, @NonNull ChEditText chEditChatCommandChipValue) {
    this.rootView = rootView;
    this.chLayoutChatCommandChip = chLayoutChatCommandChip;
    this.chTextChatCommandChipName = chTextChatCommandChipName;
    this.chEditChatCommandChipValue = chEditChatCommandChipValue;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewChatCommandChipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent layout params to apply to the root until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewChatCommandChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params, and the false
    // keeps the inflater from attaching. Attaching happens by hand below, so bind gets the same
    // root whether or not it was attached.
    View root = inflater.inflate(R.layout.ch_view_chat_command_chip, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewChatCommandChipBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared error path with id still naming the view it was
    // looking for. The lookups run card, name, value, so the first absent one is the one reported.
    missingId: {
      id = R.id.ch_layoutChatCommandChip;
      ChCardView chLayoutChatCommandChip = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutChatCommandChip == null) {
        break missingId;
      }
      id = R.id.ch_textChatCommandChipName;
      ChTextView chTextChatCommandChipName = ViewBindings.findChildViewById(rootView, id);
      if (chTextChatCommandChipName == null) {
        break missingId;
      }
      id = R.id.ch_editChatCommandChipValue;
      ChEditText chEditChatCommandChipValue = ViewBindings.findChildViewById(rootView, id);
      if (chEditChatCommandChipValue == null) {
        break missingId;
      }
      // The root view must be a ChFrameLayout, or this cast throws ClassCastException.
      return new ChViewChatCommandChipBinding((ChFrameLayout) rootView, chLayoutChatCommandChip, chTextChatCommandChipName, chEditChatCommandChipValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
