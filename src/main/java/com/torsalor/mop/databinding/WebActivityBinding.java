/*
 * Abstract binding for the activity_web layout, exposing its drawer, navigation view, containers
 * and a ComposeView as public final fields. Static factories bind an existing view or inflate the
 * layout through ViewDataBinding with R.layout.activity_web. The concrete subclass returned by the
 * library fills the seven fields through the protected constructor, whose argument order is the
 * contract with that subclass.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.torsalor.mop.R;

public abstract class WebActivityBinding extends ViewDataBinding {

    /**
     * Separate from fragmentContainer; both are FrameLayouts, so the subclass must pass each in
     * its own position.
     */
    @NonNull
    public final FrameLayout captureContainer;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final RelativeLayout headerContentContainer;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A Compose host inside the view-based layout; nothing in this class sets its content.
     */
    @NonNull
    public final ComposeView theaterSelectComposeView;

    /**
     * Seven arguments in alphabetical field order. The two FrameLayouts come first and third, so
     * swapping captureContainer and fragmentContainer compiles but mixes them up.
     */
    protected WebActivityBinding(Object obj, View view, int localFieldCount, FrameLayout frameLayout, DrawerLayout drawerLayout, FrameLayout frameLayout2, RelativeLayout relativeLayout, NavigationView navigationView, ConstraintLayout constraintLayout, ComposeView composeView) {
        super(obj, view, localFieldCount);
        this.captureContainer = frameLayout;
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = frameLayout2;
        this.headerContentContainer = relativeLayout;
        this.navigationView = navigationView;
        this.rootLayout = constraintLayout;
        this.theaterSelectComposeView = composeView;
    }

    /**
     * Binds a view already inflated from activity_web, using the default component.
     */
    public static WebActivityBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebActivityBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (WebActivityBinding) ViewDataBinding.bind(obj, view, R.layout.activity_web);
    }

    @NonNull
    public static WebActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Detached inflation with no parent; the caller must attach getRoot(), for example via
        // setContentView.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebActivityBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (WebActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_web, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static WebActivityBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // The parent, when given, supplies layout params to the inflated root and receives it only
        // if attachToParent is true.
        return (WebActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_web, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static WebActivityBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
