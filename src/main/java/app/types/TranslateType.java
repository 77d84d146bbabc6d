package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Six-value enum whose int code starts equal to its ordinal, RIGHT 0 through NONE 5, with getCode
 * to read it.
 */
public enum TranslateType {
    RIGHT(0),
    LEFT(1),
    POPUP(2),
    SCALE(3),
    BOTTOM_SLIDE(4),
    NONE(5);

    @NotNull
    public static EnumEntries<TranslateType> getEntries() {
        return entries;
    }

    private int code;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private TranslateType(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Constants are shared single instances, so a new value here is seen everywhere that constant
     * is used and can stop matching the ordinal.
     */
    public final void setCode(int i) {
        this.code = i;
    }
}
