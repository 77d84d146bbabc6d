/*
 * Binds the ten required child views of the layout_item_qr layout to typed fields beside its
 * ConstraintLayout root. inflate builds the tree from that layout and passes it to bind, while
 * bind also accepts a tree created elsewhere. bind resolves the views in field order and calls the
 * private constructor only after all are found, so no field of a built binding is null. The first
 * missing view instead stops the lookup with an exception naming its resource.
 */
package kr.co.belsanex.android;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class QrItemBinding implements ViewBinding {
  /**
   * Top of the item; bind casts the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as a plain View, so bind accepts any view with this id without a cast.
   */
  @NonNull
  public final View divView;

  @NonNull
  public final TextView expireDateTextView;

  @NonNull
  public final RelativeLayout orLayout;

  @NonNull
  public final TextView orTextView;

  @NonNull
  public final TextView photoCardTextView;

  @NonNull
  public final TextView printMethodDescTextView;

  @NonNull
  public final TextView printMethodTextView;

  @NonNull
  public final CardView qrCardView;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView revNoTextView;

  /**
   * Private, so only bind creates instances, and only after its null checks.
   */
  private QrItemBinding(@NonNull ConstraintLayout root, @NonNull View divView,
      @NonNull TextView expireDateTextView, @NonNull RelativeLayout orLayout,
      @NonNull TextView orTextView, @NonNull TextView photoCardTextView,
      @NonNull TextView printMethodDescTextView, @NonNull TextView printMethodTextView,
      @NonNull CardView qrCardView, @NonNull ImageView qrCodeImageView,
      @NonNull TextView revNoTextView) {
    this.root = root;
    this.divView = divView;
    this.expireDateTextView = expireDateTextView;
    this.orLayout = orLayout;
    this.orTextView = orTextView;
    this.photoCardTextView = photoCardTextView;
    this.printMethodDescTextView = printMethodDescTextView;
    this.printMethodTextView = printMethodTextView;
    this.qrCardView = qrCardView;
    this.qrCodeImageView = qrCodeImageView;
    this.revNoTextView = revNoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Same as inflating with no parent and no attachment; the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static QrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's own root, which bind must receive; a
    // given parent still provides layout parameters.
    View root = inflater.inflate(R.layout.layout_item_qr, parent, false);
    // Adding happens only on request and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrItemBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a lookup fails it still names that view for the error
    // below.
    int id;
    missingId: {
      id = R.id.divView;
      View divView = ViewBindings.findChildViewById(rootView, id);
      if (divView == null) {
        break missingId;
      }

      id = R.id.expireDateTextView;
      // Casts run before the null check, so a view of the wrong class with this id throws
      // ClassCastException instead of the missing-view error.
      TextView expireDateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expireDateTextView == null) {
        break missingId;
      }

      id = R.id.orLayout;
      RelativeLayout orLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (orLayout == null) {
        break missingId;
      }

      id = R.id.orTextView;
      TextView orTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orTextView == null) {
        break missingId;
      }

      id = R.id.photoCardTextView;
      TextView photoCardTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (photoCardTextView == null) {
        break missingId;
      }

      id = R.id.printMethodDescTextView;
      TextView printMethodDescTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (printMethodDescTextView == null) {
        break missingId;
      }

      id = R.id.printMethodTextView;
      TextView printMethodTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (printMethodTextView == null) {
        break missingId;
      }

      id = R.id.qrCardView;
      CardView qrCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (qrCardView == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.revNoTextView;
      TextView revNoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (revNoTextView == null) {
        break missingId;
      }

      // Reached only if all ten lookups found a view.
      return new QrItemBinding((ConstraintLayout) rootView, divView, expireDateTextView, orLayout,
          orTextView, photoCardTextView, printMethodDescTextView, printMethodTextView, qrCardView,
          qrCodeImageView, revNoTextView);
    }
    // For example, if qrCodeImageView is absent, the message ends with that view's resource name
    // rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
