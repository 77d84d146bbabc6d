/*
 * Binds the channel name layout, a ChFrameLayout root holding two groups of views found by id. The
 * default-type group has a layout, avatar, name text and operation-time view; the empty-cover-area
 * group has a layout, name text and operation-time view. inflate builds the tree and passes the
 * root to bind, which requires all seven children and throws for the first missing one. Both
 * groups are always bound together in one binding.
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
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.button.OperationTimeView;

/**
 * View binding of ch_view_channel_name.
 */
public final class ChViewChannelNameBinding implements ViewBinding {
  /**
   * Typed ChFrameLayout to match the cast in bind; getRoot returns it with that type.
   */
  @NonNull
  private final ChFrameLayout rootView;

  /**
   * One of two ChLinearLayout children, each with its own id and field.
   */
  @NonNull
  public final ChLinearLayout chLayoutDefaultType;

  @NonNull
  public final AvatarLayout chAvatarDefaultTypeChannelProfile;

  @NonNull
  public final ChTextView chTextDefaultTypeChannelName;

  /**
   * Held as OperationTimeView. The lookup in bind casts to that class, as it does for the matching
   * field of the other group.
   */
  @NonNull
  public final OperationTimeView chButtonDefaultTypeShowOperationTime;

  @NonNull
  public final ChLinearLayout chLayoutEmptyCoverAreaType;

  @NonNull
  public final ChTextView chTextEmptyCoverAreaTypeChannelName;

  @NonNull
  public final OperationTimeView chButtonEmptyCoverAreaTypeShowOperationTime;

  /**
   * Parameter order follows the fields: the root, then the four default-type views, then the three
   * empty-cover-area views. The two OperationTimeView, two ChLinearLayout and two ChTextView
   * parameters could each be swapped without a compile error.
   */
  private ChViewChannelNameBinding(@NonNull ChFrameLayout rootView, @NonNull ChLinearLayout chLayoutDefaultType, @NonNull AvatarLayout chAvatarDefaultTypeChannelProfile, @NonNull ChTextView chTextDefaultTypeChannelName, @NonNull OperationTimeView chButtonDefaultTypeShowOperationTime, @NonNull ChLinearLayout chLayoutEmptyCoverAreaType, @NonNull ChTextView chTextEmptyCoverAreaTypeChannelName, @NonNull OperationTimeView chButtonEmptyCoverAreaTypeShowOperationTime) {
    this.rootView = rootView;
    this.chLayoutDefaultType = chLayoutDefaultType;
    this.chAvatarDefaultTypeChannelProfile = chAvatarDefaultTypeChannelProfile;
    this.chTextDefaultTypeChannelName = chTextDefaultTypeChannelName;
    this.chButtonDefaultTypeShowOperationTime = chButtonDefaultTypeShowOperationTime;
    this.chLayoutEmptyCoverAreaType = chLayoutEmptyCoverAreaType;
    this.chTextEmptyCoverAreaTypeChannelName = chTextEmptyCoverAreaTypeChannelName;
    this.chButtonEmptyCoverAreaTypeShowOperationTime = chButtonEmptyCoverAreaTypeShowOperationTime;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewChannelNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewChannelNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so bind gets the layout root itself. A supplied parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.ch_view_channel_name, parent, false);
    // The parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewChannelNameBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups sit in a labeled block, and each sets id first so that a break leaves it on
    // the failing view. For example, if the default group is complete but
    // ch_layoutEmptyCoverAreaType is absent, the fifth check breaks and the message names that id.
    missingId: {
      id = R.id.ch_layoutDefaultType;
      // Searches only the descendants of rootView, not rootView itself.
      ChLinearLayout chLayoutDefaultType = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutDefaultType == null) {
        break missingId;
      }
      id = R.id.ch_avatarDefaultTypeChannelProfile;
      AvatarLayout chAvatarDefaultTypeChannelProfile = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarDefaultTypeChannelProfile == null) {
        break missingId;
      }
      id = R.id.ch_textDefaultTypeChannelName;
      ChTextView chTextDefaultTypeChannelName = ViewBindings.findChildViewById(rootView, id);
      if (chTextDefaultTypeChannelName == null) {
        break missingId;
      }
      id = R.id.ch_buttonDefaultTypeShowOperationTime;
      OperationTimeView chButtonDefaultTypeShowOperationTime = ViewBindings.findChildViewById(rootView, id);
      if (chButtonDefaultTypeShowOperationTime == null) {
        break missingId;
      }
      id = R.id.ch_layoutEmptyCoverAreaType;
      ChLinearLayout chLayoutEmptyCoverAreaType = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutEmptyCoverAreaType == null) {
        break missingId;
      }
      id = R.id.ch_textEmptyCoverAreaTypeChannelName;
      ChTextView chTextEmptyCoverAreaTypeChannelName = ViewBindings.findChildViewById(rootView, id);
      if (chTextEmptyCoverAreaTypeChannelName == null) {
        break missingId;
      }
      id = R.id.ch_buttonEmptyCoverAreaTypeShowOperationTime;
      OperationTimeView chButtonEmptyCoverAreaTypeShowOperationTime = ViewBindings.findChildViewById(rootView, id);
      if (chButtonEmptyCoverAreaTypeShowOperationTime == null) {
        break missingId;
      }
      // Casts the root to ChFrameLayout, throwing ClassCastException for any other root class.
      return new ChViewChannelNameBinding((ChFrameLayout) rootView, chLayoutDefaultType, chAvatarDefaultTypeChannelProfile, chTextDefaultTypeChannelName, chButtonDefaultTypeShowOperationTime, chLayoutEmptyCoverAreaType, chTextEmptyCoverAreaTypeChannelName, chButtonEmptyCoverAreaTypeShowOperationTime);
    }
    // Gives the full resource name of the missing id, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
