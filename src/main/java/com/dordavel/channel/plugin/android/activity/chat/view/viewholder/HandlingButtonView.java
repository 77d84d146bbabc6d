/*
 * A tappable action button for the chat screen. It inflates a bordered layout, shows the given
 * text after running it through MessageParserUtils, and handles its own touches. While pressed it
 * paints itself with a bubble color set, and when released it returns to the default white and
 * black colors. While the view is attached to a window, a color binding keeps the pressed colors
 * up to date. Each release of a touch runs the supplied Runnable.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.model.color.BubbleColorSet;
import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.selector.ColorSelector;
import io.channel.plugin.android.util.MessageParserUtils;
import io.channel.plugin.android.view.base.ChFrameLayout;

public class HandlingButtonView extends ChFrameLayout implements View.OnTouchListener {
    private ChBorderLayout borderActionButton;
    private ChTextView textHandlingButton;
    private final ColorSpec defaultBackColor = new ColorSpec.Semantic(R.color.ch_bg_white_low);
    private final ColorSpec defaultTextColor = new ColorSpec.Semantic(R.color.ch_txt_black_darkest);
    private final ColorSpec defaultBorderColor = new ColorSpec.Semantic(R.color.ch_bdr_black_light);

    /**
     * Pressed-state colors. These start from the defaults and are replaced by whatever
     * ColorSelector delivers while the view is attached.
     */
    private BubbleColorSet colorSet = new BubbleColorSet(defaultTextColor, defaultBackColor);
    @Nullable
    private Binder colorBinder;

    private boolean isClicked = false;
    int index;

    @NonNull
    private final Runnable listener;

    public HandlingButtonView(Context context, @NonNull String text, int index, @NonNull Runnable listener) {
        super(context);
        this.index = index;
        this.listener = listener;
        LayoutInflater.from(context).inflate(R.layout.ch_holder_item_action_button, this);
        borderActionButton = findViewById(R.id.ch_borderActionButton);
        textHandlingButton = findViewById(R.id.ch_textHandlingButton);

        // The view is its own touch listener, so all press feedback and the click callback come
        // from onTouch rather than an OnClickListener.
        setOnTouchListener(this);
        textHandlingButton.setText(MessageParserUtils.parseText(text).toString());
    }

    private void changeColor() {
        // When pressed, the border and the background both take the color set's back color, so the
        // border blends into the fill. When not pressed, each part uses its own default.
        borderActionButton.setBorderColor(
            isClicked ? colorSet.getBackColor() : defaultBorderColor
        );
        borderActionButton.setBackColor(
            isClicked ? colorSet.getBackColor() : defaultBackColor
        );
        textHandlingButton.setTextColor(
            isClicked ? colorSet.getTextColor() : defaultTextColor
        );
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Any earlier binding is released before a new one is made, so repeated attaches never
        // leave two bindings pushing colors into this view.
        if (colorBinder != null) {
            colorBinder.unbind();
            colorBinder = null;
        }
        colorBinder = ColorSelector.bindBubbleColorSet(getContext(), colorSet -> {
            // The lambda parameter shadows the field. Storing it first means that later presses,
            // and not only this repaint, use the new colors.
            this.colorSet = colorSet;
            changeColor();
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (colorBinder != null) {
            colorBinder.unbind();
            colorBinder = null;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for ACTION_DOWN makes Android deliver the rest of the gesture here. UP
        // runs the listener, while CANCEL only restores the default colors.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            isClicked = true;
            changeColor();
            break;
            case MotionEvent.ACTION_UP:
            isClicked = false;
            changeColor();
            listener.run();
            break;
            case MotionEvent.ACTION_CANCEL:
            isClicked = false;
            changeColor();
            break;
        }
        return true;
    }
}
