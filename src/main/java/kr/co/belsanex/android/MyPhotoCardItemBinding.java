/*
 * Binds the thirteen required child views of the layout_item_my_photo_card layout to typed fields
 * next to its ConstraintLayout root. inflate builds the view tree from that layout and hands it to
 * bind, or a caller passes an existing tree to bind. bind resolves the views in declaration order
 * and constructs the binding only after all are found, so a constructed binding never holds a null
 * field. The first absent view instead raises an exception naming its resource.
 */
package kr.co.belsanex.android;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.belsanex.android.torsalor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyPhotoCardItemBinding implements ViewBinding {
  /**
   * Root of the item; bind casts whatever view it receives to ConstraintLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageView divView;

  @NonNull
  public final ConstraintLayout expireDateLayout;

  @NonNull
  public final ImageButton flipButton;

  @NonNull
  public final ImageView nextImageView;

  @NonNull
  public final ImageView photoCardImageView;

  @NonNull
  public final TextView printExpireDateTextView;

  @NonNull
  public final TextView printedDateTextView;

  @NonNull
  public final TextView promotionEndTextView;

  @NonNull
  public final TextView revNoTextView;

  /**
   * Declared and cast as a TextView, not a button class, so the layout element with this id must
   * be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView shareButton;

  /**
   * Private: instances come only from bind, which passes every view after checking that it is
   * non-null.
   */
  private MyPhotoCardItemBinding(@NonNull ConstraintLayout root, @NonNull CardView cardView2,
      @NonNull RelativeLayout contentLayout, @NonNull ImageButton deleteButton,
      @NonNull ImageView divView, @NonNull ConstraintLayout expireDateLayout,
      @NonNull ImageButton flipButton, @NonNull ImageView nextImageView,
      @NonNull ImageView photoCardImageView, @NonNull TextView printExpireDateTextView,
      @NonNull TextView printedDateTextView, @NonNull TextView promotionEndTextView,
      @NonNull TextView revNoTextView, @NonNull TextView shareButton) {
    this.root = root;
    this.cardView2 = cardView2;
    this.contentLayout = contentLayout;
    this.deleteButton = deleteButton;
    this.divView = divView;
    this.expireDateLayout = expireDateLayout;
    this.flipButton = flipButton;
    this.nextImageView = nextImageView;
    this.photoCardImageView = photoCardImageView;
    this.printExpireDateTextView = printExpireDateTextView;
    this.printedDateTextView = printedDateTextView;
    this.promotionEndTextView = promotionEndTextView;
    this.revNoTextView = revNoTextView;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static MyPhotoCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPhotoCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item's own root; when a parent is
    // given, it still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.layout_item_my_photo_card, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPhotoCardItemBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so after a break it names the one that
    // was missing.
    int id;
    // Every failed lookup breaks out of this block; falling out of it means some required view was
    // absent.
    missingId: {
      id = R.id.cardView2;
      // The cast happens before the null check, so a view of the wrong type throws
      // ClassCastException here rather than the missing-view error.
      CardView cardView2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageButton deleteButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.divView;
      ImageView divView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (divView == null) {
        break missingId;
      }

      id = R.id.expireDateLayout;
      ConstraintLayout expireDateLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (expireDateLayout == null) {
        break missingId;
      }

      id = R.id.flipButton;
      ImageButton flipButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (flipButton == null) {
        break missingId;
      }

      id = R.id.nextImageView;
      ImageView nextImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextImageView == null) {
        break missingId;
      }

      id = R.id.photoCardImageView;
      ImageView photoCardImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoCardImageView == null) {
        break missingId;
      }

      id = R.id.printExpireDateTextView;
      TextView printExpireDateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (printExpireDateTextView == null) {
        break missingId;
      }

      id = R.id.printedDateTextView;
      TextView printedDateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (printedDateTextView == null) {
        break missingId;
      }

      id = R.id.promotionEndTextView;
      TextView promotionEndTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promotionEndTextView == null) {
        break missingId;
      }

      id = R.id.revNoTextView;
      TextView revNoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (revNoTextView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      TextView shareButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast can still throw if the
      // root is not a ConstraintLayout.
      return new MyPhotoCardItemBinding((ConstraintLayout) rootView, cardView2, contentLayout,
          deleteButton, divView, expireDateLayout, flipButton, nextImageView, photoCardImageView,
          printExpireDateTextView, printedDateTextView, promotionEndTextView, revNoTextView,
          shareButton);
    }
    // Builds the message from the resource name of the missing view; for example, an absent
    // shareButton is reported by its full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
