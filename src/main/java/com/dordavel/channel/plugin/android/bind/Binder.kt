package com.dordavel.channel.plugin.android.bind

/**
 * A running subscription (store binding, request or job) that its owner can stop.
 */
abstract class Binder {
    /**
     * A binder that cannot tell counts as running until unbound by its owner.
     */
    open val isRunning: Boolean
        get() = true

    abstract fun unbind()

    /**
     * Hands this binder to the owner, which unbinds it when it goes away; a binder given with an
     * action replaces the owner's previous binder for that action.
     */
    @JvmOverloads
    fun bind(owner: BinderOwner, action: BindAction? = null): Binder {
        // Returns itself so a binder can be created and bound in one expression.
        owner.addBinder(this, action)
        return this
    }
}
