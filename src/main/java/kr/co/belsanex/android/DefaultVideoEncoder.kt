/*
 * Records mono 16-bit PCM from the microphone at 44100 Hz and encodes it with MediaCodec to AAC-LC
 * at 96 kbit/s. Each encoded buffer goes to a handler the caller supplies. Calls go in order:
 * prepare checks the microphone and configures the codec, and start runs a 1 ms polling loop on an
 * IO scheduler. await then sets a stop flag and blocks until the loop confirms, and release frees
 * the codec and recorder. The two volatile flags are the only link between the caller's thread and
 * the loop.
 */
package kr.co.belsanex.android

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaRecorder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.schedulers.IoScheduler
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import kr.co.belsanex.android.common.logger.Logger

class DefaultVideoEncoder : VideoEncoder {
    /**
     * This stays null until prepare succeeds; start does nothing while it is null.
     */
    private var codec : MediaCodec? = null
    private var audioRecord : AudioRecord? = null
    private var subscription : Disposable? = null
    @Volatile
    private var recording = false
    @Volatile
    private var stopRequested = false
    /**
     * This is the wall-clock time at which start began, the base for presentationTimeUs.
     */
    private var startTimeMs : Long = 0

    private val logger = Logger.getLogger("AudioEncoder")
    private val mimeType = "audio/mp4a-latm"
    private val sampleRate = 44100
    private val bitRate = 96000
    /**
     * channelCount and channelConfig must agree: the codec format declares one channel and the
     * recorder records mono.
     */
    private val channelCount = 1
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT

    private val bufferInfo = MediaCodec.BufferInfo()

    /**
     * This is the track index formatChangeHandler returned. It stays -1 until the output format is
     * reported, and release sets it back to -1.
     */
    private var outputTrackIndex = -1

    val bufferSize: Int
        get() = 2048

    /**
     * Elapsed wall-clock milliseconds times 1000 gives microseconds, so 2.5 s after start yields
     * 2,500,000. Precision is therefore whole milliseconds.
     */
    private val presentationTimeUs: Long
        get() = (System.currentTimeMillis() - startTimeMs) * 1000

    fun prepare() {
        val mediaFormat = MediaFormat.createAudioFormat(mimeType, sampleRate, channelCount).apply {
            setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
            setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
        }
        // The recorder's internal buffer uses the platform minimum for these settings; each tick
        // reads at most bufferSize bytes from it.
        val minBufferSize: Int = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        val audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, minBufferSize)

