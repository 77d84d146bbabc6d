/*
 * A frame layout that switches, from a LoadState, between its inflated children, an optional
 * progress view and an error view that is added lazily. Children present at onFinishInflate count
 * as content; the progress and error views added later do not. setState sets each part's
 * visibility and then passes idle data to the callback.
 */
package io.channel.plugin.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import io.channel.plugin.android.view.base.ChFrameLayout
import io.channel.plugin.android.view.error.ChannelErrorView
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadState
import io.channel.plugin.android.view.loadingbox.model.LoadingState

/**
 * Shows its content (the children from the layout) when idle, a progress view while loading and an
 * error view with a refresh button on error.
 */
internal class ChLoadingBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ChFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Optional; without it a LoadingState only hides the content.
     */
    private var progressView: View? = null
    /**
     * Created and added on first use, by an error state, an idle state or a refresh listener.
     */
    private val errorView: ChannelErrorView by lazy {
        ChannelErrorView(context).also { addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
    }
    private var onErrorRefreshClickListener: (() -> Unit)? = null
    private val contentViews = mutableListOf<View>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Taken once, before any progress or error view is added, so those views are never toggled
        // as content.
        contentViews.addAll((0 until childCount).map { getChildAt(it) })
    }

    fun setProgressView(view: View) {
        progressView?.let { removeView(it) }
        progressView = view
        // Added after the content, so it is drawn above it, and it starts hidden until a
        // LoadingState arrives.
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.visibility = View.GONE
    }

    fun setOnErrorRefreshClickListener(listener: () -> Unit) {
        onErrorRefreshClickListener = listener
        // The error view calls through the field, so setting a new listener replaces the old one.
        errorView.setOnRefreshClickListener { onErrorRefreshClickListener?.invoke() }
    }

    fun setState(loadState: LoadState<*>) {
        setState(loadState) { }
    }

    fun <T> setState(loadState: LoadState<T>, onIdle: (T) -> Unit) {
        progressView?.visibility = if (loadState is LoadingState) View.VISIBLE else View.GONE
        // INVISIBLE keeps the content's layout size while loading or after an error.
        contentViews.forEach { it.visibility = if (loadState is IdleState) View.VISIBLE else View.INVISIBLE }
        if (loadState is ErrorState) {
            errorView.visibility = View.VISIBLE
            errorView.setState(ChannelErrorView.State.Default)
        } else if (progressView != null || loadState is IdleState) {
            errorView.visibility = View.GONE
        }
        if (loadState is IdleState) {
            // Runs after every visibility is set, so the callback sees the content already shown.
            onIdle(loadState.data)
        }
    }
}
