/*
 * Provides helpers for media files. It decodes a picked image scaled to the screen and turned
 * upright by its EXIF orientation, deletes a file from disk and from the MediaStore collection its
 * MIME type selects, maps extensions to MIME types, and writes raw pixels or bitmaps to JPEG or
 * PNG files. getMimeType feeds getProviderUri, which deleteFile uses to pick the table to clean.
 * createBitmapFromPicker relies on getFilePathFromPicker to find the file whose EXIF data it
 * reads. No state is kept between calls.
 */
package kr.co.belsanex.android.common.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.annotation.Keep
import androidx.core.hardware.display.DisplayManagerCompat
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer

@Keep
open class FileUtils {
    /**
     * Chooses the external audio, image or video MediaStore collection by substring of the MIME
     * type, and returns null for any other type, such as text/plain for an .ini file.
     */
    private fun getProviderUri(file: String): Uri? {
        var uri: Uri? = null
        val mimeType: String? = getMimeType(file)
        if (mimeType != null) {
            if (mimeType.toLowerCase().contains("audio")) {
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            } else if (mimeType.toLowerCase().contains("image")) {
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else if (mimeType.toLowerCase().contains("video")) {
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }
        }

        return uri
    }

    /**
     * Returns the picker's thumbnail from the "data" extra when there is one; otherwise it decodes
     * the intent's URI. Returns null for a null intent, and throws if there is neither a thumbnail
     * nor a URI.
     */
    fun createBitmapFromPicker(context: Context, data: Intent?): Bitmap? {
        var bitmap: Bitmap? = null
        if (data != null) {
            val bundle = data.extras
            if (bundle != null) {
                bitmap = bundle.getParcelable("data")
                if (bitmap != null) {
                    return bitmap
                }
            }

            val uri = data.data!!
            val filePath = getFilePathFromPicker(context, uri)
            // Defaults to 1, the EXIF normal orientation, when the picked URI has no readable file
            // path.
            var orientation = 1
            if (!TextUtils.isEmpty(filePath)) {
                val intExifOrientation = ExifInterface(filePath)
                orientation = intExifOrientation.getAttributeInt("Orientation", 1)
            }

            val bitmapOptions = BitmapFactory.Options()
            // This bounds-only pass fills outWidth and outHeight without allocating pixels. The
            // stream is opened again for the real decode because this pass consumes it.
            bitmapOptions.inJustDecodeBounds = true
            BitmapFactory.decodeStream(context.contentResolver.openInputStream(uri), null, bitmapOptions)

            val imageOptions = BitmapFactory.Options()
            val display = DisplayManagerCompat.getInstance(context).getDisplay(0)
            val point = Point()
            display?.getSize(point)

            val maxDisplaySize = Math.max(point.x, point.y)
            val maxBitmapSize = Math.max(bitmapOptions.outWidth, bitmapOptions.outHeight)
            // Worked example: a 1920x1080 screen and a 4000x3000 image give fScale 1920/4000 =
            // 0.48, so inSampleSize = (1/0.48).toInt() = 2 and the decode is 2000x1500.
            val fScale = maxDisplaySize.toFloat() / maxBitmapSize.toFloat()

            // Images no larger than the screen keep the default sample size and decode at full
            // resolution.
            if (fScale < 1.0f) {
                imageOptions.inSampleSize = (1.0f / fScale).toInt()
            }

            bitmap = BitmapFactory.decodeStream(context.contentResolver.openInputStream(uri), null, imageOptions)

            // For 90 and 270 degrees the width and height swap. Rotating by 90 about the origin
            // moves the image into negative x, and translating by the new width (the old height)
            // brings it back onto the canvas.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                val bitmapOrientation = Bitmap.createBitmap(bitmap!!.height, bitmap.width, Bitmap.Config.ARGB_8888)
                val bitmapCanvas = Canvas(bitmapOrientation)
                bitmapCanvas.save()

                val matrix = Matrix()
                matrix.setRotate(90.0f)
                matrix.postTranslate(bitmapOrientation.width.toFloat(), 0.0f)

                // A 270-degree orientation is the 90-degree result turned a further 180 degrees
                // about the canvas centre.
                if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    matrix.postRotate(180.0f, bitmapOrientation.width / 2.0f, bitmapOrientation.height / 2.0f)
                }

                bitmapCanvas.drawBitmap(bitmap, matrix, null)
                bitmapCanvas.restore()
                // The decoded source is recycled, so the caller only ever holds the rotated copy.
                bitmap.recycle()
                bitmap = bitmapOrientation
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                val bitmapOrientation = Bitmap.createBitmap(bitmap!!.width, bitmap.height, Bitmap.Config.ARGB_8888)
                val bitmapCanvas = Canvas(bitmapOrientation)
                bitmapCanvas.save()

                val matrix = Matrix()
                // A 180-degree turn about the centre keeps the size, so the canvas matches the
                // source.
                matrix.setRotate(180.0f, bitmapOrientation.width / 2.0f, bitmapOrientation.height / 2.0f)

                bitmapCanvas.drawBitmap(bitmap, matrix, null)
                bitmapCanvas.restore()
                bitmap.recycle()
                bitmap = bitmapOrientation
            }
        }

