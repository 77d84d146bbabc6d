/*
 * Static helpers that turn Bitmaps into PNG bytes through Bitmap.compress, or into 1-bit BMP bytes
 * through MonoBitmapEncoder. They can decode a resource or file first, optionally scaling it. The
 * transform helpers draw a source through a Matrix onto a new white ARGB_8888 bitmap, and the crop
 * helper copies a rectangle out of a source. Helpers that decode or scale an intermediate bitmap
 * recycle it once encoded, so only the returned bytes outlive the call.
 */
package kr.co.belsanex.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    public BitmapUtils(Context context) {
    }

    /**
     * Returns null for null input, and BitmapFactory also yields null when the bytes cannot be
     * decoded.
     */
    public static Bitmap pngBytesToBitmap(byte[] bytes) {
        if (bytes == null) return null;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static byte[] bitmapToPng(Bitmap src) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        src.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    /**
     * Pixels are thresholded to black or white by MonoBitmapEncoder, so colour and grey detail are
     * lost.
     */
    public static byte[] bitmapToBmp(Bitmap src) throws RuntimeException, IOException {
        MonoBitmapEncoder encoder = new MonoBitmapEncoder();
        return encoder.encode(src);
    }

    public static byte[] resourceToPng(Context context, int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        try {
            return BitmapUtils.bitmapToPng(bitmap);
        } finally {
            // Recycling in finally frees the decoded bitmap even if compression throws.
            bitmap.recycle();
        }
    }

    /**
     * Scales with filtering off, so pixels are sampled without smoothing. Only the scaled copy is
     * recycled; the caller keeps ownership of bitmap.
     */
    public static byte[] scaledBitmapToPng(Bitmap bitmap, int width, int height) {
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] arr = baos.toByteArray();
        scaledBitmap.recycle();
        return arr;
    }

    public static byte[] resourceScaledToPng(Context context, int resId, int width, int height) {
        Bitmap resBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(resBitmap, width, height, false);
        // The original is recycled before encoding, so only the scaled copy stays in memory while
        // the PNG is written.
        resBitmap.recycle();
        try {
            return BitmapUtils.bitmapToPng(scaledBitmap);
        } finally {
            scaledBitmap.recycle();
        }
    }

    /**
     * Returns null when the file is missing or cannot be decoded.
     */
    public static byte[] fileToPngBytes(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return null;
        try {
            return BitmapUtils.bitmapToPng(bitmap);
        } finally {
            bitmap.recycle();
        }
    }

    public static byte[] fileScaledToPng(String path, int width, int height) {
        Bitmap reqBitmap = BitmapFactory.decodeFile(path);
        if (reqBitmap == null) return null;
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(reqBitmap, width, height, false);
        reqBitmap.recycle();
        try {
            return BitmapUtils.bitmapToPng(scaledBitmap);
        } finally {
            scaledBitmap.recycle();
        }
    }

    /**
     * Points are mapped by mt, shifted by (-destX, -destY), then scaled by dst/src size. For
     * example, with srcWidth 200 and dstWidth 100 the scale is 0.5, so a point mt maps to (150,
     * 80) with destX 50 and destY 20 lands at (100, 60) and then at (50, 30).
     */
    public static Bitmap transformBitmap(Bitmap src, Matrix mt, int destX, int destY, int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        if (src == null) return null;

        float scaleX = (float) dstWidth / (float) srcWidth;
        float scaleY = (float) dstHeight / (float) srcHeight;

        Bitmap dst = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        // Areas the transformed source does not cover stay white.
        dst.eraseColor(Color.WHITE);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        Matrix destMatrix = new Matrix();
        // Concatenating onto a new identity matrix leaves the caller's mt unmodified.
        destMatrix.postConcat(mt);

        Matrix cropMatrix = new Matrix();
        cropMatrix.postTranslate(-destX, -destY);
        destMatrix.postConcat(cropMatrix);

        Canvas canvas = new Canvas(dst);
        canvas.save();
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(src, destMatrix, paint);
        canvas.restore();

        return dst;
    }

    /**
     * Same mapping as transformBitmap without the final scale, so output pixels are in the units
     * mt produces.
     */
    public static Bitmap transformBitmapToSize(Bitmap src, Matrix mt, int destX, int destY, int dstWidth, int dstHeight) {
        if (src == null) return null;

        Bitmap dst = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        dst.eraseColor(Color.WHITE);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        Matrix destMatrix = new Matrix();
        destMatrix.postConcat(mt);

        Matrix cropMatrix = new Matrix();
        cropMatrix.postTranslate(-destX, -destY);
        destMatrix.postConcat(cropMatrix);

        Canvas canvas = new Canvas(dst);
        canvas.drawBitmap(src, destMatrix, paint);

        return dst;
    }

    public static Bitmap cropBitmap(Bitmap src, int srcX, int srcY, int dstWidth, int dstHeight) {
        // Rejects regions outside the source: for a 100-pixel-wide source, srcX 80 with dstWidth
        // 30 reaches 110 and returns null.
        if (src == null || (srcX < 0 || srcY < 0 || srcX + dstWidth > src.getWidth() || srcY + dstHeight > src.getHeight())) {
            return null;
        }

        Bitmap dst = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        dst.eraseColor(Color.WHITE);

        Rect src_rect = new Rect(srcX, srcY, srcX + dstWidth, srcY + dstHeight);
        Rect dst_rect = new Rect(0, 0, dstWidth, dstHeight);

        Canvas canvas = new Canvas(dst);
        canvas.drawBitmap(src, src_rect, dst_rect, null);

        return dst;
    }

    public static boolean saveBitmapAsPng(Bitmap src, String destPath) {
        // Returns false without writing when the parent directory cannot be made, and also when
        // opening or writing the file fails.
        if (!MediaFileUtils.ensureParentDirectory(destPath)) {
            return false;
        }
        try (FileOutputStream output = new FileOutputStream(destPath)) {
            src.compress(Bitmap.CompressFormat.PNG, 100, output);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public void release() {

    }

}
