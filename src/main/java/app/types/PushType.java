package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Enum of five constants, each bound to a final string code given in its constructor and returned
 * by getCode; codes do not follow declaration order, e.g. SERVICE maps to "AGREE06" while EMAIL
 * maps to "AGREE02".
 */
public enum PushType {
    SERVICE("AGREE06"),
    EVENT_BENEFITS("AGREE20"),
    PUSH("AGREE04"),
    SMS("AGREE03"),
    EMAIL("AGREE02");

    @NotNull
    public static EnumEntries<PushType> getEntries() {
        return entries;
    }

    @NotNull
    private final String code;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private PushType(String str) {
        this.code = str;
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }
}
