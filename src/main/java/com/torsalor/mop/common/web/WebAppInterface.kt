package com.torsalor.mop.common.web

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.isActivityAlive
import com.torsalor.mop.common.extension.showDialogDefault
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.common.utility.AES256Util
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.data.model.AdVideoData
import com.torsalor.mop.data.model.AlertData
import com.torsalor.mop.data.model.OpenData
import com.torsalor.mop.data.model.ParentRefreshData
import com.torsalor.mop.data.model.PreferenceData
import com.torsalor.mop.data.model.SettingAliveData
import com.torsalor.mop.data.model.TicketCloseBanner
import com.torsalor.mop.data.model.ToastData
import com.torsalor.mop.data.model.VideoData
import com.torsalor.mop.data.model.WebInterfaceModel
import com.torsalor.mop.presentation.ui.activity.AdVideoPlayActivity
import com.torsalor.mop.presentation.ui.activity.TicketBookActivity
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity
import com.torsalor.mop.presentation.ui.activity.order.OrderShortcutActivity
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment
import com.orhanobut.logger.Logger
import app.types.YesNo

open class WebAppInterface {

    private val gson = Gson()

    class VideoTypeToken : TypeToken<WebInterfaceModel<VideoData>>()
    class OpenDataTypeToken : TypeToken<WebInterfaceModel<OpenData>>()
    class AdVideoTypeToken : TypeToken<WebInterfaceModel<AdVideoData>>()
    class AlertTypeToken : TypeToken<WebInterfaceModel<AlertData>>()
    class ToastTypeToken : TypeToken<WebInterfaceModel<ToastData>>()
    class TicketCloseBannerTypeToken : TypeToken<WebInterfaceModel<TicketCloseBanner>>()
    class SettingAliveTypeToken : TypeToken<WebInterfaceModel<SettingAliveData>>()
    class ParentRefreshTypeToken : TypeToken<WebInterfaceModel<ParentRefreshData>>()

    var fragment: WebViewFragment? = null

    class AdVideoPlayCoroutine(val webViewBaseActivity: WebViewBaseActivity<*, *>, val data: AdVideoData) {
        fun execute() {
            if (!AppUtility.isNetworkAvailable()) {
                val dialog = webViewBaseActivity.showDialogDefault(
                    message = webViewBaseActivity.resources.getString(R.string.msg_network_connect_retry))
                dialog?.show()
                return
            }
            val intent = Intent(webViewBaseActivity, AdVideoPlayActivity::class.java)
            intent.putExtra("adVideo", data)

            if(YesNo.NO.value.equals(PreferenceManager.getString("PlayFlagKey", YesNo.NO.value), true) && !AppUtility.isWifiConnected()) {//optional 사용여부 확인 후 wifi아닐 때만 dialog
                val dialog = webViewBaseActivity.showDialogDefault(message = webViewBaseActivity.resources.getString(R.string.msg_play_lte),
                    onConfirm = {
                        webViewBaseActivity.startActivity(intent)
                    },
                    onDismiss = { dialog ->
                    })
                dialog?.show()
            } else {
                webViewBaseActivity.startActivity(intent)
            }
        }
    }

    class TicketBookCoroutine(val webViewBaseActivity: WebViewBaseActivity<*, *>, val tranNo: String) {
        fun execute() {

            val intent = Intent(webViewBaseActivity, TicketBookActivity::class.java)
            intent.putExtra("tranNo", tranNo)
            webViewBaseActivity.startActivity(intent)
        }
    }

    class OpenOrderBannerCoroutine(val webViewBaseActivity: WebViewBaseActivity<*, *>, val data: TicketCloseBanner) {
        fun execute() {

            val intent = Intent(webViewBaseActivity, OrderShortcutActivity::class.java)
            intent.putExtra("TicketCloseBanner", data)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            webViewBaseActivity.startActivity(intent)
        }
    }

    class AlertCoroutine(
        val webViewBaseActivity: WebViewBaseActivity<*, *>,
        val data: AlertData,
        val webAppInterface: WebAppInterface,
    ) {
        fun execute() {
            if (webViewBaseActivity.dialog?.isShowing == true) {
                webViewBaseActivity.dialog?.dismiss()
            }

            val message = data.message ?: ""
            val title = data.title ?: ""
            val okText = if(data.okText.isNullOrEmpty()) webViewBaseActivity.resources.getString(R.string.ok) else data.okText!!
            val alertDialog = webViewBaseActivity.showDialogDefault(
                title,
                message = message,
                okText = okText,
                onConfirm = {
                    if(data.okFunc.isNullOrEmpty()) {
                        it.dismiss()
                    } else {
                        if(data.okData == null || data.okData == "") {
                            webAppInterface.fragment?.webView?.evaluateJavascript("${data.okFunc}()") { result ->
                                Logger.d("result 1 : $result")
                                it.dismiss()
                            }
                        } else if(data.okData is String) {
                            webAppInterface.fragment?.webView?.evaluateJavascript("${data.okFunc}('${data.okData}')") { result ->
                                Logger.d("result 2 : $result")
                                it.dismiss()
                            }
                        } else {
                            val jsonString = webAppInterface.gson.toJson(data.okData!!)
                            webAppInterface.fragment?.webView?.evaluateJavascript("${data.okFunc}($jsonString)") { result ->
                                Logger.d("result 3 : $result")
                                it.dismiss()
                            }
                        }
                    }
                })

            if(webViewBaseActivity.isActivityAlive()) {
                webViewBaseActivity.dialog = alertDialog
                webViewBaseActivity.dialog?.show()
            }

        }
    }

    class GetDataCoroutine(val data: PreferenceData, val webAppInterface: WebAppInterface) {
        fun execute() {
            if(data.key.isNullOrEmpty() || data.callback.isNullOrEmpty()) {
                return
            }

            var prefValue = PreferenceManager.getString(data.key!!)
            prefValue = if(YesNo.YES.value.equals(data.encryption, true)) { //암호화 여부 판별
                AES256Util.encrypt(prefValue)
            } else {
                prefValue
            }

            data.value = prefValue
            webAppInterface.fragment?.webView?.evaluateJavascript("${data.callback}(${data.data()})") { result ->
                Logger.d("result : $result")
            }
        }
    }

}
