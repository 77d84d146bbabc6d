/*
 * Binds the view tree of R.layout.ch_plugin_chat_command_input to typed fields: a ChFrameLayout
 * root plus six required descendants, namely a BlurView, a ChImageView, a FlexboxLayout, a
 * ChIconButton, a ChCardView and a ChCircularProgressIndicator. Inflation leads into bind, which
 * looks the six ids up one after another and returns a binding only when all are present. A
 * missing view stops the lookups at that id and raises NullPointerException carrying its resource
 * name, so later ids are never searched.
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
import com.google.android.flexbox.FlexboxLayout;
import io.channel.libs.blurview.BlurView;
import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChCircularProgressIndicator;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.button.ChIconButton;

/**
 * View binding of ch_plugin_chat_command_input.
 */
public final class ChPluginChatCommandInputBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given view to ChFrameLayout, so
   * a layout with a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final BlurView chLayoutChatInputBackground;

  @NonNull
  public final ChImageView chButtonChatCommandInputCancel;

  @NonNull
  public final FlexboxLayout chFlexLayoutChatCommandItems;

  @NonNull
  public final ChIconButton chButtonChatCommandInputExecute;

  /**
   * Found by its own id, separately from chProgressChatCommandInputExecute. Each lookup searches
   * the whole subtree under the root, so how the two are nested in the layout does not matter.
   */
  @NonNull
  public final ChCardView chProgressChatCommandInputExecuteLayout;

  @NonNull
  public final ChCircularProgressIndicator chProgressChatCommandInputExecute;

  private ChPluginChatCommandInputBinding(@NonNull ChFrameLayout rootView, @NonNull BlurView chLayoutChatInputBackground, @NonNull ChImageView chButtonChatCommandInputCancel, @NonNull FlexboxLayout chFlexLayoutChatCommandItems, @NonNull ChIconButton chButtonChatCommandInputExecute, @NonNull ChCardView chProgressChatCommandInputExecuteLayout, @NonNull ChCircularProgressIndicator chProgressChatCommandInputExecute) {
    this.rootView = rootView;
    this.chLayoutChatInputBackground = chLayoutChatInputBackground;
    this.chButtonChatCommandInputCancel = chButtonChatCommandInputCancel;
    this.chFlexLayoutChatCommandItems = chFlexLayoutChatCommandItems;
    this.chButtonChatCommandInputExecute = chButtonChatCommandInputExecute;
    this.chProgressChatCommandInputExecuteLayout = chProgressChatCommandInputExecuteLayout;
    this.chProgressChatCommandInputExecute = chProgressChatCommandInputExecute;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching, so the returned root is detached until
   * the caller adds it.
   */
  @NonNull
  public static ChPluginChatCommandInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginChatCommandInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is never asked to attach, so it returns the layout's own root, which bind
    // needs. A given parent only supplies layout params, and attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.ch_plugin_chat_command_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching was requested, the view is already in parent by the time bind runs, so a bind
    // failure leaves it attached.
    return bind(root);
  }

  @NonNull
  public static ChPluginChatCommandInputBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the id that was not found. For example,
    // if the first three views exist but ch_buttonChatCommandInputExecute does not, the exception
    // names that id.
    missingId: {
      id = R.id.ch_layoutChatInputBackground;
      BlurView chLayoutChatInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutChatInputBackground == null) {
        break missingId;
      }
      id = R.id.ch_buttonChatCommandInputCancel;
      ChImageView chButtonChatCommandInputCancel = ViewBindings.findChildViewById(rootView, id);
      if (chButtonChatCommandInputCancel == null) {
        break missingId;
      }
      id = R.id.ch_flexLayoutChatCommandItems;
      FlexboxLayout chFlexLayoutChatCommandItems = ViewBindings.findChildViewById(rootView, id);
      if (chFlexLayoutChatCommandItems == null) {
        break missingId;
      }
      id = R.id.ch_buttonChatCommandInputExecute;
      ChIconButton chButtonChatCommandInputExecute = ViewBindings.findChildViewById(rootView, id);
      if (chButtonChatCommandInputExecute == null) {
        break missingId;
      }
      id = R.id.ch_progressChatCommandInputExecuteLayout;
      ChCardView chProgressChatCommandInputExecuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (chProgressChatCommandInputExecuteLayout == null) {
        break missingId;
      }
      id = R.id.ch_progressChatCommandInputExecute;
      ChCircularProgressIndicator chProgressChatCommandInputExecute = ViewBindings.findChildViewById(rootView, id);
      if (chProgressChatCommandInputExecute == null) {
        break missingId;
      }
      // Reached only when all six lookups returned non-null views.
      return new ChPluginChatCommandInputBinding((ChFrameLayout) rootView, chLayoutChatInputBackground, chButtonChatCommandInputCancel, chFlexLayoutChatCommandItems, chButtonChatCommandInputExecute, chProgressChatCommandInputExecuteLayout, chProgressChatCommandInputExecute);
    }
    // Resolves the numeric id to its resource name for the message; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
