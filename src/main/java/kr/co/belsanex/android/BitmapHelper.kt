package kr.co.belsanex.android

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import androidx.core.hardware.display.DisplayManagerCompat
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.math.max

/**
 * Loads and saves bitmaps using the given context to read the display size.
 */
open class BitmapHelper(private val context: Context) {
    /**
     * 컨텍스트 반환
     */
    fun getContext(): Context {
        return context
    }

    /**
     * 파일로부터 비트맵 로딩
     * @param imageFile 이미지 파일 경로
     * @return Bitmap
     */
    fun loadBitmap(imageFile: String): Bitmap {
        return BitmapFactory.decodeFile(imageFile)
    }

    /**
     * 비트맵을 크기 조절없이 파일로 저장
     * @param imageBitmap 비트맵
     * @param filePath 파일 경로
     * @return Boolean
     */
    @Throws(FileNotFoundException::class)
    fun saveBitmapAsJpeg(imageBitmap: Bitmap, filePath: String): Boolean {
        val saveFile = File(filePath)

        // use closes the stream even when compress returns early or throws.
        FileOutputStream(saveFile).use { out ->
            return imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        }
    }

    /**
     * 비트맵을 크기 조절하여 파일로 저장
     * @param imageBitmap 비트맵
     * @param filePath 파일 경로
     * @param width 넓이
     * @param height 높이
     * @return Boolean
     */
    @Throws(FileNotFoundException::class)
    fun saveScaledBitmapAsJpeg(
        imageBitmap: Bitmap?, filePath: String,
        width: Int, height: Int
    ): Boolean {
        val saveFile = File(filePath)

        // The file is opened before scaling, so a null bitmap still creates or truncates the file
        // before the !! throws.
        FileOutputStream(saveFile).use { out ->
            val scaled =
                Bitmap.createScaledBitmap(imageBitmap!!, width, height, true)
            return scaled.compress(Bitmap.CompressFormat.JPEG, 100, out)
        }
    }

    /**
     * 비트맵 로딩 - 화면 크기보다 큰 경우 축소
     * @param targetFile 파일 경로
     * @return Bitmap
     */
    fun loadScaledBitmap(targetFile: String): Bitmap {
        val bmOptions = BitmapFactory.Options()
        // Only the bounds are read; no pixels are decoded here.
        bmOptions.inJustDecodeBounds = true
        var bitmap = BitmapFactory.decodeFile(targetFile, bmOptions)

        // 사이즈 가져오기
        val display = DisplayManagerCompat.getInstance(context).getDisplay(0)
        val size = Point()
        display!!.getSize(size)

        val maxSize = max(size.x, size.y).toFloat()
        val maxBitmapValue: Int
        maxBitmapValue = max(bmOptions.outWidth, bmOptions.outHeight)
        // Example: a 1080x2340 screen and a 4000x3000 image give scale 2340/4000 = 0.585.
        val scale = maxSize / maxBitmapValue

        // 비율 계산
        if (scale < 1.0f) {
            // For 0.585 this gives (1/0.585).toInt() = 1, so sampling alone may not shrink the
            // image; the exact resize below does.
            val rescaleFactor = (1 / scale).toInt()

            val options = BitmapFactory.Options()
            options.inSampleSize = rescaleFactor

            bitmap = BitmapFactory.decodeFile(targetFile, options)

            // 시스템 기준으로 이미 스케일 함 - 다시 스케일 해야 함
            val scaled = Bitmap.createScaledBitmap(
                bitmap,
                (bmOptions.outWidth * scale).toInt(),
                (bmOptions.outHeight * scale).toInt(),
                false
            )

            // 이전 비트맵 삭제
            if (scaled !== bitmap) bitmap.recycle()

            bitmap = scaled
        } else {
            // Images that already fit the screen are decoded at full size.
            bitmap = BitmapFactory.decodeFile(targetFile)
        }

        return bitmap
    }
}
