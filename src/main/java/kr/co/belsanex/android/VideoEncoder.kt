package kr.co.belsanex.android

import android.media.MediaCodec
import android.media.MediaFormat

import java.nio.ByteBuffer

/**
 * 비디오 인코더
 */
interface VideoEncoder {

    /**
     * 팩토리 정의부
     */
    companion object factory {

        // 사용자 정의
        fun createEncoder(mediaConfig: MediaConfig) = VideoEncoderImpl(mediaConfig)

        // 기본
        fun createSink() = DefaultVideoEncoder()
    }

    /**
     * 실행
     * @param onEncoded 핸들러
     * @param onFormatChanged 포멧 변경 핸들러
     * @param onEnd 끝
     */
    fun start(
        writeSample: (trackIndex: Int, byteByffer: ByteBuffer, info: MediaCodec.BufferInfo) -> Unit,
        onFirstSample: (format: MediaFormat) -> Int,
        release: () -> Unit
    )


    /**
     * 대기
     */
    @Throws(InterruptedException::class)
    fun await(block: () -> Unit)

    /**
     * 릴리즈
     */
    fun release()
}
