/*
 * Three size modes, with b returning the EnumEntries list built once from values() when the class
 * loads.
 */
package coil.size;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum e_2 {
    EXACT,
    INEXACT,
    AUTOMATIC;

    private static final EnumEntries e = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<e_2> b() {
        return e;
    }
}
