package coil.size;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class m_2 {
    @hb.j_2(name = "create")
    @hb.k_2
    @NotNull
    public static final <T extends View> l_2<T> a(@NotNull T view) {
        // Mask 2 selects the default, so this behaves like b(view, true).
        return c(view, false, 2, null);
    }

    @hb.j_2(name = "create")
    @hb.k_2
    @NotNull
    public static final <T extends View> l_2<T> b(@NotNull T view, boolean flag) {
        return new g_2<>(view, flag);
    }

    // Default-argument bridge: when bit 2 of the mask is set, the flag defaults to true.
    public static l_2 c(View view, boolean flag, int mask, Object marker) {
        return b(view, (mask & 2) != 0 ? true : flag);
    }
}
