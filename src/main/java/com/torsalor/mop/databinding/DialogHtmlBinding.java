/*
 * Binds the dialog_html layout, whose RelativeLayout root holds a confirm button, a WebView, a
 * title layout with its text, and a line view. Both inflate overloads end in bind. bind looks up
 * each required child by id in a fixed order and fails on the first one that is absent. The object
 * it returns only holds references and never reassigns them.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsalor.mop.R;

public final class DialogHtmlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final WebView htmlView;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView txtTitle;

  private DialogHtmlBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnConfirm,
      @NonNull WebView htmlView, @NonNull RelativeLayout layoutTitle, @NonNull View line,
      @NonNull RelativeLayout container, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.htmlView = htmlView;
    this.layoutTitle = layoutTitle;
    this.line = line;
    this.container = container;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the new root rather than parent. Attaching is then
    // done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHtmlBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that succeeds falls through to the next one. A break skips the constructor and
    // reaches the throw with id still holding the id of the failed lookup. For example, if
    // btnConfirm and htmlView exist but layoutTitle does not, id equals R.id.layoutTitle and the
    // exception names that resource.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.htmlView;
      WebView htmlView = ViewBindings.findChildViewById(rootView, id);
      if (htmlView == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // container is not looked up, because findChildViewById searches only below the root. The
      // root is reused instead, so rootView and container are the same object.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogHtmlBinding((RelativeLayout) rootView, btnConfirm, htmlView, layoutTitle,
          line, container, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
