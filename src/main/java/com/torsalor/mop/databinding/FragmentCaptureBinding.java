/*
 * Exposes the thirty-five views of the fragment_capture layout as public final fields and provides
 * static factories that either inflate the layout or bind a view already inflated from it. The
 * factories without a component argument look up the library's default binding component and
 * forward to deprecated overloads. Those overloads hand the fragment_capture id to ViewDataBinding
 * and cast the result to this abstract type. The concrete subclass that comes back supplies every
 * view through the protected constructor, so callers reach the views through these fields rather
 * than by searching the hierarchy.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCaptureBinding extends ViewDataBinding {

    @NonNull
    public final ImageView angle360Image;

    @NonNull
    public final LinearLayout backContent;

    @NonNull
    public final ImageView backTicketBottom;

    @NonNull
    public final TextView backTicketDate;

    @NonNull
    public final ConstraintLayout backTicketLayout;

    @NonNull
    public final ImageView backTicketThumbnail;

    @NonNull
    public final ImageView backTicketTop;

    @NonNull
    public final ImageView backTicketTopLogo;

    @NonNull
    public final ImageView backgroundBlurView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ConstraintLayout contents;

    @NonNull
    public final TextView dayOfTheWeek;

    /**
     * divider is typed as a plain View, so only base View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout frontTicketLayout;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final ImageView instarShare;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView screenName;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView seat;

    @NonNull
    public final TextView seatCount;

    @NonNull
    public final ImageView ticketBottom;

    @NonNull
    public final TextView ticketClass;

    @NonNull
    public final TextView ticketDate;

    @NonNull
    public final LinearLayout ticketKind;

    @NonNull
    public final TextView ticketKindText;

    @NonNull
    public final ImageView ticketThumbnail;

    @NonNull
    public final ImageView ticketTop;

    @NonNull
    public final ImageView ticketTopLogo;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView viewDate;

    @NonNull
    public final TextView viewDateTitle;

    @NonNull
    public final TextView viewEndTime;

    @NonNull
    public final TextView viewTime;

    @NonNull
    public final TextView viewTimeTitle;

    /**
     * The parameters are sorted by name, the same as the fields. Many neighbours share a type, for
     * example backTicketTop and backTicketTopLogo are both ImageView, so a subclass that passes
     * two of them swapped still compiles and only shows the wrong view at run time.
     */
    protected FragmentCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView angle360Image, LinearLayout backContent, ImageView backTicketBottom,
            TextView backTicketDate, ConstraintLayout backTicketLayout, ImageView backTicketThumbnail,
            ImageView backTicketTop, ImageView backTicketTopLogo, ImageView backgroundBlurView,
            ImageView closeButton, ConstraintLayout contents, TextView dayOfTheWeek, View divider,
            ConstraintLayout frontTicketLayout, ConstraintLayout headerContainer, ImageView instarShare,
            ConstraintLayout rootLayout, TextView screenName, ScrollView scrollView, TextView seat,
            TextView seatCount, ImageView ticketBottom, TextView ticketClass, TextView ticketDate,
            LinearLayout ticketKind, TextView ticketKindText, ImageView ticketThumbnail, ImageView ticketTop,
            ImageView ticketTopLogo, TextView title, TextView viewDate, TextView viewDateTitle,
            TextView viewEndTime, TextView viewTime, TextView viewTimeTitle) {
        // The component, root and local field count go straight to the ViewDataBinding constructor
        // before any field here is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned once from the parameter of the same name, and the @NonNull marks
        // are not checked here, so whatever a subclass passes is stored as is.
        this.angle360Image = angle360Image;
        this.backContent = backContent;
        this.backTicketBottom = backTicketBottom;
        this.backTicketDate = backTicketDate;
        this.backTicketLayout = backTicketLayout;
        this.backTicketThumbnail = backTicketThumbnail;
        this.backTicketTop = backTicketTop;
        this.backTicketTopLogo = backTicketTopLogo;
        this.backgroundBlurView = backgroundBlurView;
        this.closeButton = closeButton;
        this.contents = contents;
        this.dayOfTheWeek = dayOfTheWeek;
        this.divider = divider;
        this.frontTicketLayout = frontTicketLayout;
        this.headerContainer = headerContainer;
        this.instarShare = instarShare;
        this.rootLayout = rootLayout;
        this.screenName = screenName;
        this.scrollView = scrollView;
        this.seat = seat;
        this.seatCount = seatCount;
        this.ticketBottom = ticketBottom;
        this.ticketClass = ticketClass;
        this.ticketDate = ticketDate;
        this.ticketKind = ticketKind;
        this.ticketKindText = ticketKindText;
        this.ticketThumbnail = ticketThumbnail;
        this.ticketTop = ticketTop;
        this.ticketTopLogo = ticketTopLogo;
        this.title = title;
        this.viewDate = viewDate;
        this.viewDateTitle = viewDateTitle;
        this.viewEndTime = viewEndTime;
        this.viewTime = viewTime;
        this.viewTimeTitle = viewTimeTitle;
    }

    @NonNull
    public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and then the deprecated overload, which inflates with a null
        // parent and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root still supplies layout parameters for the inflated view
        // but does not receive it as a child.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast succeeds only if the library's binding for fragment_capture is a subclass of
        // this type; otherwise it throws ClassCastException.
        return (FragmentCaptureBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torsalor.mop.R.layout.fragment_capture, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (FragmentCaptureBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torsalor.mop.R.layout.fragment_capture, null, false, component);
    }

    public static FragmentCaptureBinding bind(@NonNull View view) {
        // Nothing is inflated here: the given view must already be the root of a fragment_capture
        // hierarchy.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCaptureBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
        // Unlike inflateInternal, this path receives the component first and the layout id last.
        return (FragmentCaptureBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.torsalor.mop.R.layout.fragment_capture);
    }
}
