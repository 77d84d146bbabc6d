/*
 * Holds a bitmap sticker with position, size and visibility, and draws it onto a canvas. Width and
 * height start at the decoded bitmap's size, and drawing stretches the bitmap into those bounds at
 * (x, y).
 */
package kr.co.belsanex.android

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

class StickerView {
    var x = 0
    var y = 0
    var width = 0
    var height = 0
    var visibility = 0
    val context: Context
    private lateinit var imageBitmap: Bitmap

    private constructor(context: Context) {
        this.context = context
    }

    constructor(context: Context, resourceId: Int) : this(context) {
        imageBitmap = BitmapFactory.decodeResource(context.getResources(), resourceId)
        width = imageBitmap.getWidth()
        height = imageBitmap.getHeight()
    }

    constructor(context: Context, stickerFile: String) : this(context) {
        imageBitmap = BitmapFactory.decodeFile(stickerFile)
        width = imageBitmap.getWidth()
        height = imageBitmap.getHeight()
    }

    /**
     * After this call the bitmap can no longer be drawn, so draw must not be called on a visible
     * sticker.
     */
    fun recycleBitmap() {
        imageBitmap.recycle()
    }

    fun draw(canvas: Canvas, width: Int, height: Int) {
        // Visibility starts at 0, which equals View.VISIBLE, so a new sticker is drawn until
        // visibility is changed.
        if (visibility == View.VISIBLE) {
            canvas.drawBitmap(imageBitmap, null, Rect(x, y, x + this.width, y + this.height), null)
        }
    }
}
