/*
 * Generic conversion from T to V given Coil request options; implementations may return null.
 */
package app.mapping;

import coil.request.Options;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Mapper<T, V> {
   @Nullable
   V map(@NotNull T data, @NotNull Options options);
}
