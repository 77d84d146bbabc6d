/*
 * Wraps the layout_item_promotion layout, whose only required child is the promotion image,
 * together with its ConstraintLayout root. inflate builds the tree and hands it to bind, and bind
 * either finds the image view or throws with its resource name.
 */
package kr.co.belsanex.android;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.belsanex.android.torsalor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromotionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView promotionImageView;

  private PromotionItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView promotionImageView) {
    this.root = root;
    this.promotionImageView = promotionImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root for bind; with attachToParent
    // true, the root is added to the parent afterwards, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_item_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.promotionImageView;
      ImageView promotionImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (promotionImageView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a tree with another root type fails with
      // ClassCastException.
      return new PromotionItemBinding((ConstraintLayout) rootView, promotionImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
