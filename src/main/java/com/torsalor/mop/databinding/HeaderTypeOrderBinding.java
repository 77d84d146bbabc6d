/*
 * Abstract data binding for the header_type_order layout, holding 32 final view references: a
 * header title, five order detail texts, six row LinearLayouts, a divider, six icons with six
 * RelativeLayout containers, and seven numbered texts. It declares no bindable variable. The
 * static factories defer to ViewDataBinding and inflate or bind by R.layout.header_type_order. The
 * overloads without a component fill in DataBindingUtil's default one, and the overloads without a
 * parent inflate detached.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public abstract class HeaderTypeOrderBinding extends ViewDataBinding {

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final LinearLayout fourthRow;

    @NonNull
    public final LinearLayout fifthRow;

    @NonNull
    public final LinearLayout sixthRow;

    /**
     * Typed as a plain View, so the divider in the layout may be any view class.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final ImageView icon5;

    @NonNull
    public final ImageView icon6;

    @NonNull
    public final RelativeLayout container1;

    @NonNull
    public final RelativeLayout container2;

    @NonNull
    public final RelativeLayout container3;

    @NonNull
    public final RelativeLayout container4;

    @NonNull
    public final RelativeLayout container5;

    @NonNull
    public final RelativeLayout container6;

    /**
     * orderDate through storeName, totalPrice and headerTitle are set from the first six
     * constructor arguments, not in the order they are declared here.
     */
    @NonNull
    public final TextView orderDate;

    @NonNull
    public final TextView orderNumber;

    @NonNull
    public final TextView orderStatus;

    @NonNull
    public final TextView storeName;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView text7;

    @NonNull
    public final TextView totalPrice;

    /**
     * The parameters follow a different order from the field declarations: headerTitle, orderDate,
     * orderNumber, storeName, totalPrice, orderStatus, then rows, divider, icons, containers and
     * texts. A subclass must pass views in exactly this order. Many arguments share a type, so
     * swapping two of them still compiles but binds the wrong view; text1 and text2 passed in
     * reverse, for example, would leave each field pointing at the other's view.
     */
    protected HeaderTypeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView headerTitle, TextView orderDate, TextView orderNumber, TextView storeName,
        TextView totalPrice, TextView orderStatus, LinearLayout firstRow, LinearLayout secondRow,
        LinearLayout thirdRow, LinearLayout fourthRow, LinearLayout fifthRow, LinearLayout sixthRow,
        View divider, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4,
        ImageView icon5, ImageView icon6, RelativeLayout container1, RelativeLayout container2,
        RelativeLayout container3, RelativeLayout container4, RelativeLayout container5,
        RelativeLayout container6, TextView text1, TextView text2, TextView text3, TextView text4,
        TextView text5, TextView text6, TextView text7) {
        // _localFieldCount passes through to ViewDataBinding unchanged; this class adds no
        // observable fields of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTitle = headerTitle;
        this.orderDate = orderDate;
        this.orderNumber = orderNumber;
        this.storeName = storeName;
        this.totalPrice = totalPrice;
        this.orderStatus = orderStatus;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.divider = divider;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.container1 = container1;
        this.container2 = container2;
        this.container3 = container3;
        this.container4 = container4;
        this.container5 = container5;
        this.container6 = container6;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
    }

    @NonNull
    public static HeaderTypeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated two-argument overload with the default component, which
        // inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeaderTypeOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and no attach mean the root gets no layout params from a container until
        // the caller adds it somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.header_type_order, null, false, component);
    }

    @NonNull
    public static HeaderTypeOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeaderTypeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and, only when attachToRoot is true, also receives the
        // inflated view as a child.
        return ViewDataBinding.inflateInternal(inflater, R.layout.header_type_order, root, attachToRoot, component);
    }

    public static HeaderTypeOrderBinding bind(@NonNull View view) {
        // Uses the default component to bind a view that was already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderTypeOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind resolves the binding for header_type_order; the cast assumes it is
        // of this type.
        return (HeaderTypeOrderBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.header_type_order);
    }
}
