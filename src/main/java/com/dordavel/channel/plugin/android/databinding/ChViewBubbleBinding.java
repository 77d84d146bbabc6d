/*
 * Binds the message bubble layout, a ChLinearLayout root with sixteen required children. inflate
 * creates the tree from the layout and passes the root to bind, which looks up all sixteen ids in
 * field order. Only when every lookup succeeds does it call the private constructor, so a binding
 * never has a null field; otherwise it throws, naming the first missing id. The fields are public
 * and final, so callers use the same view references for the whole life of the binding.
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
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.message.BlocksTextView;

/**
 * View binding of ch_view_bubble.
 */
public final class ChViewBubbleBinding implements ViewBinding {
  /**
   * Typed ChLinearLayout to match the cast in bind, and getRoot returns this narrower type.
   */
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final AvatarLayout chAvatarBubble;

  @NonNull
  public final ChTextView chTextBubbleName;

  @NonNull
  public final ChImageView chImageBubbleAi;

  @NonNull
  public final ChTextView chTextBubbleTime;

  @NonNull
  public final ChLinearLayout chLayoutBubbleContent;

  /**
   * Held as ChFrameLayout. The lookup result is cast to this type, so the view under
   * ch_viewBubbleMedia must be one.
   */
  @NonNull
  public final ChFrameLayout chViewBubbleMedia;

  @NonNull
  public final ChImageView chImageBubbleMedia;

  @NonNull
  public final ChImageView chIconBubbleMediaVideo;

  @NonNull
  public final ChImageView chIconBubbleMediaYoutube;

  /**
   * Typed BlocksTextView, the only field of that class here. The lookup result is cast to it at
   * assignment, so the layout must use that class under this id.
   */
  @NonNull
  public final BlocksTextView chViewBubbleMessage;

  @NonNull
  public final ChTextView chTextBubbleWebPageLink;

  @NonNull
  public final ChTextView chTextBubbleFileName;

  @NonNull
  public final ChLinearLayout chLayoutBubbleLinkButtons;

  @NonNull
  public final ChLinearLayout chLayoutBubbleBadge;

  @NonNull
  public final ChTextView chBadgeBubbleUnread;

  @NonNull
  public final ChTextView chBadgeBubbleAlert;

