/*
 * Converts a Bitmap to 1-bit BMP bytes. fillBits writes one byte per pixel, 0 or 1, with each row
 * padded to a multiple of 32 pixels. packBits packs eight of those per byte, high bit first, and
 * BmpEncoder adds the headers and writes the rows.
 */
package kr.co.belsanex.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class MonoBitmapEncoder {
    public byte[] encode(Bitmap bitmap) throws IOException {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Rounds width up to a multiple of 32 so each packed row fills whole 4-byte groups: width
        // 100 becomes 128, giving 16 bytes per row.
        int bitWidth = (width + 31) / 32 * 32;

        byte[] bits = new byte[bitWidth * height];
        byte[] bit3s = new byte[(bitWidth * height) / 8];
        byte[] pixels;

        fillBits(bitmap, width, height, bits, bitWidth);
        packBits(bits, bit3s);

        pixels = encodeBmp(bit3s, width, height);
        return pixels;
    }

    private void fillBits(Bitmap bitmap, int width, int height, byte[] bits, int bitWidth) {
        int i = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++, i++) {
                int pixel = bitmap.getPixel(x, y);
                // Luminance uses weights 0.299, 0.587 and 0.114; a value below 230 gives index 0,
                // otherwise 1, and padding pixels also get 1.
                int grayscale = (int)(Color.red(pixel) * 0.299 + Color.green(pixel) * 0.587 + Color.blue(pixel) * 0.114);

                if (grayscale < 230) {
                    bits[i] = 0;
                }else {
                    bits[i] = 1;
                }
            }

            if (bitWidth > width) {
                for (int x = width; x < bitWidth; x++, i++) {
                    bits[i] = 1;
                }
            }
        }
    }

    private void packBits(byte[] bits, byte[] bit3s) {
        int j = 0;
        // bits.length is a multiple of 8 because bitWidth is a multiple of 32, so i + k never runs
        // past the array.
        for (int i = 0; i < bits.length; i += 8, j++) {
            byte n = bits[i];
            for (int k = 1; k < 8; k++) {
                n <<= 1;
                n |= bits[i + k];
            }
            bit3s[j] = n;
        }
    }

    private byte[] encodeBmp(byte[] bit3s, int width, int height) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        BmpEncoder encoder = new BmpEncoder();
        encoder.encode(os, bit3s, width, height);

        try {
            return os.toByteArray();
        } finally {
            os.close();
        }
    }
}
