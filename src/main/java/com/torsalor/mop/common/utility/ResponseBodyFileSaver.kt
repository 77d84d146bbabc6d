/*
 * Turns data into images: it renders CODE_128 barcodes into bitmaps and writes OkHttp response
 * bodies to storage. createBarcode encodes text with ZXing off the main thread and paints the
 * resulting bit matrix through renderBitmap. One ResponseBody extension publishes the body into
 * the shared Downloads collection through MediaStore, reading it fully into memory with readBytes.
 * The other streams the body into a file at a given path.
 */
package com.torsalor.mop.common.utility

import android.content.ContentValues
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.torsalor.mop.BaseApplication
import com.torsalor.mop.common.extension.intValue
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

object ResponseBodyFileSaver {

    /**
     * Paints one pixel per matrix cell, black where the cell is set and white elsewhere, so the
     * bitmap has exactly the matrix dimensions.
     */
    private fun renderBitmap(bitMatrix: BitMatrix): Bitmap {
        val width = bitMatrix.width
        val height = bitMatrix.height
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bmp.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }

        return bmp
    }

    /**
     * Reads to end of stream in 1024-byte chunks and returns everything as one array. The whole
     * body is held in memory, and the stream is not closed here.
     */
    private fun readBytes(inputStream: InputStream): ByteArray {
        val byteBuffer = ByteArrayOutputStream()
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)

        var len: Int
        while ((inputStream.read(buffer).also { len = it }) != -1) {
            byteBuffer.write(buffer, 0, len)
        }
        return byteBuffer.toByteArray()
    }

    /**
     * The default size is 400 by 90 density-independent units converted to pixels with the system
     * density; at density 2.0 that gives 800 by 180 pixels. Encoding runs on Dispatchers.Default,
     * and any exception thrown by the ZXing encoder propagates to the caller.
     */
    suspend fun createBarcode(
        code: String,
        width: Int = (400*  Resources.getSystem().displayMetrics.density).toInt(),
        height: Int = (90*  Resources.getSystem().displayMetrics.density).toInt(),
    ): Bitmap? {
        return withContext(Dispatchers.Default) {
            val bar = MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, width, height)
            renderBitmap(bar)
        }
    }

    /**
     * MediaStore.Downloads, RELATIVE_PATH and IS_PENDING require API 29. The entry is inserted as
     * pending so other apps do not see a half-written file. The bytes are written next, and
     * clearing IS_PENDING then publishes the file. The function returns false when the insert or
     * opening the descriptor fails, and it does not catch I/O exceptions during the write.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun ResponseBody.saveImageToDownloads(fileNm: String): Boolean {
        val resolver = BaseApplication.getInstance().contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileNm)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
            put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS + "/filmhub"
            )
            put(MediaStore.MediaColumns.IS_PENDING, true.intValue)
        }

        val imgUri = resolver.insert(
            MediaStore.Downloads.getContentUri("external_primary"),
            contentValues
        )

        if (imgUri == null) {
            return false
        }

        val file = resolver.openFileDescriptor(imgUri, "w", null) ?: return false
        val stream = byteStream()
        val inputBytes = readBytes(stream)

        if (inputBytes == null) {
            return true
        }

        val out = FileOutputStream(file.fileDescriptor)
        out.write(inputBytes)
        out.close()
        stream.close()
        file.close()

        resolver.update(imgUri, contentValues, null, null)

        // The values are cleared first so that the final update changes only IS_PENDING.
        contentValues.clear()
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, false.intValue)
        resolver.update(imgUri, contentValues, null, null)

        return true
    }

    /**
     * Streams the body to path/fileNm in 8192-byte chunks without holding it all in memory, and
     * any existing file at that path is overwritten. Any exception, such as a missing directory,
     * is printed and becomes false. Both streams are closed in finally either way.
     */
    fun ResponseBody.saveImageToFile(path: String, fileNm: String): Boolean {
        var inputStream: InputStream? = null
        var out: BufferedOutputStream? = null
        return try {
            val newFile = File(path, fileNm)

            val fileReader = ByteArray(8192)
            contentLength()
            inputStream = BufferedInputStream(byteStream())
            out = BufferedOutputStream(FileOutputStream(newFile))

            while (true) {
                val read = inputStream.read(fileReader)

                if (read == -1) {
                    break
                }
                out.write(fileReader, 0, read)
            }
            out.run { flush() }

            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        } finally {
            inputStream?.close()
            out?.close()
        }
    }
}
