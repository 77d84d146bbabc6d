/*
 * Binds the bottom-sheet web view layout: a frame root that holds a circular progress indicator
 * and a WebView. inflate creates the layout, may attach it to a parent, and calls bind. bind finds
 * the progress indicator and then the WebView by ID. It builds the binding only when both exist
 * and otherwise throws a NullPointerException naming the one that is missing.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.base.ChCircularProgressIndicator;
import io.channel.plugin.android.view.base.ChFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChDialogBottomsheetWamControllerWebViewBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChCircularProgressIndicator chProgressWamControllerWebView;

  @NonNull
  public final WebView chWebViewWamControllerWebView;

  private ChDialogBottomsheetWamControllerWebViewBinding(@NonNull ChFrameLayout rootView,
      @NonNull ChCircularProgressIndicator chProgressWamControllerWebView,
      @NonNull WebView chWebViewWamControllerWebView) {
    this.rootView = rootView;
    this.chProgressWamControllerWebView = chProgressWamControllerWebView;
    this.chWebViewWamControllerWebView = chWebViewWamControllerWebView;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChDialogBottomsheetWamControllerWebViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChDialogBottomsheetWamControllerWebViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only; the addView below runs only for attachToParent
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_dialog_bottomsheet_wam_controller_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChDialogBottomsheetWamControllerWebViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break skips the return and reaches the throw with id set to the failed lookup's ID; if the
    // indicator is missing, the WebView is never searched.
    missingId: {
      id = R.id.ch_progressWamControllerWebView;
      ChCircularProgressIndicator chProgressWamControllerWebView = ViewBindings.findChildViewById(rootView, id);
      if (chProgressWamControllerWebView == null) {
        break missingId;
      }

      // WebView is the platform class, so any view found under this ID is returned as that type
      // without a custom wrapper.
      id = R.id.ch_webViewWamControllerWebView;
      WebView chWebViewWamControllerWebView = ViewBindings.findChildViewById(rootView, id);
      if (chWebViewWamControllerWebView == null) {
        break missingId;
      }

      // The root is cast after both lookups; a root that is not a ChFrameLayout throws a
      // ClassCastException instead of the missing-view error.
      return new ChDialogBottomsheetWamControllerWebViewBinding((ChFrameLayout) rootView,
          chProgressWamControllerWebView, chWebViewWamControllerWebView);
    }
    // getResourceName converts the stored numeric ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
