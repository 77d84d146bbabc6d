package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Two-value enum with a final int code equal to its ordinal, HOME 0 and ORDER 1, read through
 * getCode; getEntries lists both in order.
 */
public enum TabType {
    HOME(0),
    ORDER(1);

    @NotNull
    public static EnumEntries<TabType> getEntries() {
        return entries;
    }

    private final int code;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private TabType(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
