/*
 * Binds the item_movie_card layout with plain view binding, which has no variables and no rebind
 * cycle. inflate always inflates with attachToParent false, adds the root to parent itself when
 * asked, and then calls bind. bind looks up each required child by id and wraps the FrameLayout
 * root, the card, the image and the vote-count text in one holder whose fields never change.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsalor.mop.R;

public final class ItemMovieCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardBackground;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView movieImage;

  @NonNull
  public final TextView voteCountText;

  private ItemMovieCardBinding(@NonNull FrameLayout rootView, @NonNull CardView cardBackground,
      @NonNull FrameLayout container, @NonNull ImageView movieImage,
      @NonNull TextView voteCountText) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.container = container;
    this.movieImage = movieImage;
    this.voteCountText = voteCountText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params of the parent's type even though the
    // view is not attached yet.
    View root = inflater.inflate(R.layout.item_movie_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieCardBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The labeled block lets any failed lookup jump to the shared error path with id still naming
    // the view that was sought. For example, if movie_image is absent, id is R.id.movie_image and
    // the exception message ends with that resource's name.
    missingId: {
      id = R.id.card_background;
      CardView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      // The root itself serves as container, so it must be a FrameLayout or this cast throws
      // ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.movie_image;
      ImageView movieImage = ViewBindings.findChildViewById(rootView, id);
      if (movieImage == null) {
        break missingId;
      }

      id = R.id.vote_count_text;
      TextView voteCountText = ViewBindings.findChildViewById(rootView, id);
      if (voteCountText == null) {
        break missingId;
      }

      return new ItemMovieCardBinding((FrameLayout) rootView, cardBackground, container,
          movieImage, voteCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
