/*
 * Logs each web page console message under the WebConsole tag with its line number and source. The
 * return value is left to WebChromeClient's own handling.
 */
package com.torsalor.mop.common.web

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.orhanobut.logger.Logger

/**
 * 웹 페이지의 콘솔 로그를 Logger 로 남기는 WebChromeClient
 */
open class ConsoleLogChromeClient : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        consoleMessage?.let {
            Logger.t("WebConsole").d("${it.message()} -- line ${it.lineNumber()} of ${it.sourceId()}")
        }
        return super.onConsoleMessage(consoleMessage)
    }
}
