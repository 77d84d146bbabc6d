/*
 * Declares, as an abstract data binding, the views of fragment_vote_movie_result. These are five
 * top and five bottom movie cards, five movieCardLine images, header and title views, and single
 * images such as closeButton and urlImage. Each card index 1 to 5 has a ConstraintLayout, an Empty
 * image, an Image image and a Text view for both the top and the bottom set. A concrete instance
 * comes from the static inflate or bind methods through DataBindingUtil, which fills every final
 * field via the protected constructor. The overloads without a component use DataBindingUtil's
 * default component, and the Deprecated ones take it explicitly.
 */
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

public abstract class FragmentVoteMovieResultBinding extends ViewDataBinding {
  /**
   * voteMovieResultLayout is the only CardView. The fields are grouped by view type (CardView,
   * ImageViews, ConstraintLayouts, TextViews, ScrollView), not by card, so the top and bottom
   * views for one card index sit far apart.
   */
  @NonNull
  public final CardView voteMovieResultLayout;

  /**
   * The ImageViews run from here to bottomMovieCardImage4, 33 in all. They are the five Empty and
   * five Image views of each of the top and bottom card sets, the five movieCardLine views, and
   * eight single images: closeButton, downloadImage, instaImage, kakaoImage, logoImage,
   * unionImage, urlImage and voteMovieResultBackground.
   */
  @NonNull
  public final ImageView bottomMovieCardEmpty1;

  @NonNull
  public final ImageView bottomMovieCardImage5;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final ImageView instaImage;

  @NonNull
  public final ImageView kakaoImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView movieCardLine1;

  @NonNull
  public final ImageView movieCardLine2;

  @NonNull
  public final ImageView movieCardLine3;

  @NonNull
  public final ImageView movieCardLine4;

  @NonNull
  public final ImageView bottomMovieCardEmpty2;

  @NonNull
  public final ImageView movieCardLine5;

  @NonNull
  public final ImageView topMovieCardEmpty1;

  @NonNull
  public final ImageView topMovieCardEmpty2;

  @NonNull
  public final ImageView topMovieCardEmpty3;

  @NonNull
  public final ImageView topMovieCardEmpty4;

  @NonNull
  public final ImageView topMovieCardEmpty5;

  @NonNull
  public final ImageView topMovieCardImage1;

  @NonNull
  public final ImageView topMovieCardImage2;

  @NonNull
  public final ImageView topMovieCardImage3;

  @NonNull
  public final ImageView topMovieCardImage4;

  @NonNull
  public final ImageView bottomMovieCardEmpty3;

  @NonNull
  public final ImageView topMovieCardImage5;

  @NonNull
  public final ImageView unionImage;

  @NonNull
  public final ImageView urlImage;

  @NonNull
  public final ImageView voteMovieResultBackground;

  @NonNull
  public final ImageView bottomMovieCardEmpty4;

  @NonNull
  public final ImageView bottomMovieCardEmpty5;

  @NonNull
  public final ImageView bottomMovieCardImage1;

  @NonNull
  public final ImageView bottomMovieCardImage2;

  @NonNull
  public final ImageView bottomMovieCardImage3;

  @NonNull
  public final ImageView bottomMovieCardImage4;

  /**
   * There are 14 ConstraintLayouts: the ten top and bottom card containers plus
   * voteMovieResultLayoutParent, headerLayout, rootLayout and snsLayoutContainer.
   */
  @NonNull
  public final ConstraintLayout bottomMovieCard1;

  @NonNull
  public final ConstraintLayout topMovieCard2;

  @NonNull
  public final ConstraintLayout topMovieCard3;

  @NonNull
  public final ConstraintLayout topMovieCard4;

  @NonNull
  public final ConstraintLayout topMovieCard5;

  @NonNull
  public final ConstraintLayout voteMovieResultLayoutParent;

  @NonNull
  public final ConstraintLayout bottomMovieCard2;

  @NonNull
  public final ConstraintLayout bottomMovieCard3;

  @NonNull
  public final ConstraintLayout bottomMovieCard4;

  @NonNull
  public final ConstraintLayout bottomMovieCard5;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout snsLayoutContainer;

  @NonNull
  public final ConstraintLayout topMovieCard1;

