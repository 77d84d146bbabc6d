/*
 * Gives typed access to the views of the layout dialog_image: a RelativeLayout root, a confirm
 * button, an image, a title container, a title text and a view named line. Both inflate overloads
 * end in bind. bind finds each child by id, stops at the first one that is absent and throws with
 * that id's resource name; otherwise it builds the instance in one constructor call. The root is
 * exposed twice, through getRoot and the field main, which hold the same object.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.torsalor.mop.R;

public final class DialogImageBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Same object as main: bind casts the given root view to RelativeLayout for both, so a root of
   * another class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView txtTitle;

  private DialogImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ImageView imgView,
      @NonNull RelativeLayout layoutTitle, @NonNull View line, @NonNull RelativeLayout main,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgView = imgView;
    this.layoutTitle = layoutTitle;
    this.line = line;
    this.main = main;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    // Attaching needs a non-null parent: if attachToParent is true and parent is null, addView
    // throws NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one not found is reported by its id.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, while id
    // still holds the id being searched.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root itself serves as main, so no lookup can fail for it.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogImageBinding((RelativeLayout) rootView, btnConfirm, imgView, layoutTitle,
          line, main, txtTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
