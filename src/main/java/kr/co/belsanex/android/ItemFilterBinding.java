/*
 * Holds typed references to one TextView and two ImageViews inside a ConstraintLayout list item,
 * exposed as final fields. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up each required child by id in a fixed order and throws a NullPointerException carrying
 * the resource name of the first child it cannot find.
 */
package kr.co.belsanex.android;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.belsanex.android.torsalor.R;

/**
 * A view Binding object can inflate XML layout resources and provide type-safe references to its views.
 */
public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterNameTextView;

  @NonNull
  public final ImageView selectedImageView;

  @NonNull
  public final ImageView thumbnailImageView;

  private ItemFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterNameTextView, @NonNull ImageView selectedImageView,
      @NonNull ImageView thumbnailImageView) {
    this.rootView = rootView;
    this.filterNameTextView = filterNameTextView;
    this.selectedImageView = selectedImageView;
    this.thumbnailImageView = thumbnailImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item's own root rather than the
    // parent. When attachToParent is true the view is added by hand below, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before the null check, so a break leaves id holding the first
    // missing child for the error message.
    missingId: {
      id = R.id.filterNameTextView;
      TextView filterNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterNameTextView == null) {
        break missingId;
      }

      id = R.id.selectedImageView;
      ImageView selectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageView == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemFilterBinding((ConstraintLayout) rootView, filterNameTextView,
          selectedImageView, thumbnailImageView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
