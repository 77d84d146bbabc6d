/*
 * Gives subclasses one shared CompositeDisposable: Rx subscriptions go in through addDisposable,
 * and onCleared disposes them all when the view model ends.
 */
package com.torsalor.mop.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

open class BaseViewModel(context: Application) : AndroidViewModel(context) {

    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        Logger.d("lifecycle onCleared : ${this.javaClass.simpleName}")
        // Once disposed, the container also disposes anything added later.
        compositeDisposable.dispose()
    }

    fun addDisposable(disposable: Disposable?) {
        disposable?.let { d ->
            compositeDisposable.add(d)
        }
    }

    fun clearDisposables() {
        // Unlike dispose, clear keeps the container usable for new additions.
        compositeDisposable.clear()
    }
}
