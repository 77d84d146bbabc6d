/*
 * Gives typed access to the views of the activity_edit_completed layout, including a ViewPager and
 * three indicator images. The inflate methods build the view tree and hand it to bind. bind looks
 * up each of the twelve child views by id and constructs the binding only when every one is
 * present. Otherwise it throws with the resource name of the first id, in lookup order, that was
 * not found.
 */
package kr.co.belsanex.android;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import kr.co.belsanex.android.torsalor.R;

public final class EditCompleteBinding implements ViewBinding {
  /**
   * Root of the layout, kept as ConstraintLayout because bind casts the given view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView completeTextView;

  @NonNull
  public final TextView completeTextViewDesc;

  @NonNull
  public final RelativeLayout descLayout;

  @NonNull
  public final ImageView indicator1;

  @NonNull
  public final ImageView indicator2;

  @NonNull
  public final ImageView indicator3;

  @NonNull
  public final RelativeLayout indicatorLayout;

  @NonNull
  public final TextView printPopButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ViewPager ticketViewPager;

  /**
   * Private, so the only way to get an instance is through bind, which supplies views that have
   * all been checked for null.
   */
  private EditCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView completeTextView, @NonNull TextView completeTextViewDesc,
      @NonNull RelativeLayout descLayout, @NonNull ImageView indicator1,
      @NonNull ImageView indicator2, @NonNull ImageView indicator3,
      @NonNull RelativeLayout indicatorLayout, @NonNull TextView printPopButton,
      @NonNull ProgressBar progressBar, @NonNull TextView textView5,
      @NonNull ViewPager ticketViewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.completeTextView = completeTextView;
    this.completeTextViewDesc = completeTextViewDesc;
    this.descLayout = descLayout;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicatorLayout = indicatorLayout;
    this.printPopButton = printPopButton;
    this.progressBar = progressBar;
    this.textView5 = textView5;
    this.ticketViewPager = ticketViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes take effect only once the caller
    // adds the root to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attachToParent is true, so it returns the layout root
    // itself rather than the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose children carry all twelve ids. A wrong view class
   * under any id throws ClassCastException at the assignment, not the missing-view error.
   */
  @NonNull
  public static EditCompleteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Leaving the block through break skips the constructor call, and id keeps the id of the
    // lookup that failed. For example, if indicator2 and textView5 are both absent, only
    // indicator2 is reported.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.completeTextView;
      TextView completeTextView = ViewBindings.findChildViewById(rootView, id);
      if (completeTextView == null) {
        break missingId;
      }

      id = R.id.completeTextViewDesc;
      TextView completeTextViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (completeTextViewDesc == null) {
        break missingId;
      }

      id = R.id.descLayout;
      RelativeLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.indicator1;
      ImageView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      ImageView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator3;
      ImageView indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      RelativeLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.printPopButton;
      TextView printPopButton = ViewBindings.findChildViewById(rootView, id);
      if (printPopButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.ticketViewPager;
      ViewPager ticketViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ticketViewPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new EditCompleteBinding((ConstraintLayout) rootView, closeButton, completeTextView,
          completeTextViewDesc, descLayout, indicator1, indicator2, indicator3, indicatorLayout,
          printPopButton, progressBar, textView5, ticketViewPager);
    }
    // Converts the numeric id into its package:type/entry name, so the exception text points at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
