/*
 * Decodes a barcode from an image Uri and returns its text, or an empty string when nothing can be
 * read. Glide loads the image into a bitmap off the main thread. Its pixels then feed a ZXing
 * luminance source and binarizer, and MultiFormatReader decodes the result.
 */
package com.torsalor.mop.common.manager

import android.graphics.Bitmap
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Hashtable

object ScannerManager {

    /**
     * Runs on Dispatchers.IO because futureTarget.get() blocks until Glide has loaded the bitmap.
     */
    suspend fun getBarcodeFromImage(activity: AppCompatActivity, imageUri: Uri) = withContext(Dispatchers.IO) {
        var barcode: Bitmap? = null
        var futureTarget: FutureTarget<Bitmap>? = null
        var text = ""

        try {
            futureTarget = Glide.with(activity).asBitmap().load(imageUri).submit(1000, 1000)
            barcode = futureTarget.get()

            // Holds one ARGB int per pixel, so a 1000 by 1000 bitmap needs 1,000,000 entries.
            val intArray = IntArray(barcode!!.width * barcode.height)

            barcode.getPixels(intArray, 0, barcode.width, 0, 0, barcode.width, barcode.height)
            val source = RGBLuminanceSource(barcode.width, barcode.height, intArray)
            val bitmap = BinaryBitmap(HybridBinarizer(source))

            val hints: MutableMap<DecodeHintType, Any> = Hashtable()
            hints[DecodeHintType.TRY_HARDER] = true
            // PURE_BARCODE expects an image that holds only the barcode, and TRY_HARDER spends
            // more time to improve accuracy.
            hints[DecodeHintType.PURE_BARCODE] = true

            text = MultiFormatReader().decode(bitmap, hints).text.toString()
        } catch (e: Throwable) {
            // 인식 실패 시 빈 문자열 반환
        }
        // Cleared after the try so the bitmap is handed back to Glide on both success and failure.
        futureTarget?.let { Glide.with(activity).clear(it) }

        Logger.d(text)
        text
    }

}
