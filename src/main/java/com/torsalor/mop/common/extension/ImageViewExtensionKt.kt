/*
 * Extension functions that show an image in an ImageView scaled to the view's width and pinned to
 * its top edge, using an image matrix instead of a built-in scale type. One variant takes a
 * resource id. Two others load a URL through Coil's shared image loader and suspend until the
 * request finishes, and one of those also blurs the whole view on API 31 and up. Each sets the
 * image first, switches the scale type to MATRIX, then builds the matrix from the image's size and
 * the view's current width, so the view must already be laid out.
 */
package com.torsalor.mop.common.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.annotation.RequiresApi
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * 이미지 원본을 크게 보여줄 때 상단 기준으로 중앙 정렬
 * 가로 폭에 맞게 배율을 조정하고 x축 기준으로 가운데에 맞춘다.
 */
fun ImageView.setTopCenterResource(resId: Int) {
    // The image must be set before its size is read, because the matrix is computed from
    // this.drawable's intrinsic size.
    this.setImageResource(resId)
    // With any scale type other than MATRIX, the ImageView ignores imageMatrix.
    this.scaleType = ImageView.ScaleType.MATRIX
    val matrix = Matrix()

    val drawable = this.drawable ?: return
    val drawableWidth = drawable.intrinsicWidth.toFloat()
    val drawableHeight = drawable.intrinsicHeight.toFloat()
    val viewWidth = this.width.toFloat()
    val viewHeight = this.height.toFloat()

    // The scale makes the image exactly as wide as the view. For example, a 540-wide image in a
    // 1080-wide view gets scale 2, and its height grows by the same factor, so anything below the
    // view's bottom is cut off.
    val scale: Float = viewWidth / drawableWidth
    matrix.setScale(scale, scale)
    // This is half of the horizontal space left after scaling: with the numbers above, (1080 - 540
    // * 2) / 2 = 0. The y translation of 0 keeps the image's top on the view's top.
    val redundantWidth = (viewWidth - drawableWidth * scale) / 2
    matrix.postTranslate(redundantWidth, 0f)
    this.imageMatrix = matrix
}

suspend fun ImageView.setTopCenterWithCoil(imageUrl: String) {
    val loader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .allowHardware(false)
        .build()
    // execute suspends until the load ends; on a result other than success nothing changes and the
    // view keeps its previous image.
    val result = loader.execute(request)
    if (result is SuccessResult) {
        val drawable = result.drawable
        this.setImageDrawable(drawable)
        this.scaleType = ImageView.ScaleType.MATRIX
        val matrix = Matrix()

        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val drawableHeight = drawable.intrinsicHeight.toFloat()
        val viewWidth = this.width.toFloat()
        val viewHeight = this.height.toFloat()

        val scale: Float = viewWidth / drawableWidth
        matrix.setScale(scale, scale)
        val redundantWidth = (viewWidth - drawableWidth * scale) / 2
        matrix.postTranslate(redundantWidth, 0f)
        this.imageMatrix = matrix
    }
}

/**
 * Coil을 사용하여 이미지 원본을 상단 기준으로 가운데 정렬하고, 뷰에 블러 효과를 적용하는 함수
 * (API 31 이상에서만 사용 가능)
 */
@RequiresApi(android.os.Build.VERSION_CODES.S)
suspend fun ImageView.setTopCenterWithCoilAndBlur(imageUrl: String) {
    val loader = Coil.imageLoader(context)
    // Hardware bitmaps are turned off because the loaded bitmap is later drawn onto a software
    // Canvas, which cannot draw hardware bitmaps.
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .allowHardware(false)
        .build()
    val result = loader.execute(request)
    if (result is SuccessResult) {
        val drawable = result.drawable
        // Only BitmapDrawable results are handled; any other drawable type leaves the view
        // unchanged.
        val bitmapDrawable = drawable as? BitmapDrawable
        val bitmap = bitmapDrawable?.bitmap
        if (bitmap != null) {
            // 블러는 뷰 자체에 RenderEffect로 적용하고, 비트맵은 복사본을 그려서 표시한다.
            val renderEffect = RenderEffect.createBlurEffect(80f, 80f, Shader.TileMode.CLAMP)
            val bitmapBlur = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmapBlur)
            val paint = Paint()
            // The blur, radius 80 on both axes with edge pixels clamped, applies to everything the
            // view draws and stays set on the view after this call.
            this.setRenderEffect(renderEffect)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            this.setImageBitmap(bitmapBlur)
            this.scaleType = ImageView.ScaleType.MATRIX
            val matrix = Matrix()

            // The copy has the source bitmap's width, so the same width-fit scale as in the other
            // two functions applies.
            val drawableWidth = bitmapBlur.width.toFloat()
            val drawableHeight = bitmapBlur.height.toFloat()
            val viewWidth = this.width.toFloat()
            val viewHeight = this.height.toFloat()
            val scale: Float = viewWidth / drawableWidth
            matrix.setScale(scale, scale)
            val redundantWidth = (viewWidth - drawableWidth * scale) / 2
            matrix.postTranslate(redundantWidth, 0f)
            this.imageMatrix = matrix
        }
    }
}
