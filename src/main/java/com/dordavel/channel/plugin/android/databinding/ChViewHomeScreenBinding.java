/*
 * Binds the ch_view_home_screen layout, whose root must be a ChFrameLayout, to twelve typed child
 * references. inflate loads the layout and passes its root to bind. bind checks the twelve ids one
 * after another and builds the binding only if every lookup returns a view. Otherwise it throws
 * and names the first absent id. The fields are final and filled once by the private constructor,
 * so holders can read them without null checks for the life of the binding.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dordavel.channel.plugin.android.R;
import io.channel.plugin.android.feature.lounge.screens.home.view.AppWidgetsView;
import io.channel.plugin.android.feature.lounge.screens.home.view.BrandCoverImageView;
import io.channel.plugin.android.feature.lounge.screens.home.view.IntegratedMessengersCardView;
import io.channel.plugin.android.feature.lounge.screens.home.view.MainChatCardView;
import io.channel.plugin.android.feature.lounge.screens.home.view.WelcomeChatCardView;
import io.channel.plugin.android.feature.lounge.screens.home.view.instagram.LoungeInstagramView;
import io.channel.plugin.android.feature.lounge.screens.home.view.stack.CardStackView;
import io.channel.plugin.android.view.ChLoadingBox;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.button.CancelButton;

/**
 * View binding of ch_view_home_screen.
 */
