package kr.co.belsanex.android;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes an uncompressed 1-bit-per-pixel BMP with a two-entry palette. Header fields go out
 * little-endian, in the order declared below.
 */
public class BmpEncoder {
    // Bitmap file header, 14 bytes
    private byte[] magic = new byte[]{ 0x42, 0x4d };        // "BM"
    private int fileSize = 0;       // file size in bytes
    private int reserved1 = 0;      // unused
    private int reserved2 = 0;      // unused
    /**
     * 62 = 14-byte file header + 40-byte info header + 8-byte palette.
     */
    private int pixelOffset = 62;   // offset of the pixel array (bottom-up)

    // DIB Header, 40 bytes
    private int headerSize = 40;    // header size in bytes
    private int width = 0;          // width of bitmap in pixels
    private int height = 0;         // height of bitmap in pixels
    // if positive, bottom-up, with origin in lower left corner
    // if negative, top-down, with origin in upper left corner
    private int planes = 1;         // number of planes
    /**
     * One bit per pixel. Each bit indexes the palette: 0 is black and 1 is white.
     */
    private int bitCount = 1;       // number of bits per pixel
    private int compression = 0;    // compression method
    private int imageSize = 0;      // size of raw image data
    private int xPixelsPerMeter = 0;    // horizontal pixels per meter
    private int yPixelsPerMeter = 0;    // vertical pixels per meter
    private int colorsUsed = 2;         // 2 entries in color table
    private int colorsImportant = 2;    // both colors are important

    private static final int FILE_HEADER_SIZE = 14;
    private static final int INFO_HEADER_SIZE = 40;

    // two-entry color table: black, white
    private byte[] palette = new byte[] {
            (byte)0x00, (byte)0x00, (byte)0x00, (byte)0xff,
            (byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff,
    };

    private byte[] pixelData;
    /**
     * Padded row length in bytes, set by setPixels. It must be set before writePixels runs.
     */
    int bytesPerRow = 0;

    private void writeFileHeader(OutputStream os) throws IOException {
        os.write(magic);
        os.write(toLittleEndian4(fileSize));
        os.write(toLittleEndian2(reserved1));
        os.write(toLittleEndian2(reserved2));
        os.write(toLittleEndian4(pixelOffset));
    }

    private void writeInfoHeader(OutputStream os) throws IOException {
        os.write(toLittleEndian4(headerSize));
        os.write(toLittleEndian4(width));
        os.write(toLittleEndian4(height));
        os.write(toLittleEndian2(planes));
        os.write(toLittleEndian2(bitCount));
        os.write(toLittleEndian4(compression));
        os.write(toLittleEndian4(imageSize));
        os.write(toLittleEndian4(xPixelsPerMeter));
        os.write(toLittleEndian4(yPixelsPerMeter));
        os.write(toLittleEndian4(colorsUsed));
        os.write(toLittleEndian4(colorsImportant));
        os.write(palette);
    }

    private void writePixels(OutputStream os) throws IOException {
        // Height is positive, so BMP rows are stored bottom-up. Rows are therefore emitted last to
        // first, because pixelData holds the top row first.
        for (int i = height; i > 0; i--) {
            // Row i covers bytes [bytesPerRow*(i-1), bytesPerRow*i). For example, with 16 bytes
            // per row, row 2 is bytes 16..31.
            for (int j = bytesPerRow * (i - 1); j < (bytesPerRow * (i - 1) + bytesPerRow); j++){
                os.write(pixelData[j] & 0xff);
            }
        }
    }

    private byte[] toLittleEndian2(int n) {
        return new byte[] { (byte)(n & 0xff), (byte)((n >> 8) & 0xff) };
    }

    private byte[] toLittleEndian4(int n) {
        return new byte[] {
                (byte)(n & 0xff), (byte)((n >> 8) & 0xff),
                (byte)((n >> 16) & 0xff), (byte)((n >> 24) & 0xff)};
    }

    public void encode(OutputStream os, byte[] pixels, int width, int height) throws IOException {
        setPixels(pixels, width, height);
        writeFileHeader(os);
        writeInfoHeader(os);
        writePixels(os);
    }

    /**
     * pixels must hold at least rowBytes*height bytes, or writePixels runs past the end of the
     * array. Rows are padded to 4 bytes: width 100 gives ((100+31)/32)*4 = 16 bytes, so height 10
     * gives fileSize 16*10+62 = 222.
     */
    private boolean setPixels(byte[] pixels, int width, int height) {
        this.pixelData = pixels;

        // rows are padded to a multiple of 4 bytes
        int rowBytes = ((width + 31) / 32) * 4;
        // 62 = file header + info header + color table
        fileSize = rowBytes * height + 62;
        this.width = width;
        this.height = height;

        bytesPerRow = rowBytes;
        return true;
    }
}
