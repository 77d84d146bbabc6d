/*
 * Binds the views of the layout_item_movie layout to typed fields, so callers reach them without
 * repeated lookups. inflate builds the view tree and passes it to bind, or a caller hands an
 * existing tree straight to bind. bind looks up all seven required child views in a fixed order
 * and builds the binding only when every one is found; the first missing one stops the lookup with
 * an exception naming its resource.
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

import kr.co.belsanex.android.torsalor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MovieItemBinding implements ViewBinding {
  /**
   * Top-level view of the item; bind casts the root it is given to ConstraintLayout, so any other
   * root type fails there.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView cinemaNameTextView;

  @NonNull
  public final TextView engTitleTextView;

  @NonNull
  public final TextView expireDateTextView;

  @NonNull
  public final ImageView posterImageView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView viewCountTextView;

  private MovieItemBinding(@NonNull ConstraintLayout root, @NonNull TextView cinemaNameTextView,
      @NonNull TextView engTitleTextView, @NonNull TextView expireDateTextView,
      @NonNull ImageView posterImageView, @NonNull TextView textView2,
      @NonNull TextView titleTextView, @NonNull TextView viewCountTextView) {
    this.root = root;
    this.cinemaNameTextView = cinemaNameTextView;
    this.engTitleTextView = engTitleTextView;
    this.expireDateTextView = expireDateTextView;
    this.posterImageView = posterImageView;
    this.textView2 = textView2;
    this.titleTextView = titleTextView;
    this.viewCountTextView = viewCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the new root takes no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static MovieItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters; attaching stays false
    // here and is done by hand below, so bind receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.layout_item_movie, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the code after it, with id still holding the
    // resource that was not found.
    missingId: {
      id = R.id.cinemaNameTextView;
      TextView cinemaNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cinemaNameTextView == null) {
        break missingId;
      }

      id = R.id.engTitleTextView;
      TextView engTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (engTitleTextView == null) {
        break missingId;
      }

      id = R.id.expireDateTextView;
      TextView expireDateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expireDateTextView == null) {
        break missingId;
      }

      id = R.id.posterImageView;
      ImageView posterImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (posterImageView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.viewCountTextView;
      TextView viewCountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewCountTextView == null) {
        break missingId;
      }

      return new MovieItemBinding((ConstraintLayout) rootView, cinemaNameTextView, engTitleTextView,
          expireDateTextView, posterImageView, textView2, titleTextView, viewCountTextView);
    }
    // Turns the id of the first missing view into its resource name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
