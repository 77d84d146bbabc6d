/*
 * Binds the settings header layout, a ChLinearLayout root with eight required children looked up
 * by id. inflate builds the tree from the layout resource and passes its root to bind. bind checks
 * the children in a fixed order and either constructs the binding with all eight or throws for the
 * first one not found. Callers then reach the views through the public final fields, which are set
 * only once, at construction.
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
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * View binding of ch_plugin_view_settings_header.
 */
public final class ChPluginViewSettingsHeaderBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its ChLinearLayout type. The cast in bind makes any other root
   * class fail.
   */
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final AvatarLayout chAvatarSettingsHeader;

  @NonNull
  public final ChTextView chTextSettingsHeaderName;

  @NonNull
  public final ChTextView chTextSettingsHeaderDescription;

  /**
   * Shares the ChLinearLayout type with the root but is a separate child, found by its own id.
   */
  @NonNull
  public final ChLinearLayout chLayoutSettingsHeaderUserDescription;

  @NonNull
  public final ChTextView chTextSettingsHeaderMobileNumber;

  @NonNull
  public final ChImageView chImageSettingsHeaderBullet;

  @NonNull
  public final ChTextView chTextSettingsHeaderEmail;

  /**
   * Declared as ChTextView despite the button prefix in its name. bind assigns the lookup result
   * to that type, so the view under this id must be a ChTextView or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final ChTextView chButtonSettingsHeaderEdit;

  /**
   * Every argument is non-null by the time this runs, because bind throws before reaching it
   * otherwise.
   */
  private ChPluginViewSettingsHeaderBinding(@NonNull ChLinearLayout rootView, @NonNull AvatarLayout chAvatarSettingsHeader, @NonNull ChTextView chTextSettingsHeaderName, @NonNull ChTextView chTextSettingsHeaderDescription, @NonNull ChLinearLayout chLayoutSettingsHeaderUserDescription, @NonNull ChTextView chTextSettingsHeaderMobileNumber, @NonNull ChImageView chImageSettingsHeaderBullet, @NonNull ChTextView chTextSettingsHeaderEmail, @NonNull ChTextView chButtonSettingsHeaderEdit) {
    this.rootView = rootView;
    this.chAvatarSettingsHeader = chAvatarSettingsHeader;
    this.chTextSettingsHeaderName = chTextSettingsHeaderName;
    this.chTextSettingsHeaderDescription = chTextSettingsHeaderDescription;
    this.chLayoutSettingsHeaderUserDescription = chLayoutSettingsHeaderUserDescription;
    this.chTextSettingsHeaderMobileNumber = chTextSettingsHeaderMobileNumber;
    this.chImageSettingsHeaderBullet = chImageSettingsHeaderBullet;
    this.chTextSettingsHeaderEmail = chTextSettingsHeaderEmail;
    this.chButtonSettingsHeaderEdit = chButtonSettingsHeaderEdit;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that bind gets the inflated layout root. With a parent, the root
    // still takes that parent's layout params.
    View root = inflater.inflate(R.layout.ch_plugin_view_settings_header, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewSettingsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups sit in a labeled block, and each sets id first so that a break leaves id on
    // the failing view. For example, with the avatar and name present but the description absent,
    // the third check breaks. The message then names ch_textSettingsHeaderDescription, even if
    // later views are missing too.
    missingId: {
      id = R.id.ch_avatarSettingsHeader;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // local type at this assignment.
      AvatarLayout chAvatarSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarSettingsHeader == null) {
        break missingId;
      }
      id = R.id.ch_textSettingsHeaderName;
      ChTextView chTextSettingsHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (chTextSettingsHeaderName == null) {
        break missingId;
      }
      id = R.id.ch_textSettingsHeaderDescription;
      ChTextView chTextSettingsHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (chTextSettingsHeaderDescription == null) {
        break missingId;
      }
      id = R.id.ch_layoutSettingsHeaderUserDescription;
      ChLinearLayout chLayoutSettingsHeaderUserDescription = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutSettingsHeaderUserDescription == null) {
        break missingId;
      }
      id = R.id.ch_textSettingsHeaderMobileNumber;
      ChTextView chTextSettingsHeaderMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (chTextSettingsHeaderMobileNumber == null) {
        break missingId;
      }
      id = R.id.ch_imageSettingsHeaderBullet;
      ChImageView chImageSettingsHeaderBullet = ViewBindings.findChildViewById(rootView, id);
      if (chImageSettingsHeaderBullet == null) {
        break missingId;
      }
      id = R.id.ch_textSettingsHeaderEmail;
      ChTextView chTextSettingsHeaderEmail = ViewBindings.findChildViewById(rootView, id);
      if (chTextSettingsHeaderEmail == null) {
        break missingId;
      }
      id = R.id.ch_buttonSettingsHeaderEdit;
      ChTextView chButtonSettingsHeaderEdit = ViewBindings.findChildViewById(rootView, id);
      if (chButtonSettingsHeaderEdit == null) {
        break missingId;
      }
      return new ChPluginViewSettingsHeaderBinding((ChLinearLayout) rootView, chAvatarSettingsHeader, chTextSettingsHeaderName, chTextSettingsHeaderDescription, chLayoutSettingsHeaderUserDescription, chTextSettingsHeaderMobileNumber, chImageSettingsHeaderBullet, chTextSettingsHeaderEmail, chButtonSettingsHeaderEdit);
    }
    // getResourceName yields the full name of the id, so the message identifies the missing view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
