/*
 * Reaches the Canvas MATRIX_SAVE_FLAG constant and the save(int) overload through reflection,
 * resolving both once when the class initializes and exposing them to the package.
 */
package com.dordavel.channel.plugin.svg;

import android.graphics.Canvas;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/* package */ class CanvasLegacy {

    /* package */ static final int MATRIX_SAVE_FLAG;
    private static final Method SAVE;

    static {
        try {
            final Field field = Canvas.class.getField("MATRIX_SAVE_FLAG");
            MATRIX_SAVE_FLAG = (int) field.get(null);
            SAVE = Canvas.class.getMethod("save", int.class);
        } catch (Throwable e) {
            // A lookup failure escapes the static initializer, so the class fails to initialize.
            throw sneakyThrow(e);
        }
    }

    /* package */ static void save(Canvas canvas, int flags) {
        try {
            // Exceptions thrown inside save arrive wrapped in InvocationTargetException and are
            // rethrown as that wrapper.
            SAVE.invoke(canvas, flags);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the original throwable unchanged, without wrapping checked exceptions.
    private static RuntimeException sneakyThrow(Throwable e) {
        if (e == null) {
            throw new NullPointerException("t");
        }
        // Never returns, because sneakyThrow0 always throws. The return type lets callers write
        // throw sneakyThrow(e).
        return (RuntimeException) sneakyThrow0(e);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow0(Throwable e) throws T {
        throw (T) e;
    }

}
