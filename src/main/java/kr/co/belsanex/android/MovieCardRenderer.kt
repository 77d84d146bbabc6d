/*
 * Draws the back of a movie ticket onto a new bitmap of any requested size. Every position and
 * font size is written in a fixed design space of 194 by 324 units and mapped to the target size
 * through scaleWidth and scaleHeight. renderTicket paints a white background, the logo, two
 * divider lines, the titles, the show details and a multi-line description taken from a string
 * resource. The two title fields hold shared state: renderTicket stores a title in its field,
 * fitTitle may shorten it in place, and only then is that field drawn. Because of this, the store,
 * fit and draw steps must stay in that order.
 */
package kr.co.belsanex.android

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import kr.co.belsanex.android.common.utils.DisplayUtils
import kr.co.belsanex.android.torsalor.R
import kr.co.belsanex.android.torsalor.model.MovieInfo
import kotlin.math.abs

class MovieCardRenderer(val context: Context) {

    private val displayUtils = DisplayUtils()

    /**
     * These are the design-space dimensions that every hard-coded coordinate in renderTicket
     * refers to. scaleWidth and scaleHeight pair them with the target size.
     */
    private var designWidth = 194
    private var designHeight = 324
    private fun scale(designSize: Int, realSize: Int, newDesignSize: Int): Int {
        return displayUtils.calculateScaledSize(designSize, realSize, newDesignSize)
    }

    private fun scaleWidth(realWidth: Int, newDesignSize: Int): Int {
        return scale(designWidth, realWidth, newDesignSize)
    }

    private fun scaleHeight(realHeight: Int, newDesignSize: Int): Int {
        return scale(designHeight, realHeight, newDesignSize)
    }

    fun renderPhotoCard(photoCard: PhotoCard, toWidth: Int, toHeight: Int): Bitmap {
        return renderTicket(MovieInfo(photoCard.koreanTitle, photoCard.englishTitle,
            photoCard.showType, photoCard.filmRating, photoCard.playDate,
            photoCard.playTime, photoCard.cinemaName, photoCard.screenName,
            photoCard.viewCnt, photoCard.frontImageUrl, photoCard.frontImageUrl, photoCard.frontImageUrl), toWidth, toHeight)
    }

    /**
     * These fields hold the title currently being drawn. fitTitle writes the shortened text back
     * here, because it cannot return it.
     */
    lateinit var movieInfoKoreanTitle: String
    lateinit var movieInfoEnglishTitle: String

    fun renderTicket(movieInfo: MovieInfo, toWidth: Int, toHeight: Int): Bitmap {
        // Create a 32 bit bitmap of the requested size
        val resultBitmap= Bitmap.createBitmap(toWidth, toHeight, Bitmap.Config.ARGB_8888)

        // Create a canvas to draw onto the new bitmap
        val resultCanvas = Canvas(resultBitmap)

        // Create a new paint with default settings.
        val resultPaint = Paint()
        resultPaint.color = Color.WHITE
        // Fills the whole bitmap, because createBitmap with ARGB_8888 starts out transparent.
        resultCanvas.drawRect(Rect(0,0,toWidth,toHeight), resultPaint)

        // Logo
        val logo = BitmapFactory.decodeResource(context.resources, R.drawable.torsalor_logo_purple)
        val logoPaint = Paint()
        resultCanvas.drawBitmap(logo, null,
            Rect(scaleWidth(56, toWidth), scaleHeight(2, toHeight), scaleWidth(56, toWidth) + scaleWidth(82, toWidth), scaleHeight(2, toHeight) + scaleHeight(28, toHeight)),
            logoPaint)

        // Draw horizontal line
        resultPaint.setColor(Color.BLACK)
        resultCanvas.drawRect(Rect(scaleWidth(0, toWidth), scaleHeight(55, toHeight), scaleWidth(194, toWidth), scaleHeight(55, toHeight) + scaleHeight(1, toHeight)),
            resultPaint)

        // This rectangle matches the divider just drawn. Only its width is used, as the full
        // scaled card width that fitTitle fits the titles into.
        val topRect = Rect(scaleWidth(0, toWidth), scaleHeight(55, toHeight), scaleWidth(194, toWidth), scaleHeight(55, toHeight) + scaleHeight(1, toHeight))

        // Draw title - korean
        val koreanTitleHeight = 24
        // The paint must carry the final text size and typeface before measureText is called, or
        // fitTitle would measure with the wrong font.
        resultPaint.textSize = scaleHeight(17, toHeight).toFloat()
        resultPaint.typeface = Typeface.DEFAULT_BOLD
        movieInfoKoreanTitle = movieInfo.koreantitle.toString()
        fitTitle(resultPaint.measureText(movieInfoKoreanTitle), topRect, movieInfoKoreanTitle, resultPaint, TitleLanguage.korealTitle)
        // The Korean title is cut first by fitTitle to the pixel width, then by truncateAtWord at
        // 35 characters. It sits in a 24-unit band that starts at design y 86.
        drawTextCentered(resultCanvas, movieInfoKoreanTitle.truncateAtWord(35), 0 , scaleHeight(86, toHeight), scaleHeight(koreanTitleHeight, toHeight) , resultPaint)

        // Draw title - english
        val englishTitleHeight = 24
        resultPaint.textSize = scaleHeight(11, toHeight).toFloat()
        movieInfoEnglishTitle = movieInfo.englishtitle.toString()
        // fitTitle sees the 11-unit English text size, so its cut differs from the Korean one even
        // for the same area.
        fitTitle(resultPaint.measureText(movieInfoEnglishTitle), topRect, movieInfoEnglishTitle, resultPaint, TitleLanguage.englishTitle)
        drawTextCentered(resultCanvas, movieInfoEnglishTitle.truncate(100), 0, scaleHeight(107, toHeight), scaleHeight(englishTitleHeight, toHeight), resultPaint)

        // Draw show type and film rating
        val typeAndRatingHeight = 24
        val showType = movieInfo.showmovietypename + "/" + movieInfo.filmrating
        resultPaint.textSize = scaleHeight(10, toHeight).toFloat()
        resultPaint.typeface = Typeface.DEFAULT
        // From here on the text is regular weight at design size 10, which is reused for the
        // cinema, screen, date and time lines.
        drawTextCentered(resultCanvas, showType, 0, scaleHeight(131, toHeight), scaleHeight(typeAndRatingHeight, toHeight), resultPaint)

        // Draw cinemaName
        movieInfo.cinemaname?.let {
            drawTextCentered(resultCanvas, it, 0, scaleHeight(160, toHeight), scaleHeight(15, toHeight), resultPaint)
        }

        // Draw screenName
        movieInfo.screenname?.let {
            drawTextCentered(resultCanvas, it, 0, scaleHeight(174, toHeight), scaleHeight(15, toHeight), resultPaint)
        }

        // Draw playDate
        movieInfo.play_date?.let {
            drawTextCentered(resultCanvas, it, 0, scaleHeight(202, toHeight), scaleHeight(15, toHeight), resultPaint)
        }

        // Draw playTime
        movieInfo.play_time?.let {
            drawTextCentered(resultCanvas, it, 0, scaleHeight(217, toHeight), scaleHeight(15, toHeight), resultPaint)
        }

        // Draw horizontal line
        resultCanvas.drawRect(Rect(scaleWidth(0, toWidth), scaleHeight(262, toHeight), scaleWidth(194, toWidth), scaleHeight(262, toHeight) + scaleHeight(1, toHeight)),
            resultPaint)

        // The description is drawn at size 9 in the regular face. This set-up must come before the
        // loop because the paint is shared.
        resultPaint.textSize = scaleHeight(9, toHeight).toFloat()
        resultPaint.typeface = Typeface.DEFAULT

        // Draw description
        for((lineNo, line) in context.getString(R.string.photo_ticket_back_desc).split("\n").withIndex()) {
            val lineHeight = 12
            // Each line is placed 12 design units below the previous one, starting at 286. For
            // example, line index 2 starts at 286 + 24 = 310 before scaling.
            drawTextCentered(resultCanvas, line ,0, scaleHeight(286 + (lineNo * lineHeight), toHeight), scaleHeight(lineHeight, toHeight), resultPaint)
        }
        return resultBitmap
    }

