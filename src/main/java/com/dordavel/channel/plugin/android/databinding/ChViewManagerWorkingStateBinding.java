/*
 * Binds the ch_view_manager_working_state layout, whose root is a ChLinearLayout, to thirteen
 * required children. The children form three ChView and AvatarLayout pairs plus two groups of
 * layout, icon and text. inflate loads the layout and hands the root to bind. bind checks the ids
 * in field order and builds the binding only if every lookup returns a view. Otherwise it throws
 * on the first missing id. The fields are final and set once through the private constructor, so
 * readers never see a null view.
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
import io.channel.plugin.android.view.base.ChView;

/**
 * View binding of ch_view_manager_working_state.
 */
public final class ChViewManagerWorkingStateBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  /**
   * Looked up by its own id, separately from the avatar views listed below. Finding this layout
   * does not by itself show that any avatar inside it exists.
   */
  @NonNull
  public final ChLinearLayout chLayoutManagerAvatars;

  /**
   * The first, second and third background and avatar views are six separate fields with six
   * separate ids, not a collection. Each must be present, and none can be left out of the layout.
   */
  @NonNull
  public final ChView chBackgroundManagerWorkingStateFirst;

  @NonNull
  public final AvatarLayout chAvatarManagerWorkingStateFirst;

  @NonNull
  public final ChView chBackgroundManagerWorkingStateSecond;

  @NonNull
  public final AvatarLayout chAvatarManagerWorkingStateSecond;

  @NonNull
  public final ChView chBackgroundManagerWorkingStateThird;

  @NonNull
  public final AvatarLayout chAvatarManagerWorkingStateThird;

  /**
   * This layout and chLayoutOutOfOperation are both required. bind does not accept a layout that
   * contains only one of them.
   */
  @NonNull
  public final ChLinearLayout chLayoutInOperation;

  @NonNull
  public final ChImageView chIconInOperationState;

  @NonNull
  public final ChTextView chTextExpectedResponseDelay;

  @NonNull
  public final ChLinearLayout chLayoutOutOfOperation;

  @NonNull
  public final ChImageView chIconOutOfOperationState;

  @NonNull
  public final ChTextView chTextOutOfOperationState;

  /**
   * Receives the thirteen views and the root after bind has found them all. It does no checks,
   * which is why only bind calls it.
   */
  private ChViewManagerWorkingStateBinding(@NonNull ChLinearLayout rootView, @NonNull ChLinearLayout chLayoutManagerAvatars, @NonNull ChView chBackgroundManagerWorkingStateFirst, @NonNull AvatarLayout chAvatarManagerWorkingStateFirst, @NonNull ChView chBackgroundManagerWorkingStateSecond, @NonNull AvatarLayout chAvatarManagerWorkingStateSecond, @NonNull ChView chBackgroundManagerWorkingStateThird, @NonNull AvatarLayout chAvatarManagerWorkingStateThird, @NonNull ChLinearLayout chLayoutInOperation, @NonNull ChImageView chIconInOperationState, @NonNull ChTextView chTextExpectedResponseDelay, @NonNull ChLinearLayout chLayoutOutOfOperation, @NonNull ChImageView chIconOutOfOperationState, @NonNull ChTextView chTextOutOfOperationState) {
    this.rootView = rootView;
    this.chLayoutManagerAvatars = chLayoutManagerAvatars;
    this.chBackgroundManagerWorkingStateFirst = chBackgroundManagerWorkingStateFirst;
    this.chAvatarManagerWorkingStateFirst = chAvatarManagerWorkingStateFirst;
    this.chBackgroundManagerWorkingStateSecond = chBackgroundManagerWorkingStateSecond;
    this.chAvatarManagerWorkingStateSecond = chAvatarManagerWorkingStateSecond;
    this.chBackgroundManagerWorkingStateThird = chBackgroundManagerWorkingStateThird;
    this.chAvatarManagerWorkingStateThird = chAvatarManagerWorkingStateThird;
    this.chLayoutInOperation = chLayoutInOperation;
    this.chIconInOperationState = chIconInOperationState;
    this.chTextExpectedResponseDelay = chTextExpectedResponseDelay;
    this.chLayoutOutOfOperation = chLayoutOutOfOperation;
    this.chIconOutOfOperationState = chIconOutOfOperationState;
    this.chTextOutOfOperationState = chTextOutOfOperationState;
  }

  /**
   * Returns the root already cast to ChLinearLayout, the same instance on every call.
   */
  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewManagerWorkingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is invoked on it
   * directly.
   */
  @NonNull
  public static ChViewManagerWorkingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attaching happens solely
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.ch_view_manager_working_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewManagerWorkingStateBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the error path after this block. The return inside it is
    // reached only when all thirteen views are found.
    missingId: {
      id = R.id.ch_layoutManagerAvatars;
      ChLinearLayout chLayoutManagerAvatars = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutManagerAvatars == null) {
        break missingId;
      }
      // Backgrounds and avatars are checked in alternating order. If both the first background and
      // the first avatar were missing, the error would name ch_backgroundManagerWorkingStateFirst.
      id = R.id.ch_backgroundManagerWorkingStateFirst;
      ChView chBackgroundManagerWorkingStateFirst = ViewBindings.findChildViewById(rootView, id);
      if (chBackgroundManagerWorkingStateFirst == null) {
        break missingId;
      }
      id = R.id.ch_avatarManagerWorkingStateFirst;
      // The result is cast on assignment. A view with this id that is not an AvatarLayout throws
      // ClassCastException instead of the missing-view error.
      AvatarLayout chAvatarManagerWorkingStateFirst = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarManagerWorkingStateFirst == null) {
        break missingId;
      }
      id = R.id.ch_backgroundManagerWorkingStateSecond;
      ChView chBackgroundManagerWorkingStateSecond = ViewBindings.findChildViewById(rootView, id);
      if (chBackgroundManagerWorkingStateSecond == null) {
        break missingId;
      }
      id = R.id.ch_avatarManagerWorkingStateSecond;
      AvatarLayout chAvatarManagerWorkingStateSecond = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarManagerWorkingStateSecond == null) {
        break missingId;
      }
      id = R.id.ch_backgroundManagerWorkingStateThird;
      ChView chBackgroundManagerWorkingStateThird = ViewBindings.findChildViewById(rootView, id);
      if (chBackgroundManagerWorkingStateThird == null) {
        break missingId;
      }
      id = R.id.ch_avatarManagerWorkingStateThird;
      AvatarLayout chAvatarManagerWorkingStateThird = ViewBindings.findChildViewById(rootView, id);
      if (chAvatarManagerWorkingStateThird == null) {
        break missingId;
      }
      id = R.id.ch_layoutInOperation;
      ChLinearLayout chLayoutInOperation = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutInOperation == null) {
        break missingId;
      }
      id = R.id.ch_iconInOperationState;
      ChImageView chIconInOperationState = ViewBindings.findChildViewById(rootView, id);
      if (chIconInOperationState == null) {
        break missingId;
      }
      id = R.id.ch_textExpectedResponseDelay;
      ChTextView chTextExpectedResponseDelay = ViewBindings.findChildViewById(rootView, id);
      if (chTextExpectedResponseDelay == null) {
        break missingId;
      }
      // The out-of-operation group is checked after the whole in-operation group. A layout missing
      // views from both groups therefore reports an in-operation id.
      id = R.id.ch_layoutOutOfOperation;
      ChLinearLayout chLayoutOutOfOperation = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutOutOfOperation == null) {
        break missingId;
      }
      id = R.id.ch_iconOutOfOperationState;
      ChImageView chIconOutOfOperationState = ViewBindings.findChildViewById(rootView, id);
      if (chIconOutOfOperationState == null) {
        break missingId;
      }
      // Checked last. If only this text were absent, the twelve earlier lookups would all run and
      // succeed before the error named ch_textOutOfOperationState.
      id = R.id.ch_textOutOfOperationState;
      ChTextView chTextOutOfOperationState = ViewBindings.findChildViewById(rootView, id);
      if (chTextOutOfOperationState == null) {
        break missingId;
      }
      // Reached only after all thirteen lookups succeed. The root must be a ChLinearLayout, or
      // this cast throws ClassCastException.
      return new ChViewManagerWorkingStateBinding((ChLinearLayout) rootView, chLayoutManagerAvatars, chBackgroundManagerWorkingStateFirst, chAvatarManagerWorkingStateFirst, chBackgroundManagerWorkingStateSecond, chAvatarManagerWorkingStateSecond, chBackgroundManagerWorkingStateThird, chAvatarManagerWorkingStateThird, chLayoutInOperation, chIconInOperationState, chTextExpectedResponseDelay, chLayoutOutOfOperation, chIconOutOfOperationState, chTextOutOfOperationState);
    }
    // Converts the failing id into its package:type/entry resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view surfaces here as a NullPointerException carrying that
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
