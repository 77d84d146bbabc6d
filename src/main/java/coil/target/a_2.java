/*
 * Base for view targets that keep an animated drawable running only while the lifecycle is
 * started. Each of the three drawable callbacks goes through p. It stops the animation of the
 * current drawable from h, hands the new one to the subclass through n, and then starts or stops
 * it by the lifecycle flag. onStart and onStop flip that flag and apply it to whatever drawable is
 * current.
 */
package coil.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class a_2<T extends View> implements d_2<T>, coil.transition.d_2, DefaultLifecycleObserver {
    /**
     * True between onStart and onStop. It starts false, so animation stays off until the lifecycle
     * starts.
     */
    private boolean a;

    public abstract void n(@Nullable Drawable drawable);

    @Override
    public void b(@NotNull Drawable drawable) {
        p(drawable);
    }

    @Override
    public void d(@Nullable Drawable drawable) {
        p(drawable);
    }

    @Override
    public void g(@Nullable Drawable drawable) {
        p(drawable);
    }

    // Starts or stops the current drawable's animation to follow the lifecycle state.
    protected final void o() {
        Drawable drawable = h();
        Animatable animatable = drawable instanceof Animatable ? (Animatable) drawable : null;
        if (animatable == null) {
            return;
        }
        if (this.a) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }

    protected final void p(@Nullable Drawable drawable) {
        Drawable current = h();
        Animatable animatable = current instanceof Animatable ? (Animatable) current : null;
        if (animatable != null) {
            animatable.stop();
        }
        n(drawable);
        o();
    }

    @Override
    public void onStart(@NotNull LifecycleOwner owner) {
        this.a = true;
        o();
    }

    @Override
    public void onStop(@NotNull LifecycleOwner owner) {
        this.a = false;
        o();
    }

    @Override
    @Nullable
    public abstract Drawable h();
}
