/*
 * Shows a non-draggable bottom sheet, 90% of the screen tall, holding a WebView that loads the app
 * store's WAM controller page with the request body passed as JSON in the query string. Page
 * script posts events through the "channelMobileWamController" bridge, and each event goes to the
 * caller together with the app id. File picking is split across two calls: the chrome client hands
 * a chooser intent to the caller, and the caller must route the activity result back through
 * handleFileUploadIntent. Links that leave the current page open outside the sheet.
 */
package io.channel.plugin.android.feature.app_command

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChDialogBottomsheetWamControllerWebViewBinding
import com.dordavel.channel.plugin.android.util.IntentUtils
import com.dordavel.channel.plugin.android.util.ParseUtils
import com.dordavel.channel.plugin.android.util.draw.Display
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog

import io.channel.plugin.android.feature.chat.model.WamDataRequestBody
import io.channel.plugin.android.feature.web_view.WebViewAttachmentModule
import io.channel.plugin.android.feature.web_view.WebViewDownloadListener
import io.channel.plugin.android.model.web_view.WamEvent
import io.channel.plugin.android.network.ApiService
import io.channel.plugin.android.util.UrlUtils

import java.net.URI

internal class WamControllerWebViewBottomSheet(
    context: Context,
    private val appId: String,
    private val wamDataRequestBody: WamDataRequestBody,
    private val onFileChooserShow: (Intent) -> Unit,
    private val onWamEventReceive: (WamEvent, String) -> Unit,
) : BaseBottomSheetDialog(context) {

    private lateinit var binding: ChDialogBottomsheetWamControllerWebViewBinding
    /**
     * Keeps the pending file-path callback between onShowFileChooser and handleFileUploadIntent,
     * so this one instance must live as long as the sheet does.
     */
    private val webViewAttachmentModule = WebViewAttachmentModule()

    private fun setWamControllerBottomSheetBehavior() {
        this.behavior.isDraggable = false

        val bottomSheet =
            this.findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.run {
            BottomSheetBehavior.from(this).apply {
                // Inside apply, layoutParams and requestLayout resolve to the FrameLayout, not to
                // the behavior. For example, a 2000 px display height gives a sheet 1800 px tall.
                layoutParams.height = (Display.getHeight(this@WamControllerWebViewBottomSheet.context) * 0.9).toInt()
                requestLayout()
            }
        }
    }

    /**
     * The host passes its activity result here, and the module matches requestCode against the
     * chooser intent it built earlier.
     */
    fun handleFileUploadIntent(requestCode: Int, data: Intent?) {
        webViewAttachmentModule.handleResult(requestCode, data)
    }

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChDialogBottomsheetWamControllerWebViewBinding.inflate(
            LayoutInflater.from(context)
        )

        // Layout Setting
        setWamControllerBottomSheetBehavior()

        // WebView URL
        val baseUrl =
            ApiService.getAppStoreBaseUrl().trimEnd('/') + "/public/wam-controller/v1/"
        // The JSON is placed directly after "wam_data=" when the URL is built on the next line.
        val wamDate = ParseUtils.getCustomGson().toJson(wamDataRequestBody)
        val url = "$baseUrl?wam_data=$wamDate"

        // WebView Setting
        binding.chWebViewWamControllerWebView.run {
            initializeWebViewSetting(settings)
            setDownloadListener(WebViewDownloadListener(context))

            // Closes over appId, so the bridge only deals with WamEvent and the caller still
            // learns which app sent the event.
            val wamEventReceivedCallback: (WamEvent) -> Unit = { wamEvent ->
                onWamEventReceive(wamEvent, appId)
            }
            // Page script reaches the bridge object under this exact name.
            addJavascriptInterface(
                ChannelMobileWamControllerBridge(
                    wamEventReceivedCallback
                ),
                "channelMobileWamController"
            )

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(webView: WebView, s: String) {
                    this@WamControllerWebViewBottomSheet.binding.chProgressWamControllerWebView.visibility =
                        View.GONE
                }

                override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {
                    this@WamControllerWebViewBottomSheet.binding.chProgressWamControllerWebView.visibility =
                        View.VISIBLE
                }

                override fun shouldOverrideUrlLoading(
                    webView: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Navigations to about:blank are consumed and never loaded.
                    if (request.url.toString() == "about:blank") {
                        return true
                    }

                    when {
                        URLUtil.isNetworkUrl(request.url.toString()) -> {
                            if (URI(this@run.url) == URI(request.url.toString())) {
                                return false
                            }

                            IntentUtils.setUrl(
                                context,
                                request.url.toString()
                            ).startActivity()
                        }

                        UrlUtils.isIntentUrl(request.url.toString()) -> {
                            // Intent-scheme URLs are parsed and started as activities. runCatching
                            // drops failures, such as a malformed URI or no matching activity.
                            runCatching {
                                context.startActivity(
                                    Intent.parseUri(request.url.toString(), 0)
                                )
                            }
                        }
                    }

                    // Every case that reaches this point, including unknown schemes, returns true,
                    // so the WebView never navigates there itself.
                    return true
                }
            }

            webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri?>?>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    onFileChooserShow(
                        webViewAttachmentModule.getIntentChooser(
                            filePathCallback,
                            fileChooserParams.acceptTypes
                        )
                    )
                    // Returning true means this code owns filePathCallback, and the callback is
                    // completed only when handleFileUploadIntent runs.
                    return true
                }
            }

            loadUrl(url)
        }

        // The view is attached only after the WebView is fully configured and has started loading.
        addContentView(binding.root)
    }
    // endregion Lifecycle
}
