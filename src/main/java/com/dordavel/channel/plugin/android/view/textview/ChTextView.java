/*
 * A text view whose content is kept as a TextSpec, either plain text or a translation key, and
 * resolved again whenever the language setting changes. XML attributes and the public setters all
 * go through setTextSpec or setHintTextSpec, which store the spec and call updateText to push the
 * resolved strings into the base TextView. While the view is attached to a window it holds a
 * language binding that reruns updateText, and it releases that binding on detach.
 */
package com.dordavel.channel.plugin.android.view.textview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.selector.SettingsSelector;
import com.dordavel.channel.plugin.android.util.Initializer;

import io.channel.plugin.android.marker.LegacyColorSetterMarker;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.model.text.TextSpec;
import io.channel.plugin.android.view.base.ChannelThemedView;

public class ChTextView extends AppCompatTextView implements ChannelThemedView {

    @Nullable
    private TextSpec textSpec;

    @Nullable
    private TextSpec hintTextSpec;

    @Nullable
    private Binder binder;

    /**
     * Kept from construction because updateText resolves specs against it, including when called
     * from language callbacks.
     */
    private Context context;

    public ChTextView(Context context) {
        super(context);
        init(context, null);
    }

    public ChTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Initializer
    private void init(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        // Without attributes there is nothing to read, so the themed color and background
        // overrides below are skipped as well.
        if (attrs == null) {
            return;
        }
        TypedArray a =
            context.obtainStyledAttributes(attrs, R.styleable.ChTextView);
        try {
            String text = a.getString(R.styleable.ChTextView_ch_tv_text);
            if (text != null) {
                setTextSpec(new TextSpec.Plain(text));
            }
            String textKey = a.getString(R.styleable.ChTextView_ch_tv_textKey);
            // Applied after the plain text, so when both attributes are set the translated key
            // replaces the literal text.
            if (textKey != null) {
                setTextSpec(new TextSpec.Translate(textKey));
            }
            String hint = a.getString(R.styleable.ChTextView_ch_tv_hintKey);
            // The hint attribute is always treated as a translation key, never as literal text.
            if (hint != null) {
                setHintTextSpec(new TextSpec.Translate(hint));
            }
        } finally {
            a.recycle();
        }
        final ColorStateList textColorStateList =
            getThemedStateColorList(this, attrs, android.R.attr.textColor);
        // Applied only when the attribute resolves to a themed list; otherwise the inherited text
        // color stays.
        if (textColorStateList != null) {
            setTextColor(textColorStateList);
        }
        final ColorStateList textColorHintStateList =
            getThemedStateColorList(this, attrs, android.R.attr.textColorHint);
        if (textColorHintStateList != null) {
            setHintTextColor(textColorHintStateList);
        }
        overrideBackground(this, attrs);
    }

    private void updateText() {
        if (textSpec != null) {
            // These calls go through super so they reach TextView's own setText and setHint. This
            // class's String or Spanned overloads would build a new spec and loop back into this
            // method.
            super.setText(textSpec.getText(context));
        }
        if (hintTextSpec != null) {
            super.setHint(hintTextSpec.getText(context));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Edit mode is skipped so layout previews never touch the settings selector. Each
            // language change resolves both specs again.
            binder = SettingsSelector.bindLanguage(lang -> updateText());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The binding is released before the base detach and then cleared, so a second detach does
        // nothing and the next attach binds again.
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
        super.onDetachedFromWindow();
    }

    @LegacyColorSetterMarker
    @Deprecated
    @Override
    public final void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    public final void setHintTextColor(ColorSpec color) {
        super.setHintTextColor(getThemedColor(this, color));
    }

    public void setHintTextSpec(TextSpec textSpec) {
        this.hintTextSpec = textSpec;
        updateText();
    }

    public final void setLinkTextColor(ColorSpec color) {
        super.setLinkTextColor(getThemedColor(this, color));
    }

    public void setText(@Nullable String text) {
        setTextSpec(new TextSpec.Plain(text));
    }

    public final void setTextColor(ColorSpec color) {
        super.setTextColor(getThemedColor(this, color));
    }

    @LegacyColorSetterMarker
    @Deprecated
    @Override
    public final void setTextColor(int color) {
        super.setTextColor(color);
    }

    public void setTextKey(@Nullable String key) {
        setTextSpec(new TextSpec.Translate(key));
    }

    public void setTextSpec(TextSpec textSpec) {
        this.textSpec = textSpec;
        updateText();
    }

    public void setText(@Nullable Spanned text) {
        setTextSpec(new TextSpec.Plain(text));
    }
}
