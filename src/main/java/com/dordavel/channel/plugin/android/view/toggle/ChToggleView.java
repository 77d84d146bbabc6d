/*
 * A switch whose label comes from a translation key read from XML, translated again on each
 * language change while the view is attached. It installs one internal checked-change listener on
 * the base class. That listener forwards to whichever listener was set last and adds a flag
 * telling whether the change counts as a user action. setChecked(boolean, boolean) lets
 * programmatic changes clear that flag for the duration of the call. ColorSpec setters resolve
 * colors through the theme before passing them to the base class.
 */
package com.dordavel.channel.plugin.android.view.toggle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.SettingsSelector;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;


import io.channel.plugin.android.marker.LegacyColorSetterMarker;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.view.base.ChannelThemedView;

public final class ChToggleView extends SwitchCompat implements ChannelThemedView {

    public interface OnCheckedValueChangedListener {
        void onCheckValueChanged(
            ChToggleView ch, boolean isChecked, boolean isInUserAction);
    }

    @Nullable
    private String textKey;

    @Nullable
    private Binder binder;

    @Nullable
    private OnCheckedValueChangedListener listener;

    /**
     * True except during setChecked(boolean, boolean), so taps and plain setChecked calls report a
     * user action.
     */
    private boolean isInUserAction = true;

    public ChToggleView(Context context) {
        super(context);
        init(null);
    }

    public ChToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ChToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Initializer
    private void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a =
                getContext().obtainStyledAttributes(attrs, R.styleable.ChToggleView);
            try {
                textKey = a.getString(R.styleable.ChToggleView_ch_toggle_textKey);
            } finally {
                a.recycle();
            }
            final ColorStateList textColorStateList =
                getThemedStateColorList(this, attrs, android.R.attr.textColor);
            if (textColorStateList != null) {
                setTextColor(textColorStateList);
            }
            final ColorStateList trackTintStateList =
                getThemedStateColorList(this, attrs, androidx.appcompat.R.attr.trackTint);
            if (trackTintStateList != null) {
                setTrackTintList(trackTintStateList);
            }

            if (this.isInEditMode()) {
                // In the layout editor the on and off labels are set to empty strings.
                setTextOn("");
                setTextOff("");
            }
        }
        // Installed through super and outside the attribute check, so it exists for every
        // constructor. The override below only fills the field this lambda reads.
        super.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onCheckValueChanged(this, isChecked, isInUserAction);
            }
        });
    }

    private void setTextKey(Language language, @Nullable String textKey) {
        if (textKey != null) {
            // The string is looked up for the given language rather than the context's current
            // locale. A null key clears the label.
            setText(ResUtils.getString(getContext(), language, textKey));
        } else {
            setText(null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // textKey is read each time the callback fires, and edit mode is skipped so previews
            // never touch the settings selector.
            binder = SettingsSelector.bindLanguage(
                lang -> ChToggleView.this.setTextKey(lang, textKey));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
    }

    public void setBackgroundColor(ColorSpec color) {
        super.setBackgroundColor(getThemedColor(this, color));
    }

    public void setChecked(boolean checked, boolean isInUserAction) {
        // The base setChecked notifies the internal listener synchronously, so the listener sees
        // this flag before it is restored to true. If the checked state does not change, no
        // notification happens.
        this.isInUserAction = isInUserAction;
        setChecked(checked);
        this.isInUserAction = true;
    }

    @Override
    public void setOnCheckedChangeListener(
        @Nullable CompoundButton.OnCheckedChangeListener listener) {
        // A null listener clears the shared slot instead of being wrapped, so no callbacks fire
        // afterwards.
        if (listener == null) {
            this.listener = null;
            return;
        }
        // Adapts a standard listener into the shared slot and drops the user-action flag. Setting
        // either kind of listener replaces the other.
        this.listener = (buttonView, isChecked, isInUserAction) -> listener.onCheckedChanged(
            buttonView, isChecked
        );
    }

    public void setOnCheckedValueChangedListener(
        @Nullable OnCheckedValueChangedListener listener) {
        this.listener = listener;
    }

    public void setTextColor(ColorSpec color) {
        super.setTextColor(getThemedColor(this, color));
    }

    @LegacyColorSetterMarker
    @Deprecated
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    @LegacyColorSetterMarker
    @Deprecated
    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
    }
}
