/*
 * Abstract data binding for the activity_scanner layout that holds its close button, barcode
 * scanner view and title as final fields, plus one bindable BaseViewModel variable. Each static
 * inflate and bind overload ends in a ViewDataBinding helper keyed on R.layout.activity_scanner,
 * so the library chooses the concrete subclass that is returned. Subclasses must implement
 * setViewModel, and getViewModel returns the protected field they write.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.torsalor.mop.R;
import com.torsalor.mop.presentation.viewmodel.BaseViewModel;

public abstract class ActivityScannerBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final DecoratedBarcodeView scannerView;

    @NonNull
    public final TextView title;

    @Bindable
    protected BaseViewModel viewModel;

    protected ActivityScannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnClose, DecoratedBarcodeView scannerView, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.scannerView = scannerView;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever default component DataBindingUtil holds and goes through the overload
        // below, so the view gets no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false means no container supplies layout params; the
        // caller must add the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_scanner, null, false, component);
    }

    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with DataBindingUtil's default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Here root only supplies layout params unless attachToRoot is true, in which case the
        // view is also added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_scanner, root, attachToRoot, component);
    }

    public static ActivityScannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScannerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches a binding to a view already inflated from activity_scanner; the cast assumes
        // the library returns this layout's binding type.
        return (ActivityScannerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_scanner);
    }
}