        this.audioRecord = audioRecord
        // On a failed check the recorder is released and cleared before the throw. The codec stays
        // null, so a later start does nothing.
        if (!probeRecorder(audioRecord)) {
            audioRecord.release()
            this.audioRecord = null
            throw IllegalStateException("microphone cannot start recording")
        }
        val encoder = MediaCodec.createEncoderByType(mimeType)
        codec = encoder
        // The surface and crypto arguments are null because input goes in through byte buffers.
        encoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
    }

    override fun start(sampleHandler: (Int, ByteBuffer, MediaCodec.BufferInfo) -> Unit,
                       formatChangeHandler: (MediaFormat) -> Int,
                       stopHandler: () -> Unit) {
        // Without a successful prepare, codec is null and the whole start is skipped, so no
        // handler is ever called. The recorder is assumed non-null whenever the codec is set.
        codec?.let { encoder ->
            audioRecord!!.startRecording()
            encoder.start()

            // recording must be true before the interval starts, or takeWhile would end the loop
            // at its first tick.
            recording = true
            // Clearing the flag here keeps a stop requested earlier from ending this new recording
            // at its first tick.
            stopRequested = false
            startTimeMs = System.currentTimeMillis()

            // This index is local to this start call and shared by every tick of its loop.
            var inputIndex = -1

            // Polls every 1 ms until recording is false. Each tick drains at most one output
            // buffer and fills at most one input buffer. Either dequeue can block the tick for up
            // to 50 ms (50000 µs).
            subscription = Observable.interval(1, TimeUnit.MILLISECONDS, IoScheduler())
                .takeWhile { recording }
                .subscribe({ tick: Long? ->
                    val outputIndex = encoder.dequeueOutputBuffer(bufferInfo, 50000L)
                    when (outputIndex) {
                        // This case is ignored: buffers are taken fresh from outputBuffers each
                        // time they are used.
                        MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> Unit
                        MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                            val format = encoder.outputFormat
                            // Until the format arrives, samples would carry track index -1.
                            outputTrackIndex = formatChangeHandler(format)
                        }
                        // No output came within 50 ms, so the tick goes on to feed input.
                        MediaCodec.INFO_TRY_AGAIN_LATER -> Unit
                        else -> {
                            val outputBuffer: ByteBuffer = encoder.outputBuffers[outputIndex]
                            (outputBuffer as Buffer).flip()
                            // bufferInfo is a single reused object that the next dequeue
                            // overwrites, so the handler must use it before returning.
                            sampleHandler(outputTrackIndex, outputBuffer, bufferInfo)
                            // The buffer goes back to the codec right after the handler returns,
                            // so the handler must finish with it first.
                            encoder.releaseOutputBuffer(outputIndex, false)
                        }
                    }

                    // A dequeued input buffer is kept across ticks until it is queued, so a read
                    // that yields nothing does not lose it.
                    if (inputIndex < 0) {
                        inputIndex = encoder.dequeueInputBuffer(50000L)
                    }
                    if (inputIndex >= 0) {
                        val inputBuffer = encoder.inputBuffers[inputIndex]
                        (inputBuffer as Buffer).clear()

                        // Reads up to 2048 bytes, which is 1024 mono 16-bit samples, or about 23
                        // ms at 44100 Hz. A zero or negative result queues nothing.
                        val sampleSize = audioRecord!!.read(inputBuffer, bufferSize)
                        if (sampleSize > 0) {
                            // The timestamp comes from wall-clock time when the buffer is queued,
                            // not from the count of samples read.
                            encoder.queueInputBuffer(inputIndex, 0, sampleSize, presentationTimeUs, 0)
                            inputIndex = -1
                        }
                    }

                    // Stop is confirmed from inside the loop. Clearing recording ends takeWhile
                    // and releases await.
                    if (stopRequested) {
                        recording = false
                        // recording is cleared before stopHandler runs, so await may return while
                        // stopHandler is still running on the loop's thread.
                        stopHandler()
                    }
                }, { recording = false })
        }
    }

    /**
     * Blocks the calling thread, checking every 10 ms. If start never ran, recording is false and
     * this returns at once.
     */
    override fun await(callBack: () -> Unit) {
        // The loop sees the flag only at its next tick, so the wait lasts at least until that tick
        // has run.
        stopRequested = true
        // Wait until the recording loop confirms the stop
        while (recording) {
            Thread.sleep(10L)
        }
        callBack()
    }

    override fun release() {
        // The loop is disposed before the codec and recorder it uses are released.
        subscription?.dispose()
        codec?.release()
        audioRecord?.release()
        // This restores the value samples carry before an output format arrives.
        outputTrackIndex = -1
    }

    /**
     * Returns false when the recorder cannot leave the stopped state. Otherwise it stops the
     * recorder again, so start() must restart it.
     */
    private fun probeRecorder(recorder: AudioRecord) : Boolean {
        // Only a stopped recorder is probed; a recorder in any other state goes straight to stop
        // and passes.
        if (recorder.recordingState == AudioRecord.RECORDSTATE_STOPPED) {
            try {
                recorder.startRecording()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                return false
            }

            // The recorder is still stopped after startRecording returned without error, so the
            // microphone counts as unusable.
            if (recorder.recordingState == AudioRecord.RECORDSTATE_STOPPED) {
                recorder.stop()
                return false
            }
        }

        // A working recorder is stopped again here, and start calls startRecording once more.
        recorder.stop()
        return true
    }
}
