/*
 * Binder bookkeeping goes to a single private Binders, keyed by an optional BindAction, while
 * coroutines belong to presenterScope.
 */
package io.channel.plugin.android.base.presenter

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.BinderOwner
import com.dordavel.channel.plugin.android.bind.Binders
import io.channel.plugin.android.base.contract.BasePresenterContract
import kotlinx.coroutines.cancelChildren

/**
 * Keeps a presenter's binders and coroutines, so unbindAll stops all of its work.
 */
abstract class BasePresenter : BinderOwner, BasePresenterContract {
    private val binders = Binders()

    val presenterScope: PresenterScope = PresenterScope()

    override fun addBinder(binder: Binder, action: BindAction?) {
        binders.addBinder(binder, action)
    }

    fun isRunning(action: BindAction): Boolean = binders.isRunning(action)

    fun unbind(action: BindAction) {
        binders.unbind(action)
    }

    override fun unbindAll() {
        binders.unbindAll()
        // cancelChildren stops the scope's running coroutines but does not cancel the scope's own
        // job, so presenterScope can still launch work after unbindAll.
        presenterScope.coroutineContext.cancelChildren()
    }
}
