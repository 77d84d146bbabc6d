/*
 * Records video and audio into an MPEG-4 file by feeding two encoders into one MediaMuxer. start()
 * builds both encoders on the main-thread scheduler, hands the video encoder's input surface to
 * the EglSurface callback and starts the encoders. Each encoder's first-sample callback adds its
 * track, and the muxer starts once both tracks exist. Samples then flow from the encoders into the
 * muxer under a shared lock. stopRecording() waits on both encoders, releases the callback and the
 * muxer, and reports the output file to the listener.
 */
package kr.co.belsanex.android

import android.content.Context
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import io.reactivex.Single
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import kr.co.belsanex.android.common.logger.Logger

internal class MediaRecorderImpl(val context: Context) : RecorderHandle {

    private val logger = Logger.getLogger("MediaRecorderImpl")

    private var listener: RecorderListener? = null
    /**
     * Changes only through the blocking results of start() and stopRecording(), and every listener
     * call depends on it.
     */
    private var state: RecordingState = RecordingState.STOPPED
    private var videoEncoder: VideoEncoder? = null
    private var audioEncoder: VideoEncoder? = null
    private var callback: EglSurface? = null
    private var muxer: MediaMuxer? = null

    /**
     * Set by setMediaConfig or prepareAndStart; if start() runs without it, the read inside the
     * try throws, so start reports onStartFailed.
     */
    private lateinit var mediaConfig: MediaConfig

    /**
     * Serializes addTrack, start and writeSampleData, which the two encoders' callbacks reach
     * separately.
     */
    private val lock = Object()

    override fun setListener(listener: RecorderListener) {
        this.listener = listener
    }

    override fun prepareAndStart(mediaConfig: MediaConfig) {
        setMediaConfig(mediaConfig)
        start()
    }

    override fun start() {

        if (state == RecordingState.STOPPED) {
            // Blocks the caller until the setup on MainThreadScheduler emits a state; any
            // exception during setup yields STOPPED instead of propagating.
            state = Single.create<RecordingState> { emitter ->

                try {
                    val videoEncoder = VideoEncoder.factory.createEncoder(mediaConfig)
                    val surface = videoEncoder.getInputSurface()
                    // Does nothing if no callback is set, so setCallback has to come before
                    // start() for the callback to receive the input surface.
                    callback?.setSurface(surface)
                    this.videoEncoder = videoEncoder

                    val audioEncoder = VideoEncoder.factory.createSink()
                    audioEncoder.prepare()
                    this.audioEncoder = audioEncoder

                    startEncoders(videoEncoder, audioEncoder)
                    emitter.onSuccess(RecordingState.RECORDING)
                } catch (e: Exception) {
                    emitter.onSuccess(RecordingState.STOPPED)
                }
            }
                    .subscribeOn(MainThreadScheduler.get())
                    .blockingGet()
        }

        // Runs on every call, so calling start() while already recording fires onStart again
        // without any new setup.
        if (state == RecordingState.RECORDING) {
            listener?.onStart()
        } else {
            listener?.onStartFailed()
        }
    }

    override fun stopRecording() {
        if (state == RecordingState.RECORDING) {
            // Only a RECORDING state leads here, so a second stop, destroy or finish does nothing
            // and fires no onStopped.
            state = Single.create<RecordingState> { emitter ->

                releaseResources()
                emitter.onSuccess(RecordingState.STOPPED)
            }
                    .subscribeOn(MainThreadScheduler.get())
                    .blockingGet()

            listener?.onStopped(mediaConfig.outputFile)
        }
    }

    fun setMediaConfig(mediaConfig: MediaConfig) {
        this.mediaConfig = mediaConfig
    }

    fun setCallback(callback: EglSurface?) {
        this.callback = callback
    }

    fun getCallback(): EglSurface? = callback

    override fun destroy() {
        stopRecording()
    }

    override fun isRecording(): Boolean {
        return state == RecordingState.RECORDING
    }

    override fun onReset() {
    }

    fun finish() {
        stopRecording()
    }

