/*
 * Base for screens that hold their own binders. onCreate applies the SDK theme before the
 * framework call, then runs the subclass's onCreate() and finishes the activity when it returns
 * false. Binders handed to this activity go into one Binders holder and are all unbound in
 * onDestroy.
 */
package com.dordavel.channel.plugin.android.activity.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.bind.BinderOwner;
import com.dordavel.channel.plugin.android.bind.Binders;

/**
 * Activity base of the older screens: onCreate() sets the layout with init(layout) and returns
 * false to close the screen at once.
 */
public abstract class BaseActivity extends AppCompatActivity implements BinderOwner {

    private final Binders binders = new Binders();

    protected abstract boolean onCreate();

    protected void init(@LayoutRes int layout) {
        setContentView(layout);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before super.onCreate, so the views the subclass inflates use it.
        setTheme(R.style.ch_plugin_theme);
        super.onCreate(savedInstanceState);
        if (!onCreate()) {
            finish();
        }
    }

    @Override
    public void addBinder(Binder binder, @Nullable BindAction action) {
        binders.addBinder(binder, action);
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy stops store callbacks before the activity is torn down.
        binders.unbindAll();
        super.onDestroy();
    }
}
