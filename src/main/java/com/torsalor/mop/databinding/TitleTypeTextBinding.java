/*
 * Abstract data binding for the title_type_text layout, with a single TextView field and no
 * bindable variables. The factory overloads differ only in whether a parent, an attach flag and a
 * binding component are given. Each one ends in ViewDataBinding's inflateInternal or bind for
 * R.layout.title_type_text, and the result is returned as this type.
 */
package com.torsalor.mop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public abstract class TitleTypeTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    /**
     * title must come from the inflated layout; it is stored as a final, non-null field.
     */
    protected TitleTypeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    @NonNull
    public static TitleTypeTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the deprecated overload with the default component, so the view is
        // inflated with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TitleTypeTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller is responsible for placing the
        // returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.title_type_text, null, false, component);
    }

    @NonNull
    public static TitleTypeTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TitleTypeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and it receives the view as a child only when attachToRoot
        // is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.title_type_text, root, attachToRoot, component);
    }

    public static TitleTypeTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleTypeTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the library returns this type for a title_type_text view.
        return (TitleTypeTextBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.title_type_text);
    }
}
