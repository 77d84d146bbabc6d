package com.torsalor.mop.presentation.ui.activity

import androidx.constraintlayout.motion.widget.MotionLayout
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the intro-banner wait with true once the banner's motion transition has completed.
 */
internal class IntroBannerListener(
    private val continuation: CancellableContinuation<Boolean>,
) : MotionLayout.TransitionListener {

    /**
     * Start, progress and trigger events are ignored. Only completion ends the wait, and it never
     * resumes with false.
     */
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // A second completion must not resume the continuation again.
        if (continuation.isActive) {
            // Also skipped once the waiting coroutine has been cancelled.
            continuation.resume(true)
        }
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}
