package kr.co.belsanex.android

/**
 * A started recording, as CameraManager hands it out: start, stop and the listener for its events.
 */
interface RecorderHandle {
    fun setListener(listener: RecorderListener)

    /**
     * The only start call that takes a MediaConfig.
     */
    fun prepareAndStart(mediaConfig: MediaConfig)

    fun start()

    fun stopRecording()

    fun destroy()

    fun isRecording(): Boolean

    fun onReset()
}

/**
 * Recording events; onStopped gets the path of the written file.
 */
interface RecorderListener {
    fun onStart()

    fun onStartFailed()

    fun onStopped(outputFile: String)
}
