/*
 * Logs through android.util.Log under a fixed tag and appends the file name and line number of the
 * code that called the logger, as in "loaded at (Foo.kt:12)".
 */
package kr.co.belsanex.android

import android.util.Log
import kr.co.belsanex.android.common.logger.Logger

open class TaggedLogger(val tag: String) : Logger() {

    override fun d(message: String) {
        Log.d(tag, withLocation(message))
    }

    override fun e(message: String) {
        Log.e(tag, withLocation(message))
    }
    override fun i(message: String) {
        Log.i(tag, withLocation(message))
    }

    override fun v(message: String) {
        Log.v(tag, withLocation(message))
    }

    override fun w(message: String) {
        Log.w(tag, withLocation(message))
    }

    // Source location of the code that called the logging method
    private fun callerLocation(): String {
        // Index 4 skips the frames for stackLocation, callerLocation, withLocation or
        // formatWithLocation, and the public method that called it. Any extra wrapping call in
        // between would report the wrong frame.
        return stackLocation(4)
    }

    private fun stackLocation(skipLines: Int): String {
        return with(Throwable().stackTrace[skipLines]) {
            String.format(" at (%s:%d)", this.fileName, this.lineNumber)
        }
    }
    protected fun withLocation(message: String): String = message + callerLocation()

    protected fun formatWithLocation(format: String, vararg args: Any): String {
        val formatWithLocation = format + callerLocation()
        return String.format(formatWithLocation, *args)
    }

}
