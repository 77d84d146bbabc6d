package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

/**
 * Abstract data binding for the vote result screen; fields are assigned by name, but the
 * constructor takes views in layout order, not name order.
 */
public abstract class FragmentVoteMovieResultBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon10;

  @NonNull
  public final ImageView icon11;

  @NonNull
  public final ImageView icon12;

  @NonNull
  public final ImageView icon13;

  @NonNull
  public final ImageView icon14;

  @NonNull
  public final ImageView icon15;

  @NonNull
  public final ImageView icon16;

  @NonNull
  public final ImageView icon17;

  @NonNull
  public final ImageView icon18;

  @NonNull
  public final ImageView icon19;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon20;

  @NonNull
  public final ImageView icon21;

  @NonNull
  public final ImageView icon22;

  @NonNull
  public final ImageView icon23;

  @NonNull
  public final ImageView icon24;

  @NonNull
  public final ImageView icon25;

  @NonNull
  public final ImageView icon26;

  @NonNull
  public final ImageView icon27;

  @NonNull
  public final ImageView icon28;

  @NonNull
  public final ImageView icon29;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon30;

  @NonNull
  public final ImageView icon31;

  @NonNull
  public final ImageView icon32;

  @NonNull
  public final ImageView icon33;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon7;

  @NonNull
  public final ImageView icon8;

  @NonNull
  public final ImageView icon9;

  @NonNull
  public final ConstraintLayout layoutSection1;

  @NonNull
  public final ConstraintLayout layoutSection10;

  @NonNull
  public final ConstraintLayout layoutSection11;

  @NonNull
  public final ConstraintLayout layoutSection12;

  @NonNull
  public final ConstraintLayout layoutSection13;

  @NonNull
  public final ConstraintLayout layoutSection14;

  @NonNull
  public final ConstraintLayout layoutSection2;

  @NonNull
  public final ConstraintLayout layoutSection3;

  @NonNull
  public final ConstraintLayout layoutSection4;

  @NonNull
  public final ConstraintLayout layoutSection5;

  @NonNull
  public final ConstraintLayout layoutSection6;

  @NonNull
  public final ConstraintLayout layoutSection7;

  @NonNull
  public final ConstraintLayout layoutSection8;

  @NonNull
  public final ConstraintLayout layoutSection9;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  @NonNull
  public final TextView label13;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Parameter order must match what the generated subclass passes from its bindings array;
   * reordering swaps views of the same type without a compile error, since most parameters share
   * ImageView, TextView or ConstraintLayout types.
   */
  protected FragmentVoteMovieResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutSection1, ConstraintLayout layoutSection2,
      ConstraintLayout layoutSection3, ConstraintLayout layoutSection4,
      ConstraintLayout layoutSection5, ImageView icon, ImageView icon2, ImageView icon3,
      ImageView icon4, ImageView icon5, ImageView icon6, ImageView icon7, ImageView icon8,
      ImageView icon9, ImageView icon10, TextView label, TextView label2, TextView label3,
      TextView label4, TextView label5, ImageView icon11, ImageView icon12,
      ConstraintLayout layoutSection6, TextView label6, ImageView icon13, ImageView icon14,
      ImageView icon15, ImageView icon16, ImageView icon17, ImageView icon18, ImageView icon19,
      ImageView icon20, ConstraintLayout layoutSection7, ScrollView scrollView,
      ConstraintLayout layoutSection8, TextView label7, TextView label8,
      ConstraintLayout layoutSection9, ConstraintLayout layoutSection10,
      ConstraintLayout layoutSection11, ConstraintLayout layoutSection12,
      ConstraintLayout layoutSection13, ImageView icon21, ImageView icon22, ImageView icon23,
      ImageView icon24, ImageView icon25, ImageView icon26, ImageView icon27, ImageView icon28,
      ImageView icon29, ImageView icon30, TextView label9, TextView label10, TextView label11,
      TextView label12, TextView label13, ImageView icon31, ImageView icon32, ImageView icon33,
      CardView cardView, ConstraintLayout layoutSection14) {
    // _localFieldCount sizes the tracked observable fields in the base class.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments run in alphabetical field order, so icon10 comes before icon2; each still takes
    // its own parameter, and unlike the parameter list, this order carries no meaning.
    this.icon = icon;
    this.icon10 = icon10;
    this.icon11 = icon11;
    this.icon12 = icon12;
    this.icon13 = icon13;
    this.icon14 = icon14;
    this.icon15 = icon15;
    this.icon16 = icon16;
    this.icon17 = icon17;
    this.icon18 = icon18;
    this.icon19 = icon19;
    this.icon2 = icon2;
    this.icon20 = icon20;
    this.icon21 = icon21;
    this.icon22 = icon22;
    this.icon23 = icon23;
    this.icon24 = icon24;
    this.icon25 = icon25;
    this.icon26 = icon26;
    this.icon27 = icon27;
    this.icon28 = icon28;
    this.icon29 = icon29;
    this.icon3 = icon3;
    this.icon30 = icon30;
    this.icon31 = icon31;
    this.icon32 = icon32;
    this.icon33 = icon33;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.icon9 = icon9;
    this.layoutSection1 = layoutSection1;
    this.layoutSection10 = layoutSection10;
    this.layoutSection11 = layoutSection11;
    this.layoutSection12 = layoutSection12;
    this.layoutSection13 = layoutSection13;
    this.layoutSection14 = layoutSection14;
    this.layoutSection2 = layoutSection2;
    this.layoutSection3 = layoutSection3;
    this.layoutSection4 = layoutSection4;
    this.layoutSection5 = layoutSection5;
    this.layoutSection6 = layoutSection6;
    this.layoutSection7 = layoutSection7;
    this.layoutSection8 = layoutSection8;
    this.layoutSection9 = layoutSection9;
    this.label = label;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.scrollView = scrollView;
    // cardView and layoutSection14 are last in the parameter list but are still assigned here like
    // the rest.
    this.cardView = cardView;
  }

  @NonNull
  public static FragmentVoteMovieResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVoteMovieResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVoteMovieResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal looks up the concrete subclass for this layout id; attachToRoot with a null
    // root leaves nothing attached.
    return ViewDataBinding.<FragmentVoteMovieResultBinding>inflateInternal(inflater, R.layout.fragment_vote_movie_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVoteMovieResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVoteMovieResultBinding>inflateInternal(inflater, R.layout.fragment_vote_movie_result, null, false, component);
  }

  public static FragmentVoteMovieResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoteMovieResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from this layout.
    return (FragmentVoteMovieResultBinding)bind(component, view, R.layout.fragment_vote_movie_result);
  }
}
