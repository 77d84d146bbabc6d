/*
 * Abstract binding for the header_type layout holding thirty-two final view references. These are
 * six text views, seven type rows, a divider, and six each of icons, relative containers and
 * labels. A subclass resolves the views and passes them in constructor order, and the constructor
 * only stores them. The inflate and bind factories inflate or bind R.layout.header_type through
 * ViewDataBinding. The overloads without a component delegate to the deprecated ones using
 * DataBindingUtil.getDefaultComponent().
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public abstract class HeaderTypeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleTextView;
    @NonNull
    public final android.widget.TextView subtitleTextView;
    @NonNull
    public final android.widget.TextView priceTextView;
    @NonNull
    public final android.widget.TextView dateTextView;
    @NonNull
    public final android.widget.TextView typeTextView;
    @NonNull
    public final android.widget.TextView descriptionTextView;
    /**
     * There are seven row layouts, firstTypeLayout to seventhTypeLayout, but only six icons, six
     * relative containers and six labels. No icon, container or label field carries the seventh
     * ordinal.
     */
    @NonNull
    public final android.widget.LinearLayout firstTypeLayout;
    @NonNull
    public final android.widget.LinearLayout secondTypeLayout;
    @NonNull
    public final android.widget.LinearLayout thirdTypeLayout;
    /**
     * The imported LinearLayout and RelativeLayout are the same types as the fully qualified
     * android.widget names used elsewhere in this class.
     */
    @NonNull
    public final LinearLayout fourthTypeLayout;
    @NonNull
    public final android.widget.LinearLayout fifthTypeLayout;
    @NonNull
    public final LinearLayout sixthTypeLayout;
    @NonNull
    public final LinearLayout seventhTypeLayout;
    /**
     * Declared as a plain View, so any view type in the layout can fill it.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final android.widget.ImageView firstIconImageView;
    @NonNull
    public final android.widget.ImageView secondIconImageView;
    @NonNull
    public final android.widget.ImageView thirdIconImageView;
    @NonNull
    public final android.widget.ImageView fourthIconImageView;
    @NonNull
    public final android.widget.ImageView fifthIconImageView;
    @NonNull
    public final android.widget.ImageView sixthIconImageView;
    @NonNull
    public final RelativeLayout firstRelativeLayout;
    @NonNull
    public final RelativeLayout secondRelativeLayout;
    @NonNull
    public final RelativeLayout thirdRelativeLayout;
    @NonNull
    public final RelativeLayout fourthRelativeLayout;
    @NonNull
    public final RelativeLayout fifthRelativeLayout;
    @NonNull
    public final RelativeLayout sixthRelativeLayout;
    @NonNull
    public final android.widget.TextView firstLabelTextView;
    @NonNull
    public final android.widget.TextView secondLabelTextView;
    @NonNull
    public final android.widget.TextView thirdLabelTextView;
    @NonNull
    public final android.widget.TextView fourthLabelTextView;
    @NonNull
    public final android.widget.TextView fifthLabelTextView;
    @NonNull
    public final android.widget.TextView sixthLabelTextView;

    /**
     * Parameters are taken strictly by position. Two names differ from their fields:
     * subTitleTextView fills subtitleTextView, and firstTypeTextView fills firstLabelTextView. A
     * subclass that swaps two arguments of the same type gets no error; only a type mismatch
     * throws, in the subclass's casts.
     */
    protected HeaderTypeBinding(Object _bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleTextView
        , android.widget.TextView subTitleTextView
        , android.widget.TextView priceTextView
        , android.widget.TextView dateTextView
        , android.widget.TextView typeTextView
        , android.widget.TextView descriptionTextView
        , android.widget.LinearLayout firstTypeLayout
        , android.widget.LinearLayout secondTypeLayout
        , android.widget.LinearLayout thirdTypeLayout
        , LinearLayout fourthTypeLayout
        , android.widget.LinearLayout fifthTypeLayout
        , LinearLayout sixthTypeLayout
        , LinearLayout seventhTypeLayout
        , View dividerView
        , android.widget.ImageView firstIconImageView
        , android.widget.ImageView secondIconImageView
        , android.widget.ImageView thirdIconImageView
        , android.widget.ImageView fourthIconImageView
        , android.widget.ImageView fifthIconImageView
        , android.widget.ImageView sixthIconImageView
        , RelativeLayout firstRelativeLayout
        , RelativeLayout secondRelativeLayout
        , RelativeLayout thirdRelativeLayout
        , RelativeLayout fourthRelativeLayout
        , RelativeLayout fifthRelativeLayout
        , RelativeLayout sixthRelativeLayout
        , android.widget.TextView firstTypeTextView
        , android.widget.TextView secondLabelTextView
        , android.widget.TextView thirdLabelTextView
        , android.widget.TextView fourthLabelTextView
        , android.widget.TextView fifthLabelTextView
        , android.widget.TextView sixthLabelTextView
    ) {
        // localFieldCount sets how many observable fields the base class can track for this
        // binding.
        super(_bindingComponent, root, localFieldCount);
        this.titleTextView = titleTextView;
        this.subtitleTextView = subTitleTextView;
        this.priceTextView = priceTextView;
        this.dateTextView = dateTextView;
        this.typeTextView = typeTextView;
        this.descriptionTextView = descriptionTextView;
        this.firstTypeLayout = firstTypeLayout;
        this.secondTypeLayout = secondTypeLayout;
        this.thirdTypeLayout = thirdTypeLayout;
        this.fourthTypeLayout = fourthTypeLayout;
        this.fifthTypeLayout = fifthTypeLayout;
        this.sixthTypeLayout = sixthTypeLayout;
        this.seventhTypeLayout = seventhTypeLayout;
        this.dividerView = dividerView;
        this.firstIconImageView = firstIconImageView;
        this.secondIconImageView = secondIconImageView;
        this.thirdIconImageView = thirdIconImageView;
        this.fourthIconImageView = fourthIconImageView;
        this.fifthIconImageView = fifthIconImageView;
        this.sixthIconImageView = sixthIconImageView;
        this.firstRelativeLayout = firstRelativeLayout;
        this.secondRelativeLayout = secondRelativeLayout;
        this.thirdRelativeLayout = thirdRelativeLayout;
        this.fourthRelativeLayout = fourthRelativeLayout;
        this.fifthRelativeLayout = fifthRelativeLayout;
        this.sixthRelativeLayout = sixthRelativeLayout;
        this.firstLabelTextView = firstTypeTextView;
        this.secondLabelTextView = secondLabelTextView;
        this.thirdLabelTextView = thirdLabelTextView;
        this.fourthLabelTextView = fourthLabelTextView;
        this.fifthLabelTextView = fifthLabelTextView;
        this.sixthLabelTextView = sixthLabelTextView;
    }

    @NonNull
    public static HeaderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives the inflated view its layout parameters, and with attachToRoot true the view
        // is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so container layout parameters apply only after the
        // caller adds getRoot() somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
	@NonNull
    public static HeaderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal creates the binding registered for header_type, and the cast presumes it
        // is a HeaderTypeBinding subclass.
        return (HeaderTypeBinding) ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.header_type, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static HeaderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HeaderTypeBinding) ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.header_type, null, false, bindingComponent);
    }
    public static HeaderTypeBinding bind(@NonNull View view) {
        // Wraps views already inflated from header_type instead of creating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeaderTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the header_type layout id so that layout's binding class is chosen before the
        // cast.
        return (HeaderTypeBinding)bind(bindingComponent, view, R.layout.header_type);
    }
}
