/*
 * Holds typed references to a CardView, an ImageView, a LinearLayout and a TextView inside a
 * ConstraintLayout image item. The inflate overloads inflate that layout and pass its root to
 * bind. bind finds the four required children in a fixed order and throws a NullPointerException
 * naming the first missing one, so a partly built binding is never returned.
 */
package kr.co.belsanex.android;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.belsanex.android.torsalor.R;

/**
 * A view Binding object can inflate XML layout resources and provide type-safe references to its views.
 */
public final class TicketBackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout randomBackTextLayout;

  @NonNull
  public final TextView randomBackTextView;

  private TicketBackItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull LinearLayout randomBackTextLayout,
      @NonNull TextView randomBackTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.randomBackTextLayout = randomBackTextLayout;
    this.randomBackTextView = randomBackTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketBackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketBackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. When attachToParent is true, parent is required
    // and receives the view afterwards.
    View root = inflater.inflate(R.layout.layout_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketBackItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order card, image, text layout, then text view. The first null ends the
    // block with id still set to that child's id.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.randomBackTextLayout;
      LinearLayout randomBackTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (randomBackTextLayout == null) {
        break missingId;
      }

      id = R.id.randomBackTextView;
      TextView randomBackTextView = ViewBindings.findChildViewById(rootView, id);
      if (randomBackTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new TicketBackItemBinding((ConstraintLayout) rootView, cardView, imageView,
          randomBackTextLayout, randomBackTextView);
    }
    // Reached only after a break. getResourceName turns the missing id into a readable
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
