/*
 * Wraps the byte array in a ByteBuffer that shares its storage without copying; options are
 * unused.
 */
package app.mapping;

import coil.request.Options;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class ByteArrayMapper implements Mapper<byte[], ByteBuffer> {
   @Override
   @NotNull
   public ByteBuffer map(@NotNull byte[] data, @NotNull Options options) {
      return ByteBuffer.wrap(data);
   }
}
