/*
 * Its method a, exposed as create, returns a new f_2 built from the given size.
 */
package coil.size;

import org.jetbrains.annotations.NotNull;

public final class k_2 {
    @hb.j_2(name = "create")
    @NotNull
    public static final j_2 a(@NotNull i_2 size) {
        return new f_2(size);
    }
}
