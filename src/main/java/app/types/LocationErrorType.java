package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Four-value enum with no fields; getEntries returns GPS_ENABLE, APP_PERMISSION_NEVER,
 * APP_PERMISSION_REJECTION and USER_AGREE in that order, from a list built once.
 */
public enum LocationErrorType {
    GPS_ENABLE,
    APP_PERMISSION_NEVER,
    APP_PERMISSION_REJECTION,
    USER_AGREE;

    @NotNull
    public static EnumEntries<LocationErrorType> getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
