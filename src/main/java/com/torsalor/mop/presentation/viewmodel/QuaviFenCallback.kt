/*
 * Turns a Quavifen e_2 callback into the result of a coroutine suspended on a
 * CancellableContinuation<Boolean>. Each call to a() first logs the four flags. While c() is true
 * it only logs values and returns, so the coroutine stays suspended until a later call. Once c()
 * is false it calls QuavifenDialog.dismissAndReset() and resumes the continuation once. That
 * result is false only in the f() branch, and true in the other branches and when an Exception is
 * caught.
 */
package com.torsalor.mop.presentation.viewmodel

import com.torsalor.mop.presentation.ui.dialog.QuavifenDialog
import com.quavifen.api.e_2
import com.quavifen.api.Quavifen
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CancellableContinuation

class QuaviFenCallback(private val continuation: CancellableContinuation<Boolean>) : Quavifen.e_2 {
    override fun a(quaviFen: Quavifen, code: Quavifen.d_2) {
        try {
            Logger.d("QuaviFen code isContinue : ${code.c()}, isSuccess : ${code.g()}, isBlocking : ${code.b()}, isStop : ${code.f()}")
            if (code.c()) {
                // Still waiting in the queue: only report the status, the final result comes in a later callback
                val sData: e_2 = quaviFen.y()
                when (code) {
                    // At ContinueInterval nothing is logged beyond the flag line above.
                    Quavifen.d_2.ContinueInterval -> {
                        // nothing to report at the check interval
                    }
                    else -> {
                        Logger.d(
                            "\n예상대기시간 : ${sData.j()}초" +
                                "\n진행율 : ${sData.i()}%" +
                                "\n대기자수(앞) : ${sData.h()}%" +
                                "\n대기자수(뒤) : ${sData.f()}%" +
                                "\n초당처리량(TPS) : ${quaviFen.E().i()}" +
                                "\n확인주기(TTL) : ${quaviFen.E().j()}초" +
                                "\nnotice acount : ${sData.d()}" +
                                "\nupdate acount : ${sData.l()}" +
                                "\nUI 표시대기시간 : ${quaviFen.D().p()}초" +
                                "\nUI 표시대기자수(앞) : ${quaviFen.D().o()}명" +
                                "\nUI 표시대기자수(뒤) : ${quaviFen.D().n()}명"
                        )
                    }
                }
                // Returning without resuming keeps the caller waiting; a() must be called again
                // with c() false to finish.
                return
            }
            // Runs before resuming in every final branch, so the dialog is gone before the
            // suspended caller continues.
            QuavifenDialog.dismissAndReset()
            // g(), b() and f() are checked in that order, so the first true flag wins: with both
            // g() and f() true the result is true, not false.
            if (code.g()) {
                Logger.d("isSuccess")
                Quavifen.h()
                // The null second argument means no onCancellation handler runs if the coroutine
                // was already cancelled.
                continuation.resume(true, null)
            } else if (code.b()) {
                Logger.e("isBlocking")
                Quavifen.h()
                continuation.resume(true, null)
            } else if (code.f()) {
                Logger.e("isStop")
                // The stop branch is the only one that skips Quavifen.h() and resumes with false.
                continuation.resume(false, null)
            } else {
                Logger.e("isError : ${code.e()}, errorCode : ${code.a()}")
                Quavifen.h()
                continuation.resume(true, null)
            }
        } catch (e: Exception) {
            e.localizedMessage?.let { Logger.e(it) }
            // Any Exception from logging, the dialog or h() still resumes with true, so the caller
            // is never left suspended by a throw. This also applies to a throw inside the c()
            // branch, which ends the wait early.
            continuation.resume(true, null)
        }
    }
}
