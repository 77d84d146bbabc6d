/*
 * Sets up a seek bar from its XML attributes. An optional track drawable replaces the progress
 * drawable, and an optional size draws a plain white circle as the thumb. Attributes left out keep
 * what the style gives.
 */
package kr.co.belsanex.android.torsalor.ui.view.seek;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import kr.co.belsanex.android.torsalor.R;

/**
 * The editor's seek bar: its track drawable (backgroundDrawable) and a round thumb of thumbSize.
 */
public class SeekBarImpl extends AppCompatSeekBar {

    public SeekBarImpl(Context context) {
        this(context, null);
    }

    public SeekBarImpl(Context context, AttributeSet attrs) {
        // The platform seek bar style is the default, so an XML declaration without a style still
        // looks like a normal seek bar.
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public SeekBarImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeekBarImpl, defStyleAttr, 0);
        try {
            Drawable track = a.getDrawable(R.styleable.SeekBarImpl_backgroundDrawable);
            // Without backgroundDrawable, the style's track stays.
            if (track != null) {
                setProgressDrawable(track);
            }
            int thumbSize = a.getDimensionPixelSize(R.styleable.SeekBarImpl_thumbSize, 0);
            // A size of 0 or none keeps the default thumb. Example: 24dp at xhdpi resolves to 48
            // px, giving a 48x48 px circle.
            if (thumbSize > 0) {
                GradientDrawable thumb = new GradientDrawable();
                thumb.setShape(GradientDrawable.OVAL);
                thumb.setColor(0xFFFFFFFF);
                thumb.setSize(thumbSize, thumbSize);
                setThumb(thumb);
            }
        } finally {
            // recycle runs in finally, so the TypedArray is returned even if loading a drawable
            // throws.
            a.recycle();
        }
    }
}
