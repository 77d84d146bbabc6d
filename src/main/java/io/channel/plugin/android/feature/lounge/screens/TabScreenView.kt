package io.channel.plugin.android.feature.lounge.screens

import android.content.Context
import androidx.viewbinding.ViewBinding
import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle

/**
 * One lounge tab: set up once when first attached, told when the lounge resumes or pauses, and its
 * presenter stopped when it leaves the window.
 */
internal abstract class TabScreenView<B : ViewBinding>(context: Context) : BaseView<B>(context) {
    abstract val presenter: BasePresenterContract

    /**
     * onAttachedToWindow runs again whenever the tab is re-attached; this flag keeps setup to the
     * first attach.
     */
    private var initialized = false

    abstract fun onInitialized()

    open fun onResume() {}

    open fun onPause() {}

    /**
     * The binding is not tied to attach and detach. It is unbound only in release(), so switching
     * tabs keeps this view's state.
     */
    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.MANUAL

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!initialized) {
            initialized = true
            onInitialized()
        }
    }

    /**
     * Stops the screen's work for good (when the lounge closes).
     */
    open fun release() {
        // The presenter is unbound before the view's own bindings.
        presenter.unbindAll()
        unbindAll()
    }
}
