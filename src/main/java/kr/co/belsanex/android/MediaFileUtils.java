/*
 * Static helpers for picked images and media files: decoding a Bitmap from a picker or camera
 * result, writing a Bitmap as PNG, preparing parent directories, and deleting a file together with
 * its MediaStore row. getMimeType decides which MediaStore table deleteMediaFile removes from.
 */
package kr.co.belsanex.android;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import kr.co.belsanex.android.common.logger.Logger;

public class MediaFileUtils {

    /**
     * Prefers a Bitmap carried in the extras under "data". Otherwise it decodes the content Uri,
     * downsampled so its longer side roughly fits the screen's longer side. Returns null for null
     * data or any exception.
     */
    public static Bitmap getBitmapFromIntent(Context context, Intent data) {
        Bitmap result;
        if (data != null) {
            try {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap photo = extras.getParcelable("data");
                    if (photo != null) {
                        return photo;
                    }
                }

                Uri uri = data.getData();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first decode reads only the image bounds, and a fresh stream is opened for
                // the real decode because the bounds pass has already read the first one.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, options);

                BitmapFactory.Options outOptions = new BitmapFactory.Options();
                Display display = androidx.core.hardware.display.DisplayManagerCompat.getInstance(context).getDisplay(Display.DEFAULT_DISPLAY);
                Point size = new Point();
                display.getSize(size);
                int maxDisplaySize = Math.max(size.x, size.y);
                int maxBitmapSize = Math.max(options.outWidth, options.outHeight);
                float scaleValue = (float) maxDisplaySize / maxBitmapSize;
                if (scaleValue < 1f) {
                    // inSampleSize is the truncated inverse of the scale: a 4000 px image on a
                    // 1920 px screen gives 0.48, so 2, and the decoded image is about 2000 px.
                    int inSampleSize = (int) (1 / scaleValue);
                    Logger.getLogger("FileUtils").v("ImageClip.scaleBitmapValue(" + scaleValue + "), maxBitmapSize(" + maxBitmapSize + "), maxDisplaySize(" + maxDisplaySize + "), inSampleSize(" + inSampleSize + ")");
                    outOptions.inSampleSize = inSampleSize;
                }

                result = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, outOptions);
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        } else {
            result = null;
        }

        return result;
    }

    private static Uri getMediaContentUri(String filePath) {
        Uri ret = null;

        String mime = getMimeType(filePath);
        if (mime != null) {
            if (mime.toLowerCase().contains("audio")) {
                ret = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else if (mime.toLowerCase().contains("image")) {
                ret = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if (mime.toLowerCase().contains("video")) {
                ret = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            }
        }

        return ret;
    }

    public static boolean ensureParentDirectory(String path) {
        File target = new File(path);
        File dir = target.getParentFile();
        // Returns the mkdirs result when the directory is missing, false when the parent path is a
        // file, and true when the directory already exists.
        if (!dir.exists()) {
            return dir.mkdirs();
        } else if (dir.isFile()) {
            return false;
        }
        return true;
    }

    public static int deleteMediaFile(Context context, String filepath) {
        int deleteRetVal = 0;
        File f;

        f = new File(filepath);
        if (f.exists()) {
            // 파일 존재 하면 삭제.
            f.delete();
        }

        // filepath에 해당하는 data삭제
        ContentResolver resolver = context.getContentResolver();
        Uri contentUri = getMediaContentUri(filepath);
        // Only audio, image and video types map to a MediaStore table; for other files the disk
        // copy is removed but no row is deleted and 0 is returned.
        if (contentUri != null) {
            deleteRetVal = resolver.delete(contentUri, MediaStore.MediaColumns.DATA + "=?", new String[]{filepath});
        }

        return deleteRetVal;
    }

    public static String getMimeType(String fileUrl) {
        String type;
        // The lookup goes by the extension alone, without inspecting the content, and an unknown
        // extension yields null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileUrl);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        } else {
            type = null;
        }

        return type;
    }

    public static String saveBitmapAsPng(Bitmap bitmap, String filepath) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(filepath));
            // PNG is lossless, so the quality of 100 has no effect. The stream is closed in
            // finally either way, and the path is returned whether or not compress reports
            // success.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            return filepath;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
