/*
 * Turns a single tap on a RecyclerView row into a callback with the tapped child view and its
 * adapter position. For each touch the list calls onInterceptTouchEvent, and a GestureDetector
 * decides whether the event ends a single tap. Only then is the listener called and the event
 * consumed.
 */
package com.torsalor.mop.presentation.ui.adapter

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemTouchClickListener(recyclerView: RecyclerView, private val listener: (View, position: Int) -> Unit) :
    RecyclerView.OnItemTouchListener {
    private val gestureDetector by lazy { gestureDetector(recyclerView) }

    private fun gestureDetector(recyclerView: RecyclerView) =
        GestureDetector(recyclerView.context, SingleTapListener())

    override fun onInterceptTouchEvent(rv: RecyclerView, motionEvent: MotionEvent): Boolean {
        val childView = rv.findChildViewUnder(motionEvent.x, motionEvent.y)
        if (childView != null && gestureDetector.onTouchEvent(motionEvent)) {
            val position = rv.getChildAdapterPosition(childView)
            // A child that is animating out or not yet laid out reports -1 (NO_POSITION), so no
            // callback fires, yet the tap is still consumed.
            if (position > -1) {
                listener(childView, position)
            }
            return true
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    internal class SingleTapListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    }
}
