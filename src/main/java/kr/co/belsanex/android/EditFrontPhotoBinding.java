/*
 * Binds the views of the activity_edit_front_photo layout to typed final fields. Each inflate
 * overload inflates the layout and passes its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up each of the 28 child views by resource ID in a fixed order and
 * casts each one to its field's type. It builds the binding only once every lookup has succeeded.
 * The first ID that is not found stops the lookups and is named in a NullPointerException, so a
 * binding never holds a null view.
 */
package kr.co.belsanex.android;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.belsanex.android.torsalor.R;
import kr.co.belsanex.android.torsalor.ui.view.EditTextImpl;
import kr.co.belsanex.android.torsalor.ui.view.crop.ImageClipLayout;
import kr.co.belsanex.android.torsalor.ui.view.seek.SeekBarImpl;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances hold only the references found at bind time and never query the hierarchy again, so
 * views added or replaced later are not reflected here.
 */
public final class EditFrontPhotoBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. bind casts the given root view to
   * ConstraintLayout, so this field is set only when the layout's root is one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID brightnessImageButton, not from an ID named after the field, so
   * renaming either side means changing the lookup in bind as well.
   */
  @NonNull
  public final ImageButton brightnessButton;

  @NonNull
  public final SeekBarImpl brightnessSeekBar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView closeWidgetButton;

  @NonNull
  public final RelativeLayout closeWidgetLayout;

  @NonNull
  public final View divView;

  @NonNull
  public final ImageButton filterImageButton;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final ImageClipLayout imageClipLayout;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final EditTextImpl inputEditText;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final ImageView noneImageView;

  @NonNull
  public final LinearLayout noneLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton rotateCButton;

  @NonNull
  public final ImageButton rotateCCButton;

  @NonNull
  public final ImageButton rotateImageButton;

  @NonNull
  public final SeekBarImpl rotateSeekBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ImageButton scaleImageButton;

  @NonNull
  public final SeekBarImpl scaleSeekBar;

  @NonNull
  public final CheckedTextView textInputCheckBox;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ConstraintLayout widgetLayout;

  private EditFrontPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton brightnessButton, @NonNull SeekBarImpl brightnessSeekBar,
      @NonNull CardView cardView, @NonNull ImageView closeWidgetButton,
      @NonNull RelativeLayout closeWidgetLayout, @NonNull View divView,
      @NonNull ImageButton filterImageButton, @NonNull RelativeLayout filterLayout,
      @NonNull RecyclerView filterRecyclerView, @NonNull ImageClipLayout imageClipLayout,
      @NonNull TextView infoTextView, @NonNull EditTextImpl inputEditText,
      @NonNull RelativeLayout inputLayout, @NonNull ImageView noneImageView,
      @NonNull LinearLayout noneLayout, @NonNull ProgressBar progressBar,
      @NonNull ImageButton rotateCButton, @NonNull ImageButton rotateCCButton,
      @NonNull ImageButton rotateImageButton, @NonNull SeekBarImpl rotateSeekBar,
      @NonNull Button saveButton, @NonNull ImageButton scaleImageButton,
      @NonNull SeekBarImpl scaleSeekBar, @NonNull CheckedTextView textInputCheckBox,
      @NonNull TextView titleTextView, @NonNull androidx.appcompat.widget.Toolbar toolbar,
      @NonNull RelativeLayout toolbarLayout, @NonNull ConstraintLayout widgetLayout) {
    this.rootView = rootView;
    this.brightnessButton = brightnessButton;
    this.brightnessSeekBar = brightnessSeekBar;
    this.cardView = cardView;
    this.closeWidgetButton = closeWidgetButton;
    this.closeWidgetLayout = closeWidgetLayout;
    this.divView = divView;
    this.filterImageButton = filterImageButton;
    this.filterLayout = filterLayout;
    this.filterRecyclerView = filterRecyclerView;
    this.imageClipLayout = imageClipLayout;
    this.infoTextView = infoTextView;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.noneImageView = noneImageView;
    this.noneLayout = noneLayout;
    this.progressBar = progressBar;
    this.rotateCButton = rotateCButton;
    this.rotateCCButton = rotateCCButton;
    this.rotateImageButton = rotateImageButton;
    this.rotateSeekBar = rotateSeekBar;
    this.saveButton = saveButton;
    this.scaleImageButton = scaleImageButton;
    this.scaleSeekBar = scaleSeekBar;
    this.textInputCheckBox = textInputCheckBox;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.widgetLayout = widgetLayout;
  }

  /**
   * Returns the same root view that bind received, already cast to ConstraintLayout; no new lookup
   * is made.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and attachToParent false. The root
   * comes back detached, and with no parent the inflater has nothing to build the root's layout
   * params from.
   */
  @NonNull
  public static EditFrontPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFrontPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching is wanted. Parent is
    // passed only so the inflater can create fitting layout params, and the root is added by hand
    // below. Passing attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_front_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view still throws after addView
    // has already put the root into parent.
    return bind(root);
  }

  /**
   * Looks up each child by ID with ViewBindings.findChildViewById and casts it to the field's
   * type. A view found under the right ID but of another type throws ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public static EditFrontPhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A labeled block used as a forward jump. Every failed lookup breaks out here, which skips the
    // constructor call and falls through to the exception with id still set to the failing
    // lookup's ID. Example: if cardView is absent, the two brightness lookups pass, id becomes
    // R.id.cardView, the break fires and the message names cardView.
    missingId: {
      // Lookups run in this order, so if several views are missing, only the earliest one here is
      // named in the exception.
      id = R.id.brightnessImageButton;
      ImageButton brightnessButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (brightnessButton == null) {
        break missingId;
      }

      id = R.id.brightnessSeekBar;
      SeekBarImpl brightnessSeekBar = (SeekBarImpl) ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.closeWidgetButton;
      ImageView closeWidgetButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeWidgetButton == null) {
        break missingId;
      }

      id = R.id.closeWidgetLayout;
      RelativeLayout closeWidgetLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeWidgetLayout == null) {
        break missingId;
      }

      id = R.id.divView;
      // divView is kept as a plain View with no cast, so any widget type under this ID is
      // accepted.
      View divView = ViewBindings.findChildViewById(rootView, id);
      if (divView == null) {
        break missingId;
      }

      id = R.id.filterImageButton;
      ImageButton filterImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (filterImageButton == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      RelativeLayout filterLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filterRecyclerView;
      RecyclerView filterRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageClipLayout;
      ImageClipLayout imageClipLayout = (ImageClipLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageClipLayout == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      EditTextImpl inputEditText = (EditTextImpl) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      RelativeLayout inputLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.noneImageView;
      ImageView noneImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noneImageView == null) {
        break missingId;
      }

      id = R.id.noneLayout;
      LinearLayout noneLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noneLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rotateCButton;
      ImageButton rotateCButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (rotateCButton == null) {
        break missingId;
      }

      id = R.id.rotateCCButton;
      ImageButton rotateCCButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (rotateCCButton == null) {
        break missingId;
      }

      id = R.id.rotateImageButton;
      ImageButton rotateImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (rotateImageButton == null) {
        break missingId;
      }

      id = R.id.rotateSeekBar;
      SeekBarImpl rotateSeekBar = (SeekBarImpl) ViewBindings.findChildViewById(rootView, id);
      if (rotateSeekBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scaleImageButton;
      ImageButton scaleImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (scaleImageButton == null) {
        break missingId;
      }

      id = R.id.scaleSeekBar;
      SeekBarImpl scaleSeekBar = (SeekBarImpl) ViewBindings.findChildViewById(rootView, id);
      if (scaleSeekBar == null) {
        break missingId;
      }

      id = R.id.textInputCheckBox;
      CheckedTextView textInputCheckBox = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (textInputCheckBox == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Cast to the AppCompat Toolbar class, named in full; a view of a different Toolbar class
      // under this ID fails the cast.
      androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The last of the 28 lookups; reaching the return below means none of them was null.
      id = R.id.widgetLayout;
      ConstraintLayout widgetLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (widgetLayout == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout here, after all children were found, so a
      // layout whose root is another type fails only at this point, with ClassCastException.
      return new EditFrontPhotoBinding((ConstraintLayout) rootView, brightnessButton,
          brightnessSeekBar, cardView, closeWidgetButton, closeWidgetLayout, divView,
          filterImageButton, filterLayout, filterRecyclerView, imageClipLayout, infoTextView,
          inputEditText, inputLayout, noneImageView, noneLayout, progressBar, rotateCButton,
          rotateCCButton, rotateImageButton, rotateSeekBar, saveButton, scaleImageButton,
          scaleSeekBar, textInputCheckBox, titleTextView, toolbar, toolbarLayout, widgetLayout);
    }
    // Resources.getResourceName gives the package:type/entry form, so the message ends with id/
    // followed by the ID's name, for example id/cardView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
