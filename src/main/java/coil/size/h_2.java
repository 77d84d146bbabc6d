/*
 * Two constants, FILL and FIT, with b returning their EnumEntries list, built once when the class
 * loads.
 */
package coil.size;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum h_2 {
    FILL,
    FIT;

    private static final EnumEntries d = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<h_2> b() {
        return d;
    }
}
