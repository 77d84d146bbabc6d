package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Three-value enum with no fields; getEntries returns NAME, ID and PHONE_NUMBER in declaration
 * order from a list built once.
 */
public enum MaskingType {
    NAME,
    ID,
    PHONE_NUMBER;

    @NotNull
    public static EnumEntries<MaskingType> getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