  /**
   * There are 13 TextViews: one text for each of the ten cards, plus headerTitle, subTitleTextView
   * and titleTextView.
   */
  @NonNull
  public final TextView bottomMovieCardText1;

  @NonNull
  public final TextView topMovieCardText2;

  @NonNull
  public final TextView topMovieCardText3;

  @NonNull
  public final TextView topMovieCardText4;

  @NonNull
  public final TextView topMovieCardText5;

  @NonNull
  public final TextView bottomMovieCardText2;

  @NonNull
  public final TextView bottomMovieCardText3;

  @NonNull
  public final TextView bottomMovieCardText4;

  @NonNull
  public final TextView bottomMovieCardText5;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView topMovieCardText1;

  /**
   * scrollView is the only ScrollView and closes the field list.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The parameters follow alphabetical name order, which differs from the field order above, and a
   * subclass must pass views in exactly this order. Most parameters are ImageView, so swapping two
   * arguments of the same type still compiles but wires a field to the wrong view. For example,
   * bottomMovieCardEmpty1 is the sixth view argument, right after bottomMovieCard1 to
   * bottomMovieCard5.
   */
  protected FragmentVoteMovieResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomMovieCard1, ConstraintLayout bottomMovieCard2,
      ConstraintLayout bottomMovieCard3, ConstraintLayout bottomMovieCard4,
      ConstraintLayout bottomMovieCard5, ImageView bottomMovieCardEmpty1, ImageView bottomMovieCardEmpty2, ImageView bottomMovieCardEmpty3,
      ImageView bottomMovieCardEmpty4, ImageView bottomMovieCardEmpty5, ImageView bottomMovieCardImage1, ImageView bottomMovieCardImage2, ImageView bottomMovieCardImage3,
      ImageView bottomMovieCardImage4, ImageView bottomMovieCardImage5, TextView bottomMovieCardText1, TextView bottomMovieCardText2, TextView bottomMovieCardText3,
      TextView bottomMovieCardText4, TextView bottomMovieCardText5, ImageView closeButton, ImageView downloadImage,
      ConstraintLayout headerLayout, TextView headerTitle, ImageView instaImage, ImageView kakaoImage,
      ImageView logoImage, ImageView movieCardLine1, ImageView movieCardLine2, ImageView movieCardLine3, ImageView movieCardLine4,
      ImageView movieCardLine5, ConstraintLayout rootLayout, ScrollView scrollView,
      ConstraintLayout snsLayoutContainer, TextView subTitleTextView, TextView titleTextView,
      ConstraintLayout topMovieCard1, ConstraintLayout topMovieCard2,
      ConstraintLayout topMovieCard3, ConstraintLayout topMovieCard4,
      ConstraintLayout topMovieCard5, ImageView topMovieCardEmpty1, ImageView topMovieCardEmpty2, ImageView topMovieCardEmpty3,
      ImageView topMovieCardEmpty4, ImageView topMovieCardEmpty5, ImageView topMovieCardImage1, ImageView topMovieCardImage2, ImageView topMovieCardImage3,
      ImageView topMovieCardImage4, ImageView topMovieCardImage5, TextView topMovieCardText1, TextView topMovieCardText2, TextView topMovieCardText3,
      TextView topMovieCardText4, TextView topMovieCardText5, ImageView unionImage, ImageView urlImage, ImageView voteMovieResultBackground,
      CardView voteMovieResultLayout, ConstraintLayout voteMovieResultLayoutParent) {
    // The superclass must be constructed before any field is set. _localFieldCount sizes
    // ViewDataBinding's table of observed fields, and the subclass chooses that number.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments run in alphabetical field order, so bottomMovieCardImage5 comes before bottomMovieCardEmpty2; each still takes
    // its own parameter, and unlike the parameter list, this order carries no meaning.
    this.bottomMovieCardEmpty1 = bottomMovieCardEmpty1;
    this.bottomMovieCardImage5 = bottomMovieCardImage5;
    this.closeButton = closeButton;
    this.downloadImage = downloadImage;
    this.instaImage = instaImage;
    this.kakaoImage = kakaoImage;
    this.logoImage = logoImage;
    this.movieCardLine1 = movieCardLine1;
    this.movieCardLine2 = movieCardLine2;
    this.movieCardLine3 = movieCardLine3;
    this.movieCardLine4 = movieCardLine4;
    this.bottomMovieCardEmpty2 = bottomMovieCardEmpty2;
    this.movieCardLine5 = movieCardLine5;
    this.topMovieCardEmpty1 = topMovieCardEmpty1;
    this.topMovieCardEmpty2 = topMovieCardEmpty2;
    this.topMovieCardEmpty3 = topMovieCardEmpty3;
    this.topMovieCardEmpty4 = topMovieCardEmpty4;
    this.topMovieCardEmpty5 = topMovieCardEmpty5;
    this.topMovieCardImage1 = topMovieCardImage1;
    this.topMovieCardImage2 = topMovieCardImage2;
    this.topMovieCardImage3 = topMovieCardImage3;
    this.topMovieCardImage4 = topMovieCardImage4;
    this.bottomMovieCardEmpty3 = bottomMovieCardEmpty3;
    this.topMovieCardImage5 = topMovieCardImage5;
    this.unionImage = unionImage;
    this.urlImage = urlImage;
    this.voteMovieResultBackground = voteMovieResultBackground;
    this.bottomMovieCardEmpty4 = bottomMovieCardEmpty4;
    this.bottomMovieCardEmpty5 = bottomMovieCardEmpty5;
    this.bottomMovieCardImage1 = bottomMovieCardImage1;
    this.bottomMovieCardImage2 = bottomMovieCardImage2;
    this.bottomMovieCardImage3 = bottomMovieCardImage3;
    this.bottomMovieCardImage4 = bottomMovieCardImage4;
    // These are the layout containers. voteMovieResultLayoutParent and rootLayout are assigned
    // among the card containers, even though their parameters come late in the list.
    this.bottomMovieCard1 = bottomMovieCard1;
    this.topMovieCard2 = topMovieCard2;
    this.topMovieCard3 = topMovieCard3;
    this.topMovieCard4 = topMovieCard4;
    this.topMovieCard5 = topMovieCard5;
    this.voteMovieResultLayoutParent = voteMovieResultLayoutParent;
    this.bottomMovieCard2 = bottomMovieCard2;
    this.bottomMovieCard3 = bottomMovieCard3;
    this.bottomMovieCard4 = bottomMovieCard4;
    this.bottomMovieCard5 = bottomMovieCard5;
    this.headerLayout = headerLayout;
    this.rootLayout = rootLayout;
    this.snsLayoutContainer = snsLayoutContainer;
    this.topMovieCard1 = topMovieCard1;
    this.bottomMovieCardText1 = bottomMovieCardText1;
    this.topMovieCardText2 = topMovieCardText2;
    this.topMovieCardText3 = topMovieCardText3;
    this.topMovieCardText4 = topMovieCardText4;
    this.topMovieCardText5 = topMovieCardText5;
    this.bottomMovieCardText2 = bottomMovieCardText2;
    this.bottomMovieCardText3 = bottomMovieCardText3;
    this.bottomMovieCardText4 = bottomMovieCardText4;
    this.bottomMovieCardText5 = bottomMovieCardText5;
    this.headerTitle = headerTitle;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.topMovieCardText1 = topMovieCardText1;
    this.scrollView = scrollView;
    // voteMovieResultLayout and voteMovieResultLayoutParent are last in the parameter list but are still assigned here like
    // the rest.
    this.voteMovieResultLayout = voteMovieResultLayout;
  }

  @NonNull
  public static FragmentVoteMovieResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent(), which is null unless a default was set with
    // setDefaultComponent. The component parameter of the overload it calls is @Nullable.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVoteMovieResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVoteMovieResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which builds the concrete binding class
    // registered for this layout id. The result is typed as this abstract class.
    return ViewDataBinding.<FragmentVoteMovieResultBinding>inflateInternal(inflater, R.layout.fragment_vote_movie_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVoteMovieResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A detached inflate: root is null and attachToRoot is false, so the inflated root gets no
    // layout params from a parent.
    return ViewDataBinding.<FragmentVoteMovieResultBinding>inflateInternal(inflater, R.layout.fragment_vote_movie_result, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_vote_movie_result instead of inflating, and uses
   * the default component.
   */
  public static FragmentVoteMovieResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoteMovieResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. The layout id tells
    // DataBindingUtil which concrete class to build for view.
    return (FragmentVoteMovieResultBinding)bind(component, view, R.layout.fragment_vote_movie_result);
  }
}
