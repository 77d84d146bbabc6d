/*
 * Glide transcoder that turns a decoded SVG into a drawable. The SVG is recorded as a Picture and
 * wrapped in a PictureDrawable to read its intrinsic size. It is then drawn onto an ARGB_8888
 * bitmap of that size and returned as a BitmapDrawable inside a SimpleResource.
 */
package io.channel.plugin.android.util.svg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import com.caverock.androidsvg.SVG
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

// Renders the SVG into a bitmap-backed drawable
internal class SvgDrawableTranscoder(private val context: Context) : ResourceTranscoder<SVG, Drawable> {

    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<Drawable> {
        val svg = toTranscode.get()
        val picture = svg.renderToPicture()
        val pictureDrawable = PictureDrawable(picture)

        // The bitmap takes the picture's own dimensions and ignores the size requested in options.
        // Bitmap.createBitmap throws IllegalArgumentException if either dimension is not positive.
        val bitmap = Bitmap.createBitmap(
            pictureDrawable.intrinsicWidth, pictureDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawPicture(pictureDrawable.picture)

        // Passing context.resources gives the BitmapDrawable the display density used when scaling
        // it.
        return SimpleResource(BitmapDrawable(context.resources, bitmap))
    }
}
