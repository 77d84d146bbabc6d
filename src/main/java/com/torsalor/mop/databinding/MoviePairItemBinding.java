/*
 * Holds the views of a movie pair row: a LinearLayout root, a pick image, and two card views
 * wrapped as nested ItemMovieCardBinding objects. Inflating builds the tree and passes it to bind.
 * bind looks up each child by id and wraps both card views, so callers reach card contents through
 * the nested bindings. A missing child stops construction with an exception naming its id.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsalor.mop.R;

public final class MoviePairItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemMovieCardBinding bottomMovieCard;

  @NonNull
  public final ImageView pickImage;

  @NonNull
  public final ItemMovieCardBinding topMovieCard;

  private MoviePairItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final ItemMovieCardBinding bottomMovieCard, @NonNull final ImageView pickImage,
      @NonNull final ItemMovieCardBinding topMovieCard) {
    this.rootView = rootView;
    this.bottomMovieCard = bottomMovieCard;
    this.pickImage = pickImage;
    this.topMovieCard = topMovieCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoviePairItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoviePairItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches the view itself. With attachToParent true, parent must be
    // non-null for addView.
    final View root = inflater.inflate(R.layout.item_movie_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoviePairItemBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // id is set before each lookup, so a break leaves it naming the child that was absent.
    missingId: {
      id = R.id.bottomMovieCard;
      final View bottomMovieCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomMovieCard == null) {
        break missingId;
      }
      // The card view found by id is wrapped as its own binding before the pick_image lookup runs.
      final ItemMovieCardBinding bottomMovieCardBinding = ItemMovieCardBinding.bind(bottomMovieCard);

      id = R.id.pick_image;
      final ImageView pickImage = ViewBindings.findChildViewById(rootView, id);
      if (pickImage == null) {
        break missingId;
      }

      id = R.id.topMovieCard;
      final View topMovieCard = ViewBindings.findChildViewById(rootView, id);
      if (topMovieCard == null) {
        break missingId;
      }
      // Both cards use the same nested binding type, so their inner views share the same ids.
      final ItemMovieCardBinding topMovieCardBinding = ItemMovieCardBinding.bind(topMovieCard);

      // The root must be a LinearLayout for this cast. The arguments run bottom card, pick image,
      // then top card.
      return new MoviePairItemBinding((LinearLayout) rootView, bottomMovieCardBinding, pickImage,
          topMovieCardBinding);
    }
    // For an absent pick_image, the message ends in com.torsalor.mop:id/pick_image.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
