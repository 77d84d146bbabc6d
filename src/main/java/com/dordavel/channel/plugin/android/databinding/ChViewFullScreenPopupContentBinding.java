/*
 * Wraps an inflated ch_view_full_screen_popup_content tree and holds typed references to its root
 * and fourteen required child views. Both inflate overloads end in bind. bind looks up each child
 * id in a fixed order. It then either builds the binding through the private constructor or throws
 * on the first id it cannot find. The constructor is private and only bind calls it, so each final
 * field is set once and is never null afterwards. Callers read the views through the public fields
 * and add the tree to the screen through getRoot.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.base.ChConstraintLayout;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.message.BlocksTextView;

/**
 * View binding of ch_view_full_screen_popup_content.
 */
public final class ChViewFullScreenPopupContentBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. bind casts the passed view to ChConstraintLayout after
   * all lookups succeed, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final ChConstraintLayout rootView;

  /**
   * This field, like each public view field below, is non-null by construction: bind only returns
   * an instance after the lookup for this id has found a view.
   */
  @NonNull
  public final ViewPager2 chViewFullScreenPopupContentMedia;

  @NonNull
  public final ChLinearLayout chLayoutFullScreenPopupContentImageMultiple;

  @NonNull
  public final ChTextView chTextFullScreenPopupContentImageMultiple;

  @NonNull
  public final ChFrameLayout chButtonFullScreenPopupContentVolume;

  @NonNull
  public final ChImageView chImageFullScreenPopupContentVolume;

  @NonNull
  public final ChLinearLayout chLayoutFullScreenPopupContentBody;

  @NonNull
  public final ChLinearLayout chLayoutFullScreenPopupContentProfile;

  @NonNull
  public final ChTextView chTextFullScreenPopupContentName;

  @NonNull
  public final ChTextView chTextFullScreenPopupContentTime;

  @NonNull
  public final ChLinearLayout chLayoutFullScreenPopupContentMessage;

  @NonNull
  public final BlocksTextView chViewFullScreenPopupContentMessage;

  @NonNull
  public final ChTextView chTextFullScreenPopupContentWebPageLink;

  @NonNull
  public final ChTextView chTextFullScreenPopupContentFileName;

  @NonNull
  public final ChLinearLayout chLayoutFullScreenPopupContentLinkButtons;

  /**
   * Stores the already-validated views exactly as given and does no checks of its own, which is
   * why it stays private and is reached only through bind.
   */
  private ChViewFullScreenPopupContentBinding(@NonNull ChConstraintLayout rootView, @NonNull ViewPager2 chViewFullScreenPopupContentMedia, @NonNull ChLinearLayout chLayoutFullScreenPopupContentImageMultiple, @NonNull ChTextView chTextFullScreenPopupContentImageMultiple, @NonNull ChFrameLayout chButtonFullScreenPopupContentVolume, @NonNull ChImageView chImageFullScreenPopupContentVolume, @NonNull ChLinearLayout chLayoutFullScreenPopupContentBody, @NonNull ChLinearLayout chLayoutFullScreenPopupContentProfile, @NonNull ChTextView chTextFullScreenPopupContentName, @NonNull ChTextView chTextFullScreenPopupContentTime, @NonNull ChLinearLayout chLayoutFullScreenPopupContentMessage, @NonNull BlocksTextView chViewFullScreenPopupContentMessage, @NonNull ChTextView chTextFullScreenPopupContentWebPageLink, @NonNull ChTextView chTextFullScreenPopupContentFileName, @NonNull ChLinearLayout chLayoutFullScreenPopupContentLinkButtons) {
    this.rootView = rootView;
    this.chViewFullScreenPopupContentMedia = chViewFullScreenPopupContentMedia;
    this.chLayoutFullScreenPopupContentImageMultiple = chLayoutFullScreenPopupContentImageMultiple;
    this.chTextFullScreenPopupContentImageMultiple = chTextFullScreenPopupContentImageMultiple;
    this.chButtonFullScreenPopupContentVolume = chButtonFullScreenPopupContentVolume;
    this.chImageFullScreenPopupContentVolume = chImageFullScreenPopupContentVolume;
    this.chLayoutFullScreenPopupContentBody = chLayoutFullScreenPopupContentBody;
    this.chLayoutFullScreenPopupContentProfile = chLayoutFullScreenPopupContentProfile;
    this.chTextFullScreenPopupContentName = chTextFullScreenPopupContentName;
    this.chTextFullScreenPopupContentTime = chTextFullScreenPopupContentTime;
    this.chLayoutFullScreenPopupContentMessage = chLayoutFullScreenPopupContentMessage;
    this.chViewFullScreenPopupContentMessage = chViewFullScreenPopupContentMessage;
    this.chTextFullScreenPopupContentWebPageLink = chTextFullScreenPopupContentWebPageLink;
    this.chTextFullScreenPopupContentFileName = chTextFullScreenPopupContentFileName;
    this.chLayoutFullScreenPopupContentLinkButtons = chLayoutFullScreenPopupContentLinkButtons;
  }

  /**
   * Returns the same root instance on every call, typed as the layout's real root class instead of
   * plain View.
   */
  @Override
  @NonNull
  public ChConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to build layout
   * params from and the tree starts detached. The caller must add getRoot() to a view hierarchy to
   * show it.
   */
  @NonNull
  public static ChViewFullScreenPopupContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ChViewFullScreenPopupContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is never done here (false) and is left to the explicit addView below.
    View root = inflater.inflate(R.layout.ch_view_full_screen_popup_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same id checks as a direct bind call, so a layout that lacks any required view
    // throws from inflate as well.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all fourteen ids. ViewBindings.findChildViewById
   * searches rootView's children, not rootView itself, so the root cannot stand in for one of
   * them.
   */
  @NonNull
  public static ChViewFullScreenPopupContentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this block to the error path below. Reaching the return
    // inside it means every view was found.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one reached
      // is reported. For example, if both the name and time views were absent, the error would
      // name ch_textFullScreenPopupContentName.
      id = R.id.ch_viewFullScreenPopupContentMedia;
      // The generic result is assigned to a ViewPager2 local. A view that has this id but a
      // different class therefore fails with ClassCastException rather than the missing-view
      // error.
      ViewPager2 chViewFullScreenPopupContentMedia = ViewBindings.findChildViewById(rootView, id);
      if (chViewFullScreenPopupContentMedia == null) {
        break missingId;
      }
      id = R.id.ch_layoutFullScreenPopupContentImageMultiple;
      ChLinearLayout chLayoutFullScreenPopupContentImageMultiple = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutFullScreenPopupContentImageMultiple == null) {
        break missingId;
      }
      id = R.id.ch_textFullScreenPopupContentImageMultiple;
      ChTextView chTextFullScreenPopupContentImageMultiple = ViewBindings.findChildViewById(rootView, id);
      if (chTextFullScreenPopupContentImageMultiple == null) {
        break missingId;
      }
      id = R.id.ch_buttonFullScreenPopupContentVolume;
      ChFrameLayout chButtonFullScreenPopupContentVolume = ViewBindings.findChildViewById(rootView, id);
      if (chButtonFullScreenPopupContentVolume == null) {
        break missingId;
      }
      id = R.id.ch_imageFullScreenPopupContentVolume;
      ChImageView chImageFullScreenPopupContentVolume = ViewBindings.findChildViewById(rootView, id);
      if (chImageFullScreenPopupContentVolume == null) {
        break missingId;
      }
      id = R.id.ch_layoutFullScreenPopupContentBody;
      ChLinearLayout chLayoutFullScreenPopupContentBody = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutFullScreenPopupContentBody == null) {
        break missingId;
      }
      id = R.id.ch_layoutFullScreenPopupContentProfile;
      ChLinearLayout chLayoutFullScreenPopupContentProfile = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutFullScreenPopupContentProfile == null) {
        break missingId;
      }
      id = R.id.ch_textFullScreenPopupContentName;
      ChTextView chTextFullScreenPopupContentName = ViewBindings.findChildViewById(rootView, id);
      if (chTextFullScreenPopupContentName == null) {
        break missingId;
      }
      id = R.id.ch_textFullScreenPopupContentTime;
      ChTextView chTextFullScreenPopupContentTime = ViewBindings.findChildViewById(rootView, id);
      if (chTextFullScreenPopupContentTime == null) {
        break missingId;
      }
      id = R.id.ch_layoutFullScreenPopupContentMessage;
      ChLinearLayout chLayoutFullScreenPopupContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutFullScreenPopupContentMessage == null) {
        break missingId;
      }
      id = R.id.ch_viewFullScreenPopupContentMessage;
      BlocksTextView chViewFullScreenPopupContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (chViewFullScreenPopupContentMessage == null) {
        break missingId;
      }
      id = R.id.ch_textFullScreenPopupContentWebPageLink;
      ChTextView chTextFullScreenPopupContentWebPageLink = ViewBindings.findChildViewById(rootView, id);
      if (chTextFullScreenPopupContentWebPageLink == null) {
        break missingId;
      }
      id = R.id.ch_textFullScreenPopupContentFileName;
      ChTextView chTextFullScreenPopupContentFileName = ViewBindings.findChildViewById(rootView, id);
      if (chTextFullScreenPopupContentFileName == null) {
        break missingId;
      }
      id = R.id.ch_layoutFullScreenPopupContentLinkButtons;
      ChLinearLayout chLayoutFullScreenPopupContentLinkButtons = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutFullScreenPopupContentLinkButtons == null) {
        break missingId;
      }
      // Reached only when all fourteen lookups returned non-null. The root cast is the last step
      // here that can fail.
      return new ChViewFullScreenPopupContentBinding((ChConstraintLayout) rootView, chViewFullScreenPopupContentMedia, chLayoutFullScreenPopupContentImageMultiple, chTextFullScreenPopupContentImageMultiple, chButtonFullScreenPopupContentVolume, chImageFullScreenPopupContentVolume, chLayoutFullScreenPopupContentBody, chLayoutFullScreenPopupContentProfile, chTextFullScreenPopupContentName, chTextFullScreenPopupContentTime, chLayoutFullScreenPopupContentMessage, chViewFullScreenPopupContentMessage, chTextFullScreenPopupContentWebPageLink, chTextFullScreenPopupContentFileName, chLayoutFullScreenPopupContentLinkButtons);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message
    // points at the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a mismatch between the layout and this binding as a NullPointerException carrying
    // that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