    private fun drawTextCentered(canvas: Canvas, text: String, area_x: Int, area_y: Int, area_height: Int, paint: Paint) {
        val ascent = abs(paint.fontMetrics.ascent)
        // Baseline example: area_y 86, area_height 24 and ascent 14 give 86 + 14 + 5 = 105, which
        // centres the ascent in the area. Text is centred horizontally between area_x and the canvas's right edge.
        val x = area_x + (canvas.width - area_x - paint.measureText(text)) / 2
        // When the text is wider than the space to the right of area_x, x falls below area_x and
        // the text overflows on both sides.
        canvas.drawText(text, x, area_y.toFloat() + ascent + (area_height - ascent)/2, paint)
    }

    /**
     * Makes a hard cut to the first lengthMax characters, with no regard for word boundaries.
     */
    private fun String.truncate(lengthMax: Int): String
    {
        if (this.toString().length <= lengthMax) {
            return this
        }
        var sub = this.toString().substring(0, lengthMax)
        return sub
    }

    private fun String.truncateAtWord(lengthMax: Int): String
    {
        if (this.toString().length <= lengthMax) {
            return this
        }

        var sub = this.toString().substring(0, lengthMax)
        // This finds the first space inside the cut prefix. For example, a 40-character title
        // whose first space is at index 2 comes back as just its first two characters. When there
        // is no space, or the string starts with one, the 35-character cut is kept.
        val result = sub.indexOf(" ")
        if(result > 0) {
            sub = this.toString().substring(0, result)
        } else {
            sub = this.toString().substring(0, lengthMax)
        }
        return sub
    }

    // Cuts the stored title down to the characters that fit the area width
    private fun fitTitle(textWidth: Float, gavageArea: Rect, title: String, paint: Paint, titleLanguage: TitleLanguage): Unit {
        // Returns without changes when the title already fits. The stored title field then keeps
        // the full text.
        if (textWidth < gavageArea.width()) {
            return
        }
        var index = 0
        for( i in title.indices ) {
            index = i
            val currentTextWidth = paint.measureText(title, 0, i+1)
            // The loop stops at the first prefix that is more than 2 px wider than the area, and
            // index then points at the character that overflowed. For example, with an area width
            // of 100 and prefix widths of 40, 80 and 103, the loop breaks at i = 2 and the result
            // keeps two characters. If no prefix goes past that limit, index ends on the last
            // character and substring drops it.
            if(gavageArea.width() + 2 < currentTextWidth) {
                break
            }
        }
        if(titleLanguage.isKoreanTitle()) {
            movieInfoKoreanTitle = title.substring(0, index)
        } else {
            movieInfoEnglishTitle = title.substring(0, index)
        }
     }
}
