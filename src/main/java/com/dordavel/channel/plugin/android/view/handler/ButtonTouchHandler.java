/*
 * A touch listener that fades a view to half opacity on press and restores full opacity on release
 * or cancel.
 */
package com.dordavel.channel.plugin.android.view.handler;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Dims a button while it is pressed; the click itself is left to the view.
 */
public class ButtonTouchHandler implements View.OnTouchListener {
    private static final float PRESSED_ALPHA = 0.5f;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(PRESSED_ALPHA);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1f);
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles its own click.
        return false;
    }
}
