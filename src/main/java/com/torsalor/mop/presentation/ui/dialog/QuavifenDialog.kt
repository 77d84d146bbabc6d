/*
 * Shows a transparent, non-cancelable waiting dialog driven by Quavifen callbacks. The callback
 * a() stores the Quavifen and posts a Message to a Handler built in onCreate. That handler maps
 * the message back to a Quavifen.d_2 value, then either updates the progress bar and wait count or
 * dismisses. The handler is assigned only in onCreate, so a() needs onCreate to have run first;
 * otherwise the lateinit access throws and is only logged. A companion keeps one shared dialog per
 * context, and the close button and back press both decide between dismissing and calling m().
 */
package com.torsalor.mop.presentation.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.torsalor.mop.R
import com.quavifen.api.Quavifen
import com.quavifen.api.QuaviFenConfig
import com.orhanobut.logger.Logger

class QuavifenDialog(
    context: Context
) : Dialog(context, R.style.quavifen_simple_transparent), Quavifen.e_2 {
    /**
     * Stays null until the first a() callback, so close and back dismiss directly only before that
     * point.
     */
    private var quavifen: Quavifen? = null
    private lateinit var handler: Handler

    companion object {
        /**
         * Shared dialog reused by showDialog for as long as the same context object is passed.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: QuavifenDialog? = null

        /**
         * Context the shared instance was built with, compared by identity in obtainInstance.
         */
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null

        private fun dismissInstance(dialog: QuavifenDialog?) {
            // Any exception from dismiss is discarded, so callers still go on to clear their
            // reference.
            runCatching { dialog?.dismiss() }
        }

        private fun obtainInstance(context: Context?): QuavifenDialog? {
            if (context == null) return null

            // For example, showDialog(a) then showDialog(b) dismisses a's dialog and builds a new
            // one for b, while two calls with a reuse the same dialog.
            if (appContext !== context) {
                dismissInstance(instance)
                instance = null
            }

            if (instance == null) {
                instance = QuavifenDialog(context)
                appContext = context
            }
            return instance
        }

        /**
         * appContext is left as is, so a later showDialog with that context still creates a new
         * dialog because instance is null.
         */
        fun dismissAndReset() {
            dismissInstance(instance)
            instance = null
        }

        /**
         * Builds a standalone dialog that the companion does not track, so dismissAndReset never
         * touches it.
         */
        fun create(context: Context, autoShow: Boolean): QuavifenDialog =
            QuavifenDialog(context).apply { if (autoShow) show() }

        /**
         * Repeated calls with the same context call show again on the one shared dialog.
         */
        fun showDialog(context: Context): QuavifenDialog? =
            obtainInstance(context)?.apply { show() }
    }

    /**
     * 닫기 버튼 클릭.
     */
    private fun onCloseClick(dialog: QuavifenDialog, view: View) {
        try {
            // Once a Quavifen has arrived, the dialog is not dismissed here and m() is called on
            // it instead.
            if (dialog.quavifen == null) {
                dialog.dismiss()
                return
            }
            dialog.quavifen?.m()

        } catch (e: Exception) {
            e.localizedMessage?.let { Logger.e(it) }
        }
    }

    /**
     * what carries the code through l() and obj carries the instance, so the handler can rebuild
     * both on its own looper.
     */
    override fun a(quavifen: Quavifen, code: Quavifen.d_2) {
        try {
            this.quavifen = quavifen
            val newMsg: Message = handler.obtainMessage().apply {
                what = code.l()
                obj = quavifen
            }
            handler.sendMessage(newMsg)
        } catch (e: Exception) {
            e.localizedMessage?.let { Logger.e(it) }
        }
    }

    /**
     * Same rule as onCloseClick, so back press dismisses only before any Quavifen is known.
     */
    override fun onBackPressed() {
        try {
            if (quavifen == null) {
                dismiss()
                return
            }
            quavifen?.m()

        } catch (e: Exception) {
            e.localizedMessage?.let { Logger.e(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_quavifen)

        // Back press and outside touches do not cancel the dialog, so closing goes only through
        // the overridden onBackPressed, the close button or handler messages.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val quavifenProtocol = "https"
        val quavifenWebHost = "quavifen.theater.example"
        val quavifenPort = 443

        // Scheme, host and port are set on the object returned by QuaviFenConfig.getInstance()
        // every time a dialog is created.
        val quavifenSettings = QuaviFenConfig.getInstance()
        quavifenSettings.setScheme(quavifenProtocol)
        quavifenSettings.setHost(quavifenWebHost)
        quavifenSettings.setPort(quavifenPort)

        val container = findViewById<RelativeLayout>(R.id.quavifenContainer)!!
        val btnClose = findViewById<ImageButton>(R.id.btnClose)!!
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
        val txtWaitCount = findViewById<TextView>(R.id.txtWaitCount)!!

        // The wait UI stays hidden until a message arrives whose data has d() equal to 1.
        container.visibility = View.INVISIBLE

        btnClose.setOnClickListener { onCloseClick(this@QuavifenDialog, it) }

        // A Handler built with no arguments binds to the looper of the thread that runs onCreate.
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                Logger.d("quavifen_handler")
                try {
                    // Reverses the l() mapping done in a().
                    val quavifenTypeMessage = Quavifen.d_2.toEnum(msg.what)
                    val currentQuavifen = msg.obj as Quavifen

                    // If c() is true the wait display updates; if g() is true progress is filled
                    // and the dialog dismisses; if f() is true Quavifen.h() runs before
                    // dismissing; any other code dismisses.
                    if (quavifenTypeMessage.c()) {
                        val data = currentQuavifen.getContinueData()

                        if (data.d() == 1) {
                            //대기화면 표출
                            val params = WindowManager.LayoutParams()
                            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                            // Dims the content behind the dialog by 40 percent once the wait
                            // screen is shown.
                            params.dimAmount = 0.4f

                            window!!.setAttributes(params)
                            container.visibility = View.VISIBLE
                        }
                        val waitCntTmp = data.h()
                        val waitCntPercentTmp = data.i().toInt()

                        Logger.d("currentWaitPercent = " + waitCntPercentTmp + "% || currentWaitCount = " + data.h())

                        // ContinueInterval stops after logging, so the progress bar and count keep
                        // their old values even if the container was just shown.
                        if (quavifenTypeMessage == Quavifen.d_2.ContinueInterval) {
                            Logger.d("ContinueInterval = " + data.i())
                            return
                        }
                        progressBar.progress = waitCntPercentTmp

                        // 대기자 수가 기준값보다 크면 대체 대기번호를 표시
                        val showJonNumber =
                            if (currentQuavifen.D().o() > 0
                                && data.h() > currentQuavifen.D().o()
                            ) {
                                // For example, o() = 100 and h() = 250 shows p(), while o() = 0
                                // turns the check off and h() is shown as is.
                                currentQuavifen.D().p()
                            } else {
                                waitCntTmp
                            }

                        txtWaitCount.text = "$showJonNumber 명"
                    } else if (quavifenTypeMessage.g()) {
                        progressBar.progress = 100
                        txtWaitCount.text = "0명"

                        dismiss()
                    } else if (quavifenTypeMessage.f()) {
                        Quavifen.h()

                        dismiss()
                    } else {
                        dismiss()
                    }
                } catch (e: Exception) {
                    e.localizedMessage?.let { Logger.e(it) }
                    // Any exception while handling a message, such as a failed cast of obj, closes
                    // the dialog.
                    dismiss()
                }
            }
        }
    }
}
