/*
 * Defines how views and presenters collect binders, and Binders, the usual holder. Binders without
 * an action go into a list that drops finished ones on each add. A binder with an action takes
 * that action's single slot and unbinds the one it replaces. All access to the two collections is
 * synchronized on the Binders instance.
 */
package com.dordavel.channel.plugin.android.bind

/**
 * Holds binders for a view or presenter and unbinds them together.
 */
interface BinderOwner {
    fun addBinder(binder: Binder, action: BindAction?)
}

/**
 * The binder list kept by presenters and views.
 */
class Binders : BinderOwner {
    private val anonymous = mutableListOf<Binder>()
    private val byAction = mutableMapOf<BindAction, Binder>()

    override fun addBinder(binder: Binder, action: BindAction?) {
        synchronized(this) {
            if (action == null) {
                anonymous.removeAll { !it.isRunning }
                anonymous.add(binder)
            } else {
                // put returns the binder that was in the slot; it is unbound unless it is the same
                // binder added again, which would otherwise stop the binder just stored.
                byAction.put(action, binder)?.takeIf { it !== binder }?.unbind()
            }
        }
    }

    fun isRunning(action: BindAction): Boolean = synchronized(this) { byAction[action]?.isRunning == true }

    fun unbind(action: BindAction) {
        // The removal happens under the lock, but unbind runs outside it.
        synchronized(this) { byAction.remove(action) }?.unbind()
    }

    fun unbindAll() {
        // Both collections are copied and cleared under the lock and then unbound outside it, so
        // an unbind that calls back into this holder finds it already empty.
        val all = synchronized(this) {
            (anonymous + byAction.values).also {
                anonymous.clear()
                byAction.clear()
            }
        }
        all.forEach { it.unbind() }
    }
}
