/*
 * Plays a video, from a file name or a raw resource id, onto a texture layered over an EGL display
 * surface. attach builds and positions the texture, creates a player on its surface and resumes
 * from the saved position. detach saves the position, releases the player and removes the texture,
 * so the next attach continues where playback stopped. The attached flag turns repeated attach or
 * detach calls into no-ops, and both methods are synchronized. Layout fields are read only inside
 * attach, so changes apply on the next attach.
 */
package kr.co.belsanex.android

import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.Gravity

class VideoOverlayFilter : CameraModule {
    private var filter: EglSurfaceTexture? = null
    private var context: Context? = null

    private var videoFileName: String? = null

    /**
     * -1 means no raw resource. createPlayer tries videoFileName first.
     */
    private var rawResId = -1
    private var attached: Boolean = false
    private var player: VideoPlayer? = null
    private var savedPosition: Int = 0

    var marginTop: Int = 0
    var marginBottom: Int = 0
    var marginLeft: Int = 0
    var marginRight: Int = 0

    var videoWidth: Int = 0
    var videoHeight: Int = 0

    var completionListener: MediaPlayer.OnCompletionListener? = null
    /**
     * When true, the texture gets a mask drawer and the videoWidth/videoHeight scaling and gravity
     * placement are skipped.
     */
    var autoScale: Boolean = true
    var gravity: Int = Gravity.CENTER

    constructor(context: Context, videoFileName: String) {
        this.context = context
        this.videoFileName = videoFileName
    }

    constructor(context: Context, rawResId: Int) {
        this.context = context
        this.rawResId = rawResId
    }

    @Synchronized
    override fun attach(eglDisplaySurface: EglSurface) {
        if (attached) return
        attached = true

        val rootEffect = Filter()
        val screenSize = Point(eglDisplaySurface.width, eglDisplaySurface.height)
        val textureSize = Point(eglDisplaySurface.width, eglDisplaySurface.height)

        if (autoScale) {
            rootEffect.setDrawer(GpuTextureFilterMask(rootEffect))
        }

        val videoTexture = EglSurfaceTexture.create(rootEffect, textureSize, screenSize)

        // Scale per axis passes the video size and screen size to MathUtil.divide. A zero width or
        // height skips both scale and translation.
        if (!autoScale && videoWidth > 0 && videoHeight > 0) {
            videoTexture.setScaleFactor(PointF(MathUtil.divide(videoWidth.toFloat(), screenSize.x.toFloat()), MathUtil.divide(videoHeight.toFloat(), screenSize.y.toFloat())))
            videoTexture.setTranslation(computePosition(this.gravity, screenSize))
        }

        eglDisplaySurface.addSurfaceTexture(videoTexture)

        // With neither a file name nor a raw id the player is null, so the texture is added but
        // nothing plays.
        player = createPlayer(videoTexture!!)

        player?.let {
            it.seekTo(savedPosition)

            it.setOnCompletionListener(completionListener)
            it.play()
        }

        filter = videoTexture
    }

    @Synchronized
    override fun detach(eglDisplaySurface: EglSurface) {
        if (!attached) return

        attached = false

        player?.apply {
            // Stored so the next attach seeks back to it.
            this@VideoOverlayFilter.savedPosition = this.currentPosition
            release()
        }

        eglDisplaySurface.removeSurfaceTexture(filter)
    }

    private fun createPlayer(videoTexture: EglSurfaceTexture): VideoPlayer? {
        if (!TextUtils.isEmpty(videoFileName)) {
            return VideoPlayer.create(context, videoFileName, videoTexture.surface)
        } else if (rawResId != -1) {
            return VideoPlayer.create(context, rawResId, videoTexture.surface)
        } else {
            return null
        }
    }

    /**
     * Builds a pixel offset from the center for each axis and passes it, with the screen size, to
     * MathUtil.normalize. LEFT is checked after RIGHT, and BOTTOM after TOP, so when both bits of
     * an axis match, the later check wins. An axis with no match stays 0. Gravity.CENTER matches
     * none of these checks.
     */
    private fun computePosition(gravity: Int, screenSize: Point): PointF {
        var pt = PointF()

        if (gravity and Gravity.RIGHT == Gravity.RIGHT) {
            val x = screenSize.x.toFloat()
            // For example, a screen width of 1080, videoWidth 540 and marginRight 20 give
            // (1080-540)/2-20 = 250.
            pt.x = MathUtil.normalize((x - videoWidth) / 2 - marginRight, x)
        }

        if (gravity and Gravity.TOP == Gravity.TOP) {
            val y = screenSize.y.toFloat()
            // videoHeight / 2 is integer division, so 301 becomes 150. For example, y 1920,
            // videoHeight 480 and marginTop 10 give -960+240+10 = -710.
            pt.y = MathUtil.normalize(-y / 2 + videoHeight / 2 + marginTop, y)
        }

        if (gravity and Gravity.LEFT == Gravity.LEFT) {
            val x = screenSize.x.toFloat()
            pt.x = MathUtil.normalize(-x / 2 + videoWidth / 2 + marginLeft, x)
        }

        if (gravity and Gravity.BOTTOM == Gravity.BOTTOM) {
            val y = screenSize.y.toFloat()
            pt.y = MathUtil.normalize(y / 2 - videoHeight / 2 - marginBottom, y)
        }

        return pt
    }

}