  /**
   * Takes the root first, then the children in the same order as the fields and the lookups in
   * bind. Six parameters are ChTextView and four are ChImageView, so swapped arguments of the same
   * type would still compile; keeping the three orders in step guards against that.
   */
  private ChViewBubbleBinding(@NonNull ChLinearLayout rootView, @NonNull AvatarLayout chAvatarBubble, @NonNull ChTextView chTextBubbleName, @NonNull ChImageView chImageBubbleAi, @NonNull ChTextView chTextBubbleTime, @NonNull ChLinearLayout chLayoutBubbleContent, @NonNull ChFrameLayout chViewBubbleMedia, @NonNull ChImageView chImageBubbleMedia, @NonNull ChImageView chIconBubbleMediaVideo, @NonNull ChImageView chIconBubbleMediaYoutube, @NonNull BlocksTextView chViewBubbleMessage, @NonNull ChTextView chTextBubbleWebPageLink, @NonNull ChTextView chTextBubbleFileName, @NonNull ChLinearLayout chLayoutBubbleLinkButtons, @NonNull ChLinearLayout chLayoutBubbleBadge, @NonNull ChTextView chBadgeBubbleUnread, @NonNull ChTextView chBadgeBubbleAlert) {
    this.rootView = rootView;
    this.chAvatarBubble = chAvatarBubble;
    this.chTextBubbleName = chTextBubbleName;
    this.chImageBubbleAi = chImageBubbleAi;
    this.chTextBubbleTime = chTextBubbleTime;
    this.chLayoutBubbleContent = chLayoutBubbleContent;
    this.chViewBubbleMedia = chViewBubbleMedia;
    this.chImageBubbleMedia = chImageBubbleMedia;
    this.chIconBubbleMediaVideo = chIconBubbleMediaVideo;
    this.chIconBubbleMediaYoutube = chIconBubbleMediaYoutube;
    this.chViewBubbleMessage = chViewBubbleMessage;
    this.chTextBubbleWebPageLink = chTextBubbleWebPageLink;
    this.chTextBubbleFileName = chTextBubbleFileName;
    this.chLayoutBubbleLinkButtons = chLayoutBubbleLinkButtons;
    this.chLayoutBubbleBadge = chLayoutBubbleBadge;
    this.chBadgeBubbleUnread = chBadgeBubbleUnread;
    this.chBadgeBubbleAlert = chBadgeBubbleAlert;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the inflated root, never the parent. A given parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.ch_view_bubble, parent, false);
    // When true, the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewBubbleBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen checks sit in a labeled block, and a null result breaks out with id still set to
    // that view. For example, if the layout lacks the YouTube icon, the checks from the avatar
    // through the video icon pass and the ninth breaks. The message then names
    // ch_iconBubbleMediaYoutube.
    missingId: {
      id = R.id.ch_avatarBubble;
      // Searches the descendants of rootView only, so a view carrying this id on rootView itself
      // is not found.
      AvatarLayout chAvatarBubble = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarBubble == null) {
        break missingId;
      }
      id = R.id.ch_textBubbleName;
      ChTextView chTextBubbleName = ViewBindings.findChildViewById(rootView, id);
      if (chTextBubbleName == null) {
        break missingId;
      }
      id = R.id.ch_imageBubbleAi;
      ChImageView chImageBubbleAi = ViewBindings.findChildViewById(rootView, id);
      if (chImageBubbleAi == null) {
        break missingId;
      }
      id = R.id.ch_textBubbleTime;
      ChTextView chTextBubbleTime = ViewBindings.findChildViewById(rootView, id);
      if (chTextBubbleTime == null) {
        break missingId;
      }
      id = R.id.ch_layoutBubbleContent;
      ChLinearLayout chLayoutBubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutBubbleContent == null) {
        break missingId;
      }
      id = R.id.ch_viewBubbleMedia;
      ChFrameLayout chViewBubbleMedia = ViewBindings.findChildViewById(rootView, id);
      if (chViewBubbleMedia == null) {
        break missingId;
      }
      id = R.id.ch_imageBubbleMedia;
      ChImageView chImageBubbleMedia = ViewBindings.findChildViewById(rootView, id);
      if (chImageBubbleMedia == null) {
        break missingId;
      }
      id = R.id.ch_iconBubbleMediaVideo;
      ChImageView chIconBubbleMediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (chIconBubbleMediaVideo == null) {
        break missingId;
      }
      id = R.id.ch_iconBubbleMediaYoutube;
      ChImageView chIconBubbleMediaYoutube = ViewBindings.findChildViewById(rootView, id);
      if (chIconBubbleMediaYoutube == null) {
        break missingId;
      }
      id = R.id.ch_viewBubbleMessage;
      BlocksTextView chViewBubbleMessage = ViewBindings.findChildViewById(rootView, id);
      if (chViewBubbleMessage == null) {
        break missingId;
      }
      id = R.id.ch_textBubbleWebPageLink;
      ChTextView chTextBubbleWebPageLink = ViewBindings.findChildViewById(rootView, id);
      if (chTextBubbleWebPageLink == null) {
        break missingId;
      }
      id = R.id.ch_textBubbleFileName;
      ChTextView chTextBubbleFileName = ViewBindings.findChildViewById(rootView, id);
      if (chTextBubbleFileName == null) {
        break missingId;
      }
      id = R.id.ch_layoutBubbleLinkButtons;
      ChLinearLayout chLayoutBubbleLinkButtons = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutBubbleLinkButtons == null) {
        break missingId;
      }
      id = R.id.ch_layoutBubbleBadge;
      ChLinearLayout chLayoutBubbleBadge = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutBubbleBadge == null) {
        break missingId;
      }
      id = R.id.ch_badgeBubbleUnread;
      ChTextView chBadgeBubbleUnread = ViewBindings.findChildViewById(rootView, id);
      if (chBadgeBubbleUnread == null) {
        break missingId;
      }
      id = R.id.ch_badgeBubbleAlert;
      ChTextView chBadgeBubbleAlert = ViewBindings.findChildViewById(rootView, id);
      if (chBadgeBubbleAlert == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the root is not a ChLinearLayout, even though
      // every child was found.
      return new ChViewBubbleBinding((ChLinearLayout) rootView, chAvatarBubble, chTextBubbleName, chImageBubbleAi, chTextBubbleTime, chLayoutBubbleContent, chViewBubbleMedia, chImageBubbleMedia, chIconBubbleMediaVideo, chIconBubbleMediaYoutube, chViewBubbleMessage, chTextBubbleWebPageLink, chTextBubbleFileName, chLayoutBubbleLinkButtons, chLayoutBubbleBadge, chBadgeBubbleUnread, chBadgeBubbleAlert);
    }
    // Reached only through a break, with id holding the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that catches only other exception types will not
    // catch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
