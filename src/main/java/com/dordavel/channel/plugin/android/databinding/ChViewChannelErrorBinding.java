/*
 * Binds the channel error layout, a ChLinearLayout root with six required children found by id.
 * inflate creates the tree and passes its root to bind. bind either builds the binding with all
 * six views or throws for the first one missing. The refresh button is held as a BezierButton, and
 * the status view, despite its button prefix, as a ChTextView.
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
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * View binding of ch_view_channel_error.
 */
public final class ChViewChannelErrorBinding implements ViewBinding {
  /**
   * Typed ChLinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ChImageView chImageChannelError;

  @NonNull
  public final AvatarLayout chAvatarChannelError;

  @NonNull
  public final ChTextView chTextChannelErrorTitle;

  @NonNull
  public final ChTextView chTextChannelErrorDescription;

  /**
   * Typed BezierButton; the lookup in bind casts to it, so the layout must place that class under
   * this id.
   */
  @NonNull
  public final BezierButton chButtonChannelErrorRefresh;

  /**
   * A ChTextView, not a button class, so the cast in bind requires the view under this id to be a
   * ChTextView.
   */
  @NonNull
  public final ChTextView chButtonChannelErrorStatus;

  /**
   * Reached only from bind, with every child non-null.
   */
  private ChViewChannelErrorBinding(@NonNull ChLinearLayout rootView, @NonNull ChImageView chImageChannelError, @NonNull AvatarLayout chAvatarChannelError, @NonNull ChTextView chTextChannelErrorTitle, @NonNull ChTextView chTextChannelErrorDescription, @NonNull BezierButton chButtonChannelErrorRefresh, @NonNull ChTextView chButtonChannelErrorStatus) {
    this.rootView = rootView;
    this.chImageChannelError = chImageChannelError;
    this.chAvatarChannelError = chAvatarChannelError;
    this.chTextChannelErrorTitle = chTextChannelErrorTitle;
    this.chTextChannelErrorDescription = chTextChannelErrorDescription;
    this.chButtonChannelErrorRefresh = chButtonChannelErrorRefresh;
    this.chButtonChannelErrorStatus = chButtonChannelErrorStatus;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewChannelErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewChannelErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, which keeps the returned view the layout root. A parent, if given, only
    // lends layout params here.
    View root = inflater.inflate(R.layout.ch_view_channel_error, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewChannelErrorBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order, and the first null breaks out with id on that view. For example, a
    // missing refresh button leaves id at ch_buttonChannelErrorRefresh.
    missingId: {
      id = R.id.ch_imageChannelError;
      ChImageView chImageChannelError = ViewBindings.findChildViewById(rootView, id);
      if (chImageChannelError == null) {
        break missingId;
      }
      id = R.id.ch_avatarChannelError;
      AvatarLayout chAvatarChannelError = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarChannelError == null) {
        break missingId;
      }
      id = R.id.ch_textChannelErrorTitle;
      ChTextView chTextChannelErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (chTextChannelErrorTitle == null) {
        break missingId;
      }
      id = R.id.ch_textChannelErrorDescription;
      ChTextView chTextChannelErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (chTextChannelErrorDescription == null) {
        break missingId;
      }
      id = R.id.ch_buttonChannelErrorRefresh;
      BezierButton chButtonChannelErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (chButtonChannelErrorRefresh == null) {
        break missingId;
      }
      id = R.id.ch_buttonChannelErrorStatus;
      ChTextView chButtonChannelErrorStatus = ViewBindings.findChildViewById(rootView, id);
      if (chButtonChannelErrorStatus == null) {
        break missingId;
      }
      // Fails with ClassCastException if the root is not a ChLinearLayout.
      return new ChViewChannelErrorBinding((ChLinearLayout) rootView, chImageChannelError, chAvatarChannelError, chTextChannelErrorTitle, chTextChannelErrorDescription, chButtonChannelErrorRefresh, chButtonChannelErrorStatus);
    }
    // Builds the message from the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
