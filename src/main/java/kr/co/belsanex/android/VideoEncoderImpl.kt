/*
 * Encodes H.264 from frames drawn into an input Surface and hands the encoded output back through
 * callbacks. The calls must run in this order. getInputSurface() creates and configures the codec
 * and returns its Surface. start() starts the codec and polls its output on an IO-scheduler
 * thread. await() signals end of input and blocks until the end-of-stream buffer arrives.
 * release() disposes the poll and the codec. The shared encoding flag links the poller and
 * await(). The track index returned by formatChangeHandler goes with every sample.
 */
package kr.co.belsanex.android

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.view.Surface
import io.reactivex.disposables.Disposable
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import kr.co.belsanex.android.common.logger.Logger

/**
 * Despite the name, this configures an H.264 video encoder fed through an input Surface.
 */
class VideoEncoderImpl(val mediaConfig: MediaConfig) : VideoEncoder {

    private val logger = Logger.getLogger("AudioEncoder")

    private val mimeType = "video/avc"

    private var codec: MediaCodec? = null

    private val bufferInfo: MediaCodec.BufferInfo = MediaCodec.BufferInfo()

    /**
     * Stays -1 until the output format is reported; samples written before that carry -1.
     */
    private var trackIndex = -1

    private var disposable: Disposable? = null

    /**
     * Written on the polling thread and read by await() on another thread.
     */
    @Volatile
    private var encoding = false

    /**
     * Does nothing unless getInputSurface() has already created the codec.
     */
    override fun start(sampleHandler : (Int, ByteBuffer, MediaCodec.BufferInfo) -> Unit,
                       formatChangeHandler : (MediaFormat) -> Int, stopHandler : () -> Unit) {

        codec?.run {

            start()

            // Set before polling begins, since takeWhile ends the poll as soon as it reads false;
            // the error handler also clears it so that await() returns after a failure.
            encoding = true

            // Polls the output every millisecond while encoding is true; each dequeue waits up to
            // 5000 µs.
            disposable = io.reactivex.Observable.interval(1, TimeUnit.MILLISECONDS,
                    io.reactivex.internal.schedulers.IoScheduler())
                    .takeWhile { encoding }.subscribe({
                        // The one shared bufferInfo is overwritten by each dequeue, so it
                        // describes the buffer just dequeued.
                        val index = dequeueOutputBuffer(bufferInfo, 5000L)

                        // End of stream is checked first, so the final buffer is never passed to
                        // sampleHandler.
                        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
                            encoding = false
                            stopHandler()
                            return@subscribe
                        }

                        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            // The muxer track is added here, before any sample reaches
                            // sampleHandler.
                            trackIndex = formatChangeHandler(outputFormat)
                            return@subscribe
                        }

                        // No output was ready within the timeout, so the next tick tries again.
                        if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                            return@subscribe
                        }

                        if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                            return@subscribe
                        }

                        // Only a real buffer index reaches this point; every negative status code
                        // returned earlier.
                        val buffer = outputBuffers[index]
                        buffer.flip()
                        sampleHandler(trackIndex, buffer, bufferInfo)
                        // Released without rendering as soon as sampleHandler returns, so the
                        // handler must be done with the buffer by then.
                        releaseOutputBuffer(index, false)
                    }, { encoding = false })
        }
    }

    /**
     * Polling is disposed before the codec is released, and trackIndex goes back to -1.
     */
    override fun release() {
        disposable?.dispose()
        codec?.release()
        trackIndex = -1
    }

    /**
     * Returns the first encoder, in MediaCodecList order, that lists the MIME type (ignoring
     * case), or null.
     */
    private fun findEncoder(mimeType: String): MediaCodecInfo? {
        (0 until MediaCodecList.getCodecCount())
                .map { MediaCodecList.getCodecInfoAt(it) }
                .filter { codecInfo -> codecInfo.isEncoder }
                .forEach { codecInfo ->
                    codecInfo.supportedTypes.forEach {
                        if (it.equals(mimeType, true)) {
                            return codecInfo
                        }
                    }
                }

        return null
    }

    fun getInputSurface(): Surface {
        // Throws if no encoder on the device advertises the MIME type.
        val info = findEncoder(mimeType) ?: throw RuntimeException("Not found codec")

        val format = MediaFormat
                .createVideoFormat(mimeType, mediaConfig.width, mediaConfig.height)
        // The Surface colour format means input arrives through the Surface rather than through
        // byte buffers.
        format.setInteger(
            MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
        )
        format.setInteger(MediaFormat.KEY_BIT_RATE, mediaConfig.bitRate)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, mediaConfig.frameRate)
        // MediaFormat reads the key-frame interval in seconds.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, mediaConfig.interval)


        codec = MediaCodec.createByCodecName(info.name)
        // The encode flag is required, and configure must come before createInputSurface.
        codec!!.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)

        return codec!!.createInputSurface()
    }

    /**
     * Blocks the calling thread, polling every 50 ms, until the end-of-stream buffer clears
     * encoding.
     */
    override fun await(callBack : () -> Unit) {
        // Valid only with Surface input; it makes the codec emit the end-of-stream buffer the
        // poller watches for. If start() never ran, encoding is false and the loop exits at once.
        codec?.signalEndOfInputStream()

        while (encoding) {
            Thread.sleep(50)
        }

        callBack()
    }
}
