/*
 * Holds typed references to an ImageView and a plain View inside a ConstraintLayout category item.
 * Both inflate overloads inflate that layout and pass its root to bind. bind resolves each child
 * by id in turn and throws a NullPointerException naming the first one that is absent.
 */
package kr.co.belsanex.android;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.belsanex.android.torsalor.R;

/**
 * A view Binding object can inflate XML layout resources and provide type-safe references to its views.
 */
public final class TemplateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final View underLineFocusView;

  private TemplateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryImageView, @NonNull View underLineFocusView) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.underLineFocusView = underLineFocusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. When attachToParent is true it is added to
    // parent by hand, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.layout_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateItemBinding bind(@NonNull View rootView) {
    int id;
    // The id of the child being looked up is stored before each check, so after a break it names
    // the view that was not found.
    missingId: {
      id = R.id.categoryImageView;
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.underLineFocusView;
      View underLineFocusView = ViewBindings.findChildViewById(rootView, id);
      if (underLineFocusView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TemplateItemBinding((ConstraintLayout) rootView, categoryImageView,
          underLineFocusView);
    }
    // Only a break leads here, and the message shows the full resource name rather than the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
