/*
 * Chooses encoder settings for AVC video close to a requested size. It looks up the first device
 * encoder for that type and snaps the width to the closest even value in the encoder's supported
 * width range. It then picks the height nearest to width times the requested aspect ratio, among
 * the heights allowed for that width. If no encoder exists or the resulting pair is unsupported,
 * it falls back to 640 by 360.
 */
package kr.co.belsanex.android

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.Range
import kotlin.math.abs

data class MediaConfig(
    val width: Int, val height: Int, val outputFile: String,
    val bitRate: Int, val frameRate: Int, val interval: Int
) {
    companion object {
        fun createDefault(context: Context, outputFile: String, width: Int, height: Int): MediaConfig {
            // opt. 기본값
            var mediaConfigBuilder = MediaConfig(640, 360, outputFile, 1024 * 1024 * 2, 30, 2)

            val mime = "video/avc"
            val mediaCodecInfo = findEncoder(mime)
            mediaCodecInfo?.let {
                val caps = mediaCodecInfo.getCapabilitiesForType(mime)
                val ratio = height.toFloat() / width

                // opt. width
                val widthRange: Range<Int> = caps.videoCapabilities.supportedWidths
                var targetWidth = 640
                widthRange.run {
                    var minSub = Int.MAX_VALUE
                    // The strict comparison keeps the first of two equally close values, so a
                    // requested 641 picks 640 over 642 when the range starts even.
                    for (v in this.lower..this.upper step 2) {
                        if (minSub > abs(width - v)) {
                            minSub = abs(width - v)
                            targetWidth = (v / 2 * 2)
                        }
                    }
                }

                // opt. height
                val heightRange: Range<Int> = caps.videoCapabilities.getSupportedHeightsFor(targetWidth)
                var targetHeight = 360
                heightRange.run {
                    var minSub = Int.MAX_VALUE
                    for (v in this.lower..this.upper step 2) {
                        // Example: a 1920 by 1080 request gives ratio 0.5625; if 1920 is a
                        // supported width, the target height is 1080.
                        if (minSub > abs(targetWidth * ratio - v)) {
                            minSub = abs(targetWidth * ratio - v).toInt()
                            targetHeight = (v / 2 * 2)
                        }
                    }
                }

                if (!caps.videoCapabilities.isSizeSupported(targetWidth, targetHeight)) {
                    targetWidth = 640
                    targetHeight = 360
                }

                val frameRate = 30
                // At 640 by 360 this gives 640 * 360 * 30 * 0.17 = 1,175,040.
                val bitRate = (targetWidth * targetHeight * frameRate * 0.17f).toInt()
                val i = 2
                mediaConfigBuilder = MediaConfig(targetWidth, targetHeight, outputFile, bitRate, frameRate, i)
            }

            return mediaConfigBuilder
        }

        private fun findEncoder(mime: String): MediaCodecInfo? {
            val mcl = MediaCodecList.getCodecCount()
            for (index in 0 until mcl) {
                val codecInfo = MediaCodecList.getCodecInfoAt(index)
                if (codecInfo.isEncoder) {
                    codecInfo.supportedTypes
                        .forEach {
                            // Returning from inside forEach leaves findEncoder with the first
                            // match in codec list order; type names are compared ignoring case.
                            if (it.equals(mime, ignoreCase = true)) {
                                return codecInfo
                            }
                        }
                }
            }
            return null
        }
    }
}