    private fun startEncoders(videoEncoder: VideoEncoder, audioEncoder: VideoEncoder) {

        // Both encoders have to add their track before the muxer is started.
        val latch = CountDownLatch(2)
        // Shared by both first-sample callbacks, so only the first one past the latch calls
        // muxer.start().
        val started = Ref.BooleanRef()

        prepareOutputFile(mediaConfig.outputFile)
        muxer = MediaMuxer(mediaConfig.outputFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
                .apply {
                    // Zero records no rotation in the output file.
                    this.setOrientationHint(0)
                }

        videoEncoder.start(
                writeSample = { trackIndex, byteBuffer, bufferInfo ->
                    writeSampleBuffer(trackIndex, byteBuffer, bufferInfo)
                },
                onFirstSample = { muxerTrackFormat ->
                    onMuxerTrackAdded(
                            latch,
                            started,
                            muxerTrackFormat
                    )
                },
                release = { stopEncoder(videoEncoder) }
        )

        audioEncoder.start(
                writeSample = { trackIndex: Int, byteBuffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo ->
                    writeSample(trackIndex, byteBuffer, bufferInfo)
                },
                onFirstSample = { muxerTrackFormat ->
                    onFormatChanged(
                            latch,
                            started,
                            muxerTrackFormat
                    )
                },

                release = { stopEncoderSync(audioEncoder) }
        )
    }

    private fun stopEncoder(encoder: VideoEncoder) {
        encoder.release()
    }

    /**
     * Same body as stopEncoder; the two differ only in which encoder's release lambda uses them.
     */
    private fun stopEncoderSync(encoder: VideoEncoder) {
        encoder.release()
    }

    private fun writeSample(trackIndex: Int, byteBuffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
        synchronized(lock) {
            // Buffers flagged as codec config are skipped, so only media samples are written;
            // while muxer is null the sample is dropped.
            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) {
                muxer?.writeSampleData(trackIndex, byteBuffer, bufferInfo)
            }
        }
    }

    private fun writeSampleBuffer(trackIndex: Int, byteBuffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
        synchronized(lock) {
            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) {
                muxer?.writeSampleData(trackIndex, byteBuffer, bufferInfo)
            }
        }
    }

    /**
     * Runs on the video encoder's first sample: it adds the track, blocks until the audio track is
     * also added, then starts the muxer if no one has yet. The returned index is what
     * onFirstSample yields for this track.
     */
    private fun onMuxerTrackAdded(latch: CountDownLatch, started: Ref.BooleanRef, trackFormat: MediaFormat): Int {

        var trackIndex = synchronized(lock) { muxer!!.addTrack(trackFormat) }
        latch.countDown()
        latch.await()
        synchronized(lock) {
            if (!started.element) {
                started.element = true
                muxer!!.start()
            }
        }

        return trackIndex
    }

    /**
     * Same steps as onMuxerTrackAdded for the audio track; whichever of the two passes the latch
     * first starts the muxer.
     */
    private fun onFormatChanged(latch: CountDownLatch, started: Ref.BooleanRef, trackFormat: MediaFormat): Int {

        var trackIndex = synchronized(lock) { muxer!!.addTrack(trackFormat) }
        latch.countDown()
        latch.await()
        synchronized(lock) {
            if (!started.element) {
                started.element = true
                muxer!!.start()
            }
        }

        return trackIndex
    }

    private fun prepareOutputFile(path: String) {
        val file = File(path)
        // Creates missing parent directories and throws if that fails; an existing file is deleted
        // so the muxer writes a new one.
        if (!file.parentFile.exists() && !file.parentFile.mkdirs()) {
            throw RuntimeException("createFile failure." + path)
        }
        if (file.exists()) {
            file.delete()
        }
    }

    private fun releaseResources() {

        // Blocks until the encoder's await callback counts down; video is waited on first, then
        // audio, and only then are the callback and muxer released.
        if (videoEncoder != null) {
            val latch = CountDownLatch(1)
            videoEncoder?.await({ latch.countDown() })
            latch.await()
        }

        videoEncoder = null

        if (audioEncoder != null) {
            val latch = CountDownLatch(1)
            audioEncoder?.await({ latch.countDown() })
            latch.await()
        }

        audioEncoder = null

        callback?.release()

        muxer?.release()
        muxer = null
    }

    enum class RecordingState {
        RECORDING,
        STOPPED
    }
}