public final class ChViewHomeScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is produced by casting the view given to
   * bind, so that view must really be a ChFrameLayout.
   */
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final BrandCoverImageView chViewHomeScreenBrandCoverImage;

  /**
   * This field and chButtonHomeScreenErrorClose share a type but have separate ids and separate
   * lookups, so the layout must contain both buttons.
   */
  @NonNull
  public final CancelButton chButtonHomeScreenClose;

  /**
   * This box and chLoadingBoxHomeScreenMediaInstagram are two distinct required views. Having one
   * of them does not satisfy the check for the other.
   */
  @NonNull
  public final ChLoadingBox chLoadingBoxHomeScreen;

  @NonNull
  public final NestedScrollView chScrollHomeScreen;

  @NonNull
  public final MainChatCardView chCardHomeScreenMainChatCard;

  @NonNull
  public final WelcomeChatCardView chCardHomeScreenWelcomeChatCard;

  @NonNull
  public final CardStackView chStackHomeScreenUnreadChats;

  @NonNull
  public final IntegratedMessengersCardView chCardHomeScreenIntegratedMessengers;

  @NonNull
  public final AppWidgetsView chCardHomeScreenAppWidgets;

  @NonNull
  public final ChLoadingBox chLoadingBoxHomeScreenMediaInstagram;

  @NonNull
  public final LoungeInstagramView chViewHomeScreenInstagram;

  @NonNull
  public final CancelButton chButtonHomeScreenErrorClose;

  /**
   * Assigns the twelve views and the root as received, with no checks. Only bind calls it, after
   * every view has been found.
   */
  private ChViewHomeScreenBinding(@NonNull ChFrameLayout rootView, @NonNull BrandCoverImageView chViewHomeScreenBrandCoverImage, @NonNull CancelButton chButtonHomeScreenClose, @NonNull ChLoadingBox chLoadingBoxHomeScreen, @NonNull NestedScrollView chScrollHomeScreen, @NonNull MainChatCardView chCardHomeScreenMainChatCard, @NonNull WelcomeChatCardView chCardHomeScreenWelcomeChatCard, @NonNull CardStackView chStackHomeScreenUnreadChats, @NonNull IntegratedMessengersCardView chCardHomeScreenIntegratedMessengers, @NonNull AppWidgetsView chCardHomeScreenAppWidgets, @NonNull ChLoadingBox chLoadingBoxHomeScreenMediaInstagram, @NonNull LoungeInstagramView chViewHomeScreenInstagram, @NonNull CancelButton chButtonHomeScreenErrorClose) {
    this.rootView = rootView;
    this.chViewHomeScreenBrandCoverImage = chViewHomeScreenBrandCoverImage;
    this.chButtonHomeScreenClose = chButtonHomeScreenClose;
    this.chLoadingBoxHomeScreen = chLoadingBoxHomeScreen;
    this.chScrollHomeScreen = chScrollHomeScreen;
    this.chCardHomeScreenMainChatCard = chCardHomeScreenMainChatCard;
    this.chCardHomeScreenWelcomeChatCard = chCardHomeScreenWelcomeChatCard;
    this.chStackHomeScreenUnreadChats = chStackHomeScreenUnreadChats;
    this.chCardHomeScreenIntegratedMessengers = chCardHomeScreenIntegratedMessengers;
    this.chCardHomeScreenAppWidgets = chCardHomeScreenAppWidgets;
    this.chLoadingBoxHomeScreenMediaInstagram = chLoadingBoxHomeScreenMediaInstagram;
    this.chViewHomeScreenInstagram = chViewHomeScreenInstagram;
    this.chButtonHomeScreenErrorClose = chButtonHomeScreenErrorClose;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent and without attaching. The returned root carries no
   * parent-derived layout params until it is added somewhere.
   */
  @NonNull
  public static ChViewHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. The false flag keeps the
    // inflater from attaching it, so the attach step below is the only place that can add it.
    View root = inflater.inflate(R.layout.ch_view_home_screen, parent, false);
    // If this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children include all twelve ids. It fails with NullPointerException on
   * the first missing one, or with ClassCastException if a view or the root has an unexpected
   * class.
   */
  @NonNull
  public static ChViewHomeScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks to the error path after this block. The return inside it is
    // reached only on full success.
    missingId: {
      id = R.id.ch_viewHomeScreenBrandCoverImage;
      BrandCoverImageView chViewHomeScreenBrandCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (chViewHomeScreenBrandCoverImage == null) {
        break missingId;
      }
      // id is reassigned before each lookup, so at any break it holds exactly the view that was
      // not found.
      id = R.id.ch_buttonHomeScreenClose;
      CancelButton chButtonHomeScreenClose = ViewBindings.findChildViewById(rootView, id);
      if (chButtonHomeScreenClose == null) {
        break missingId;
      }
      id = R.id.ch_loadingBoxHomeScreen;
      ChLoadingBox chLoadingBoxHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (chLoadingBoxHomeScreen == null) {
        break missingId;
      }
      id = R.id.ch_scrollHomeScreen;
      // The lookup result is cast on assignment. A view with this id that is not a
      // NestedScrollView throws ClassCastException instead of the missing-view error.
      NestedScrollView chScrollHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (chScrollHomeScreen == null) {
        break missingId;
      }
      id = R.id.ch_cardHomeScreenMainChatCard;
      MainChatCardView chCardHomeScreenMainChatCard = ViewBindings.findChildViewById(rootView, id);
      if (chCardHomeScreenMainChatCard == null) {
        break missingId;
      }
      id = R.id.ch_cardHomeScreenWelcomeChatCard;
      WelcomeChatCardView chCardHomeScreenWelcomeChatCard = ViewBindings.findChildViewById(rootView, id);
      if (chCardHomeScreenWelcomeChatCard == null) {
        break missingId;
      }
      id = R.id.ch_stackHomeScreenUnreadChats;
      CardStackView chStackHomeScreenUnreadChats = ViewBindings.findChildViewById(rootView, id);
      if (chStackHomeScreenUnreadChats == null) {
        break missingId;
      }
      id = R.id.ch_cardHomeScreenIntegratedMessengers;
      IntegratedMessengersCardView chCardHomeScreenIntegratedMessengers = ViewBindings.findChildViewById(rootView, id);
      if (chCardHomeScreenIntegratedMessengers == null) {
        break missingId;
      }
      id = R.id.ch_cardHomeScreenAppWidgets;
      AppWidgetsView chCardHomeScreenAppWidgets = ViewBindings.findChildViewById(rootView, id);
      if (chCardHomeScreenAppWidgets == null) {
        break missingId;
      }
      id = R.id.ch_loadingBoxHomeScreenMediaInstagram;
      ChLoadingBox chLoadingBoxHomeScreenMediaInstagram = ViewBindings.findChildViewById(rootView, id);
      if (chLoadingBoxHomeScreenMediaInstagram == null) {
        break missingId;
      }
      id = R.id.ch_viewHomeScreenInstagram;
      LoungeInstagramView chViewHomeScreenInstagram = ViewBindings.findChildViewById(rootView, id);
      if (chViewHomeScreenInstagram == null) {
        break missingId;
      }
      // Checked last. If only this button were missing, all eleven earlier lookups would run first
      // and the error would then name ch_buttonHomeScreenErrorClose.
      id = R.id.ch_buttonHomeScreenErrorClose;
      CancelButton chButtonHomeScreenErrorClose = ViewBindings.findChildViewById(rootView, id);
      if (chButtonHomeScreenErrorClose == null) {
        break missingId;
      }
      // All twelve lookups succeeded to get here. The root is cast to ChFrameLayout as the final
      // step.
      return new ChViewHomeScreenBinding((ChFrameLayout) rootView, chViewHomeScreenBrandCoverImage, chButtonHomeScreenClose, chLoadingBoxHomeScreen, chScrollHomeScreen, chCardHomeScreenMainChatCard, chCardHomeScreenWelcomeChatCard, chStackHomeScreenUnreadChats, chCardHomeScreenIntegratedMessengers, chCardHomeScreenAppWidgets, chLoadingBoxHomeScreenMediaInstagram, chViewHomeScreenInstagram, chButtonHomeScreenErrorClose);
    }
    // Resolves the failing id to its package:type/entry name, so the exception identifies the view
    // by its layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding surfaces here as a NullPointerException naming the
    // first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