        return bitmap
    }

    /**
     * Deletes the file on disk if it exists, ignoring the result, then removes MediaStore rows
     * whose _data equals the path. Returns the resolver's deleted-row count, or 0 when the MIME
     * type selects no collection.
     */
    fun deleteFile(context: Context, file: String): Int {
        val fileObject = File(file)
        if (fileObject.exists()) {
            fileObject.delete()
        }

        val resolver = context.contentResolver
        var deleted = 0
        val uri = getProviderUri(file)

        if (uri != null) {
            deleted = resolver.delete(uri, "_data=?", arrayOf(file))
        }

        return deleted
    }

    /**
     * Reads the DATA column from the first row of the URI's query. Returns "" when the column is
     * missing or null, and throws if the query yields no cursor.
     */
    fun getFilePathFromPicker(context: Context, imageUri: Uri): String {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(imageUri, proj, null, null, null)
        cursor!!.moveToFirst()
        val index = cursor.getColumnIndex(proj[0])
        val path = if (index >= 0) cursor.getString(index) else null
        cursor.close()
        return path ?: ""
    }

    fun getMimeType(file: String): String {
        val extension = file.substring(file.lastIndexOf(".") + 1, file.length)
        val extensionLower = extension.toLowerCase()
        var mimeType = if (MimeTypeMap.getSingleton()
                .hasExtension(extensionLower)
        ) MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionLower)!! else ""

        if (TextUtils.isEmpty(mimeType)) {
            if (extensionLower == "rmvb") {
                mimeType = "video/*"
            } else if (extensionLower == "ini") {
                mimeType = "text/plain"
            }
        }

        return mimeType
    }

    @Throws(IOException::class)
    fun saveFile(pixelBuffer: ByteBuffer, width: Int, height: Int, targetFile: String) {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(pixelBuffer)

        val file = File(targetFile)
        val dir = File(file.parent)

        if (!dir.exists()) {
            dir.mkdirs()
        }

        var out: OutputStream? = null
        try {
            out = BufferedOutputStream(FileOutputStream(file))
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        } finally {
            bitmap.recycle()
            out?.close()
        }
    }

    /**
     * Replaces any existing file and writes a PNG. Errors while creating or compressing propagate,
     * but close errors are only printed. The caller keeps ownership of the bitmap, which is not
     * recycled.
     */
    fun saveFileFromBitmap(bitmap: Bitmap, filePath: String) {
        var fos: FileOutputStream? = null
        try {
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } finally {
            try {
                if (fos != null) {
                    fos.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
