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

import w3.b_2;
import w3.c_2;

/**
 * Binds layout_item_qr. All ten child views are required, and the constructor is private, so bind
 * or inflate are the only entry points.
 */
public final class QrItemBinding implements b_2 {
  @NonNull
  private final ConstraintLayout root;

  /**
   * divView is a plain View here. The same field name in MyPhotoCardItemBinding is an ImageView,
   * so the two are not interchangeable.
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

  @NonNull
  public static QrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the parent's layout params without attaching the view yet. It is
    // attached below only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so the error path always reports the ID of the view that was not
    // found.
    missingId: {
      id = R.ViewIds.divView;
      // No cast is needed because divView accepts any View.
      View divView = c_2.a(rootView, id);
      if (divView == null) {
        break missingId;
      }

      id = R.ViewIds.expireDateTextView;
      TextView expireDateTextView = (TextView) c_2.a(rootView, id);
      if (expireDateTextView == null) {
        break missingId;
      }

      id = R.ViewIds.orLayout;
      RelativeLayout orLayout = (RelativeLayout) c_2.a(rootView, id);
      if (orLayout == null) {
        break missingId;
      }

      id = R.ViewIds.orTextView;
      TextView orTextView = (TextView) c_2.a(rootView, id);
      if (orTextView == null) {
        break missingId;
      }

      id = R.ViewIds.photoCardTextView;
      TextView photoCardTextView = (TextView) c_2.a(rootView, id);
      if (photoCardTextView == null) {
        break missingId;
      }

      id = R.ViewIds.printMethodDescTextView;
      TextView printMethodDescTextView = (TextView) c_2.a(rootView, id);
      if (printMethodDescTextView == null) {
        break missingId;
      }

      id = R.ViewIds.printMethodTextView;
      TextView printMethodTextView = (TextView) c_2.a(rootView, id);
      if (printMethodTextView == null) {
        break missingId;
      }

      id = R.ViewIds.qrCardView;
      // qrCardView must be a CardView in the layout. A different type passes the null check and
      // then throws ClassCastException here.
      CardView qrCardView = (CardView) c_2.a(rootView, id);
      if (qrCardView == null) {
        break missingId;
      }

      id = R.ViewIds.qrCodeImageView;
      ImageView qrCodeImageView = (ImageView) c_2.a(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.ViewIds.revNoTextView;
      TextView revNoTextView = (TextView) c_2.a(rootView, id);
      if (revNoTextView == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The root cast assumes a ConstraintLayout top
      // element.
      return new QrItemBinding((ConstraintLayout) rootView, divView, expireDateTextView, orLayout,
          orTextView, photoCardTextView, printMethodDescTextView, printMethodTextView, qrCardView,
          qrCodeImageView, revNoTextView);
    }
    // Only the first missing ID is named. Fixing it may reveal further missing IDs on the next
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
