package kr.co.belsanex.android

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * 클릭 가능(탭) 용 터치 리스너
 *
 * 탭한 항목의 어댑터 위치를 onPositionSelected 로 전달함.
 */
abstract class TapAwareViewHolder(val context: Context) : RecyclerView.SimpleOnItemTouchListener() {

    abstract fun onPositionSelected(position: Int)

    private var selectedPosition = 0

    private val gestureDetector = GestureDetectorCompat(context, object :
        GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onPositionSelected(selectedPosition)
            return false
        }
    })

    /**
     * Routes tap events to the gesture detector. Touch events are never intercepted.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return dispatchTouch(gestureDetector, rv, e)
    }

    /**
     * Records the adapter position of the touched item, then forwards the event to the gesture detector.
     */
    private fun dispatchTouch(detector: GestureDetectorCompat, rv: RecyclerView, e: MotionEvent): Boolean {
        ifNotNull(
            rv,
            e,
            { recyclerView, motionEvent -> onRecyclerTap(this, detector, recyclerView, motionEvent) }
        )
        // Always false, so the RecyclerView keeps scrolling and child clicks work.
        return false
    }

    private fun onRecyclerTap(
        instance: TapAwareViewHolder,
        detector: GestureDetectorCompat,
        rv: RecyclerView,
        e: MotionEvent
    ) {

        // A touch on empty space finds no child, so the detector never sees that event and no tap
        // is reported.
        val itemView = rv.findChildViewUnder(e.x, e.y)
        itemView?.run {
            val viewHolder = rv.findContainingViewHolder(itemView)
            viewHolder?.run {
                // adapterPosition can be RecyclerView.NO_POSITION (-1) during a pending layout,
                // and it is passed on unchanged.
                val position = viewHolder.adapterPosition
                instance.apply {
                    // The position must be stored before the event reaches the detector, so
                    // onSingleTapUp reports the item under this tap.
                    selectedPosition = position
                    detector.onTouchEvent(e)
                }
            }
        }
    }
}
