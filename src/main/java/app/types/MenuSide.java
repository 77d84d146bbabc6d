package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Six-value enum pairing each side with a final string code, set in the constructor and read by
 * getCode; getEntries lists all six in order.
 */
public enum MenuSide {
    /**
     * Each code is the constant's name with underscores removed, e.g. LEFT_SUB gives "LEFTSUB" and
     * RIGHT_SUB2 gives "RIGHTSUB2", so renaming a constant does not change its code.
     */
    LEFT("LEFT"),
    LEFT_SUB("LEFTSUB"),
    LEFT_SUB2("LEFTSUB2"),
    RIGHT("RIGHT"),
    RIGHT_SUB("RIGHTSUB"),
    RIGHT_SUB2("RIGHTSUB2");

    @NotNull
    public static EnumEntries<MenuSide> getEntries() {
        return entries;
    }

    @NotNull
    private final String code;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private MenuSide(String str) {
        this.code = str;
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }
}
