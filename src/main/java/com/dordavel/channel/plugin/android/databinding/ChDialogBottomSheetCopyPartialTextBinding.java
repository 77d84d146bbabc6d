/*
 * Binds the partial-text copy dialog: a card root that also serves as chLayoutDialogRoot, plus a
 * host message row with avatar and text, a user message row with text in a rounded bubble, and a
 * cancel button. bind looks up the seven children by ID in a fixed order and casts the root
 * between the second and third lookups. It builds the binding only when every child is found;
 * otherwise it throws a NullPointerException naming the first missing ID. inflate only creates the
 * layout and may attach it before calling bind.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.round_corner.ChRoundCornerLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChDialogBottomSheetCopyPartialTextBinding implements ViewBinding {
  @NonNull
  private final ChCardView rootView;

  @NonNull
  public final AvatarLayout chAvatarHostMessage;

  @NonNull
  public final BezierButton chButtonCancel;

  @NonNull
  public final ChCardView chLayoutDialogRoot;

  @NonNull
  public final ChLinearLayout chLayoutHostMessage;

  @NonNull
  public final ChLinearLayout chLayoutUserMessage;

  @NonNull
  public final ChTextView chTextHostMessage;

  @NonNull
  public final ChTextView chTextUserMessage;

  @NonNull
  public final ChRoundCornerLayout chViewUserMessageBubble;

  private ChDialogBottomSheetCopyPartialTextBinding(@NonNull ChCardView rootView,
      @NonNull AvatarLayout chAvatarHostMessage, @NonNull BezierButton chButtonCancel,
      @NonNull ChCardView chLayoutDialogRoot, @NonNull ChLinearLayout chLayoutHostMessage,
      @NonNull ChLinearLayout chLayoutUserMessage, @NonNull ChTextView chTextHostMessage,
      @NonNull ChTextView chTextUserMessage, @NonNull ChRoundCornerLayout chViewUserMessageBubble) {
    this.rootView = rootView;
    this.chAvatarHostMessage = chAvatarHostMessage;
    this.chButtonCancel = chButtonCancel;
    this.chLayoutDialogRoot = chLayoutDialogRoot;
    this.chLayoutHostMessage = chLayoutHostMessage;
    this.chLayoutUserMessage = chLayoutUserMessage;
    this.chTextHostMessage = chTextHostMessage;
    this.chTextUserMessage = chTextUserMessage;
    this.chViewUserMessageBubble = chViewUserMessageBubble;
  }

  @Override
  @NonNull
  public ChCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChDialogBottomSheetCopyPartialTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChDialogBottomSheetCopyPartialTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ch_dialog_bottom_sheet_copy_partial_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChDialogBottomSheetCopyPartialTextBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break jumps past the return to the throw, and id keeps the ID of the lookup that failed.
    // If the avatar, cancel button and host layout are found but the user layout is not, id is
    // R.id.ch_layoutUserMessage and the four later IDs are never searched.
    missingId: {
      id = R.id.ch_avatarHostMessage;
      AvatarLayout chAvatarHostMessage = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarHostMessage == null) {
        break missingId;
      }

      id = R.id.ch_buttonCancel;
      BezierButton chButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (chButtonCancel == null) {
        break missingId;
      }

      // This cast sits between lookups, so a missing avatar or cancel button is reported before a
      // wrong root type, but a wrong root type is reported before a missing host layout.
      // chLayoutDialogRoot and rootView end up as the same object.
      ChCardView chLayoutDialogRoot = (ChCardView) rootView;

      id = R.id.ch_layoutHostMessage;
      ChLinearLayout chLayoutHostMessage = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutHostMessage == null) {
        break missingId;
      }

      id = R.id.ch_layoutUserMessage;
      ChLinearLayout chLayoutUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutUserMessage == null) {
        break missingId;
      }

      // Host and user texts share a type and differ only by ID; swapping the IDs would compile but
      // bind each field to the other view.
      id = R.id.ch_textHostMessage;
      ChTextView chTextHostMessage = ViewBindings.findChildViewById(rootView, id);
      if (chTextHostMessage == null) {
        break missingId;
      }

      id = R.id.ch_textUserMessage;
      ChTextView chTextUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (chTextUserMessage == null) {
        break missingId;
      }

      id = R.id.ch_viewUserMessageBubble;
      ChRoundCornerLayout chViewUserMessageBubble = ViewBindings.findChildViewById(rootView, id);
      if (chViewUserMessageBubble == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object as
      // chLayoutDialogRoot.
      return new ChDialogBottomSheetCopyPartialTextBinding((ChCardView) rootView,
          chAvatarHostMessage, chButtonCancel, chLayoutDialogRoot, chLayoutHostMessage,
          chLayoutUserMessage, chTextHostMessage, chTextUserMessage, chViewUserMessageBubble);
    }
    // getResourceName turns the saved numeric ID into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
