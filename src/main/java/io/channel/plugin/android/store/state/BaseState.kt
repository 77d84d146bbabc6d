/*
 * Base for observable state holders: subclasses call post to push their current get value to every
 * attached observer, buffered and delivered on the Android main thread.
 */
package io.channel.plugin.android.store.state

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.subjects.PublishSubject

abstract class BaseState<E> {
    private val publishSubject = PublishSubject.create<E>()

    abstract fun get(): E

    abstract fun reset()

    fun attach(action: Action1<E>): Subscription = publishSubject
        .onBackpressureBuffer()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(action)

    protected fun post() {
        publishSubject.onNext(get())
    }
}
