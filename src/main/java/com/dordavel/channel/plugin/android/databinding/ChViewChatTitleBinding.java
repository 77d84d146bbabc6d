/*
 * Binds ch_view_chat_title, whose root is a ChLoadingBox. The layout holds an avatar container
 * with both a single-avatar layout and a double-avatar layout, three AvatarLayouts, an image and
 * two text views. All nine children are required: bind looks them up in a fixed order and throws
 * on the first that is missing, so a binding exists only when the single and double avatar
 * variants are both present in the inflated tree. The inflate overloads create the root and hand
 * it to bind.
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
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.ChLoadingBox;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

/**
 * View binding of ch_view_chat_title.
 */
public final class ChViewChatTitleBinding implements ViewBinding {
  /**
   * The root here is a ChLoadingBox rather than a plain layout, so getRoot returns that type to
   * callers.
   */
  @NonNull
  private final ChLoadingBox rootView;

  /**
   * Container found by id inside the root; the single and double avatar layouts below are looked
   * up separately by their own ids.
   */
  @NonNull
  public final ChFrameLayout chLayoutChatTitleAvatar;

  /**
   * Holds the one-avatar variant. Both this and the double-avatar layout must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final ChFrameLayout chLayoutChatTitleSingleAvatar;

  @NonNull
  public final AvatarLayout chAvatarChatTitleSingleAvatar;

  /**
   * Holds the two-avatar variant, whose top and bottom AvatarLayouts are bound as separate fields.
   */
  @NonNull
  public final ChFrameLayout chLayoutChatTitleDoubleAvatar;

  @NonNull
  public final AvatarLayout chAvatarChatTitleTopAvatar;

  @NonNull
  public final AvatarLayout chAvatarChatTitleBottomAvatar;

  /**
   * Image view with its own id, required like every other field.
   */
  @NonNull
  public final ChImageView chImageChatTitleAi;

  @NonNull
  public final ChTextView chTextChatTitleTitle;

  @NonNull
  public final ChTextView chTextChatTitleOperationTime;

  /**
   * Stores exactly the views bind found; the constructor is private, so bind is the only way to
   * get an instance.
   */
  private ChViewChatTitleBinding(@NonNull ChLoadingBox rootView, @NonNull ChFrameLayout chLayoutChatTitleAvatar, @NonNull ChFrameLayout chLayoutChatTitleSingleAvatar, @NonNull AvatarLayout chAvatarChatTitleSingleAvatar, @NonNull ChFrameLayout chLayoutChatTitleDoubleAvatar, @NonNull AvatarLayout chAvatarChatTitleTopAvatar, @NonNull AvatarLayout chAvatarChatTitleBottomAvatar, @NonNull ChImageView chImageChatTitleAi, @NonNull ChTextView chTextChatTitleTitle, @NonNull ChTextView chTextChatTitleOperationTime) {
    this.rootView = rootView;
    this.chLayoutChatTitleAvatar = chLayoutChatTitleAvatar;
    this.chLayoutChatTitleSingleAvatar = chLayoutChatTitleSingleAvatar;
    this.chAvatarChatTitleSingleAvatar = chAvatarChatTitleSingleAvatar;
    this.chLayoutChatTitleDoubleAvatar = chLayoutChatTitleDoubleAvatar;
    this.chAvatarChatTitleTopAvatar = chAvatarChatTitleTopAvatar;
    this.chAvatarChatTitleBottomAvatar = chAvatarChatTitleBottomAvatar;
    this.chImageChatTitleAi = chImageChatTitleAi;
    this.chTextChatTitleTitle = chTextChatTitleTitle;
    this.chTextChatTitleOperationTime = chTextChatTitleOperationTime;
  }

  @Override
  @NonNull
  public ChLoadingBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewChatTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewChatTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only lends layout params, and the real attach
    // is the addView below.
    View root = inflater.inflate(R.layout.ch_view_chat_title, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewChatTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nine lookups stores its id in id first, so a break out of this block leaves id
    // pointing at the view that was not found. The lookups run container, single layout, single
    // avatar, double layout, top avatar, bottom avatar, image, title, operation time; only the
    // first missing view is reported.
    missingId: {
      id = R.id.ch_layoutChatTitleAvatar;
      // findChildViewById returns null when no child has this id, and that null is what triggers
      // the break; a child of the wrong class would instead throw ClassCastException on
      // assignment.
      ChFrameLayout chLayoutChatTitleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutChatTitleAvatar == null) {
        break missingId;
      }
      id = R.id.ch_layoutChatTitleSingleAvatar;
      ChFrameLayout chLayoutChatTitleSingleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutChatTitleSingleAvatar == null) {
        break missingId;
      }
      id = R.id.ch_avatarChatTitleSingleAvatar;
      AvatarLayout chAvatarChatTitleSingleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarChatTitleSingleAvatar == null) {
        break missingId;
      }
      id = R.id.ch_layoutChatTitleDoubleAvatar;
      ChFrameLayout chLayoutChatTitleDoubleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutChatTitleDoubleAvatar == null) {
        break missingId;
      }
      id = R.id.ch_avatarChatTitleTopAvatar;
      AvatarLayout chAvatarChatTitleTopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarChatTitleTopAvatar == null) {
        break missingId;
      }
      id = R.id.ch_avatarChatTitleBottomAvatar;
      AvatarLayout chAvatarChatTitleBottomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarChatTitleBottomAvatar == null) {
        break missingId;
      }
      id = R.id.ch_imageChatTitleAi;
      ChImageView chImageChatTitleAi = ViewBindings.findChildViewById(rootView, id);
      if (chImageChatTitleAi == null) {
        break missingId;
      }
      id = R.id.ch_textChatTitleTitle;
      ChTextView chTextChatTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (chTextChatTitleTitle == null) {
        break missingId;
      }
      id = R.id.ch_textChatTitleOperationTime;
      ChTextView chTextChatTitleOperationTime = ViewBindings.findChildViewById(rootView, id);
      if (chTextChatTitleOperationTime == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeed; the root must be a ChLoadingBox or this cast
      // throws ClassCastException.
      return new ChViewChatTitleBinding((ChLoadingBox) rootView, chLayoutChatTitleAvatar, chLayoutChatTitleSingleAvatar, chAvatarChatTitleSingleAvatar, chLayoutChatTitleDoubleAvatar, chAvatarChatTitleTopAvatar, chAvatarChatTitleBottomAvatar, chImageChatTitleAi, chTextChatTitleTitle, chTextChatTitleOperationTime);
    }
    // Resolves the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
