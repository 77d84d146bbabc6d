/*
 * Gives typed access to the four required child views of the layout_item_pose layout and to its
 * ConstraintLayout root. inflate creates the tree from that layout and passes it to bind, which
 * can also take a tree built elsewhere. bind builds the binding only when all four views exist and
 * otherwise throws with the missing view's resource name.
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

public final class PoseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * bind casts the view with this id to ImageView, so the layout element must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView downProgressBar;

  @NonNull
  public final ImageView downloadImageView;

  /**
   * Kept as a plain View, so bind does no cast for it and accepts any view type with this id.
   */
  @NonNull
  public final View poseFocusView;

  @NonNull
  public final ImageView poseImageView;

  private PoseItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView downProgressBar,
      @NonNull ImageView downloadImageView, @NonNull View poseFocusView,
      @NonNull ImageView poseImageView) {
    this.root = root;
    this.downProgressBar = downProgressBar;
    this.downloadImageView = downloadImageView;
    this.poseFocusView = poseFocusView;
    this.poseImageView = poseImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PoseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which bind needs; attaching,
    // if requested, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_pose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoseItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id set to that view, which the code after the block
    // reports.
    missingId: {
      id = R.id.downProgressBar;
      ImageView downProgressBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downProgressBar == null) {
        break missingId;
      }

      id = R.id.downloadImageView;
      ImageView downloadImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadImageView == null) {
        break missingId;
      }

      id = R.id.poseFocusView;
      View poseFocusView = ViewBindings.findChildViewById(rootView, id);
      if (poseFocusView == null) {
        break missingId;
      }

      id = R.id.poseImageView;
      ImageView poseImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (poseImageView == null) {
        break missingId;
      }

      return new PoseItemBinding((ConstraintLayout) rootView, downProgressBar, downloadImageView,
          poseFocusView, poseImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
