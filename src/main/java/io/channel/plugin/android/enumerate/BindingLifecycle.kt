package io.channel.plugin.android.enumerate

/**
 * How long a view's binders live: VIEW ends them when the view leaves the window, MANUAL leaves
 * them to the view.
 */
enum class BindingLifecycle {
    /**
     * VIEW is BaseView's default bindingLifecycle; subclasses override it for MANUAL.
     */
    VIEW,
    MANUAL,
}
