/*
 * Bridges JSON messages posted from a WebView page to the BelnoVexManager singleton. The page
 * calls postMessage with a JSON string holding an event key and a parameter. postMessage hands the
 * string to the WebView's thread, dispatchEvent picks a handler by key, and each handler parses
 * its own parameter JSON, checks field types and forwards to the manager. Setter-style events pass
 * listeners that ignore the outcome, while query and in-app events read a page function name from
 * "fnc" and report back through callJavascript. The only shared state is the context and optional
 * WebView given at construction.
 */
package com.belnovex.android.web

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.belnovex.android.BelnoVexManager
import com.belnovex.android.NetworkUtility
import com.belnovex.android.interfaces.OnCampaignClickListener

import org.json.JSONException
import org.json.JSONObject

/**
 * context is passed to BelnoVexManager.getInstance on every call; webView is used both to reach
 * the UI thread when a message arrives and as the target of callbacks, and when it is null every
 * incoming message is dropped.
 */
class BelnoVexWebInterface(
    val context: Context,
    val webView: WebView?
) {
    companion object {
        /**
         * Same text as the prefix of the two message keys read in dispatchEvent.
         */
        const val NAME = "FingerHandler"
    }

    /**
     * Runs on the WebView's thread via postMessage, with owner always being this instance.
     * Example: {"FingerHandlerEventKey":"addTag","FingerHandlerParamKey":"{\"tags\":\"a\"}"}
     * routes to addTag2 with the inner text {"tags":"a"}. A JSONException thrown here or by a
     * handler without its own try, such as setUniqueIdentity2 or sendUserSegment, ends in this
     * catch.
     */
    private fun dispatchEvent(json: String, owner: BelnoVexWebInterface) {
        try {
            val obj = JSONObject(json)
            val eventKey = obj.opt("FingerHandlerEventKey")
            // opt returns the raw value, so a nested JSON object arrives as its JSON text through
            // toString and a string arrives as is; a missing key yields "", which makes the
            // handlers' JSONObject(param) throw and do nothing.
            val paramKey = (obj.opt("FingerHandlerParamKey")?.toString()) ?: ""

            // eventKey is Any?, so each branch matches only when it is a String equal to the
            // literal; unknown or non-string keys fall through with no action and no reply to the
            // page.
            when {
                eventKey == "setDevice" -> owner.setDevice2()
                eventKey == "checkPush" -> owner.checkPush2(paramKey)
                eventKey == "setPushEnable" -> owner.setPushEnable2(paramKey)
                eventKey == "setAdvertisePushEnable" -> owner.setAdvertisePushEnable2(paramKey)
                eventKey == "setIdentity" -> owner.setIdentity3(paramKey)
                eventKey == "setUniqueIdentity" -> owner.setUniqueIdentity2(paramKey)
                eventKey == "removeIdentity" -> owner.removeIdentity2()
                eventKey == "initTag" -> owner.initTag2(paramKey)
                eventKey == "addTag" -> owner.addTag2(paramKey)
                eventKey == "removeTag" -> owner.removeTag2(paramKey)
                eventKey == "getPushList" -> owner.getPushList2(paramKey)
                eventKey == "getDeviceTag" -> owner.getDeviceTag2(paramKey)
                eventKey == "getAllTag" -> owner.getAllTag2(paramKey)
                eventKey == "getDeviceInfo" -> owner.getDeviceInfo2(paramKey)
                eventKey == "getAppReport" -> owner.getAppReport2(paramKey)
                eventKey == "showInAppPush" -> owner.showInAppPush2(paramKey)
                eventKey == "showInAppPushDeft" -> owner.showInAppPushDeft2(paramKey)
                eventKey == "showInAppPushTarget" -> owner.showInAppPushTarget2(paramKey)
                eventKey == "sendUserSegment" -> owner.sendUserSegment(paramKey)
            }
        } catch (e: JSONException) {
            // Malformed messages from the page must not crash the posted runnable
            e.printStackTrace()
        }
    }

    /**
     * Takes no parameter, and the page gets no result because both listener methods are empty.
     */
    private fun removeIdentity2() {
        try {
            BelnoVexManager.getInstance(context).removeIdentity(object : NetworkUtility.ObjectListener {
                override fun onError(type: String?, message: String?) {

                }

                override fun onComplete(type: String?, message: String?, payload: JSONObject?) {

                }
            })
        }catch (e: JSONException){
            e.printStackTrace()
        }
    }

    /**
     * tags must be a JSON string, e.g. {"tags":"a"}; an array or number fails the is String check
     * and the call is skipped silently.
     */
    private fun addTag2(param: String) {
        try {
            val obj = JSONObject(param)
            val tags = obj.opt("tags")
            if (tags is String) {
                BelnoVexManager.getInstance(context).addTag(tags,object : NetworkUtility.ObjectListener{
                    override fun onError(type: String?, message: String?) {

                    }

                    override fun onComplete(type: String?, message: String?, payload: JSONObject?) {

                    }
                })

            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Ignores the message parameter entirely; the outcome is not reported to the page.
     */
    private fun setDevice2() {
        BelnoVexManager.getInstance(context).setDevice(object : NetworkUtility.ObjectListener {
            override fun onError(type: String?, message: String?) {

            }

            override fun onComplete(type: String?, message: String?, payload: JSONObject?) {

            }

        })
    }

    /**
     * All three of msgTag, mode and lcode must be present as JSON strings; if any is missing or of
     * another type, checkPush is never called.
     */
    private fun checkPush2(param: String) {
        try {
            val obj = JSONObject(param)
            val msgTag = obj.opt("msgTag")
            val mode = obj.opt("mode")
            val lcode = obj.opt("lcode")

            if (msgTag is String && mode is String && lcode is String) {
                BelnoVexManager.getInstance(context).checkPush(msgTag,mode,lcode,object : NetworkUtility.ObjectListener {
                    override fun onError(type: String?, message: String?) {

                    }

                    override fun onComplete(type: String?, message: String?, payload: JSONObject?) {

                    }
                })
            }
        }catch (e: JSONException){
            e.printStackTrace()
        }
    }

    /**
     * Query pattern shared by the getters below: fnc names the page function to call back, and
     * both outcomes reach it, so the page must handle a missing payload.
     */
    private fun getAllTag2(param: String) {
        try {
            val obj = JSONObject(param)
            val fnc = obj.opt("fnc")

            if (fnc is String) {
                BelnoVexManager.getInstance(context).getAllTag(object : NetworkUtility.ObjectListener{
                    override fun onError(type: String?, message: String?) {
                        // With a null payload, callJavascript passes the four-character string
                        // "null" to the page function.
                        webView?.let { callJavascript(it, fnc, null) }
                    }

                    override fun onComplete(type: String?, message: String?, payload: JSONObject?) {
                        webView?.let { callJavascript(it, fnc, payload) }
                    }
                })
            }
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }

    /**
     * Same query pattern as getAllTag2, forwarding to getAppReport.
     */
    private fun getAppReport2(param: String) {
        try {
            val obj = JSONObject(param)
            val fnc = obj.opt("fnc")

            if (fnc is String) {
                BelnoVexManager.getInstance(context).getAppReport(object : NetworkUtility.ObjectListener{
                    override fun onError(type: String?, message: String?) {
                        webView?.let { callJavascript(it, fnc, null) }
                    }

                    override fun onComplete(type: String?, message: String?, payload: JSONObject?) {
                        webView?.let { callJavascript(it, fnc, payload) }
                    }
                })
            }
        }catch (e:JSONException){
            e.printStackTrace()
        }

    }

    /**
     * Same query pattern, forwarding to getDeviceInfo; no field besides fnc is read.
     */
    private fun getDeviceInfo2(param: String) {
        try {
            val obj = JSONObject(param)
            val fnc = obj.opt("fnc")

            if (fnc is String) {
                BelnoVexManager.getInstance(context).getDeviceInfo(object : NetworkUtility.ObjectListener{
                    override fun onError(type: String?, message: String?) {
                        webView?.let { callJavascript(it, fnc, null) }
                    }

                    override fun onComplete(type: String?, message: String?, payload: JSONObject?) {
                        webView?.let { callJavascript(it, fnc, payload) }
                    }
                })
            }
        }catch (e:JSONException){
            e.printStackTrace()
        }

    }

    /**
     * Same query pattern, forwarding to getDeviceTag.
     */
    private fun getDeviceTag2(param: String) {
        try {
            val obj = JSONObject(param)
            val fnc = obj.opt("fnc")

            if (fnc is String) {
                BelnoVexManager.getInstance(context).getDeviceTag(object : NetworkUtility.ObjectListener{
                    override fun onError(type: String?, message: String?) {
                        webView?.let { callJavascript(it, fnc, null) }
                    }

                    override fun onComplete(type: String?, message: String?, payload: JSONObject?) {
                        webView?.let { callJavascript(it, fnc, payload) }
                    }
                })
            }
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }

    /**
     * Same query pattern, forwarding to getPushList.
     */
    private fun getPushList2(param: String) {
        try{
            val obj = JSONObject(param)
            val fnc = obj.opt("fnc")

            if (fnc is String) {
                BelnoVexManager.getInstance(context).getPushList(object : NetworkUtility.ObjectListener{
                    override fun onError(type: String?, message: String?) {
                        webView?.let { callJavascript(it, fnc, null) }
                    }

                    override fun onComplete(type: String?, message: String?, payload: JSONObject?) {
                        webView?.let { callJavascript(it, fnc, payload) }
                    }
                })
            }
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }

    /**
     * Same parameter shape as addTag2 ({"tags":"..."}), but forwards to initTag.
     */
    private fun initTag2(param: String) {
        try {

            val obj = JSONObject(param)
            val tags = obj.opt("tags")

            if (tags is String) {
                BelnoVexManager.getInstance(context).initTag(tags,object : NetworkUtility.ObjectListener{
                    override fun onError(type: String?, message: String?) {

                    }

                    override fun onComplete(type: String?, message: String?, payload: JSONObject?) {

                    }
                })
            }
        }catch (e: JSONException){
            e.printStackTrace()
        }
    }

    /**
     * Same parameter shape as addTag2, forwarding to removeTag.
     */
    private fun removeTag2(param: String) {
        try {
            val obj = JSONObject(param)
            val tags = obj.opt("tags")
            if (tags is String) {
                BelnoVexManager.getInstance(context).removeTag(tags,object : NetworkUtility.ObjectListener{
                    override fun onError(type: String?, message: String?) {

                    }

                    override fun onComplete(type: String?, message: String?, payload: JSONObject?) {

                    }
                })
            }
        }catch (e: JSONException){
            e.printStackTrace()
        }
    }

    /**
     * Expects the segment as JSON text inside the "data" field, e.g. {"data":"{\"seg\":\"vip\"}"};
     * an empty parameter returns early, and parse errors from either JSONObject call are caught by
     * dispatchEvent.
     */
    private fun sendUserSegment(param: String) {
        if (param == null || param.isEmpty()) {
            return
        }
        val obj = JSONObject(param)

        // optString yields the text of "data", or the JSON text of a nested object, which is then
        // parsed again; no listener is passed, so nothing is reported back.
        BelnoVexManager.getInstance(context).requestSendSegment(JSONObject(obj.optString("data")), null)
    }

    /**
     * enable must be a JSON boolean; {"enable":"true"} is a String and is ignored.
     */
    private fun setAdvertisePushEnable2(param: String) {
        try {
            val obj = JSONObject(param)
            val enable = obj.opt("enable")
            if (enable is Boolean) {
                BelnoVexManager.getInstance(context).setAdvertisePushEnable(enable,object : NetworkUtility.ObjectListener {
                    override fun onError(type: String?, message: String?) {

                    }

                    override fun onComplete(type: String?, message: String?, payload: JSONObject?) {

                    }
                })
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * id must be a JSON string; a numeric id such as {"id":123} arrives as a number and is
     * ignored.
     */
    private fun setIdentity3(param: String) {
        try {
            val obj = JSONObject(param)
            val id = obj.opt("id")

            if (id is String) {

                BelnoVexManager.getInstance(context).setIdentity(id,object : NetworkUtility.ObjectListener{
                    override fun onError(type: String?, message: String?) {

                    }

                    override fun onComplete(type: String?, message: String?, payload: JSONObject?) {

                    }
                })
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Same boolean rule as setAdvertisePushEnable2, forwarding to setPushEnable.
     */
    private fun setPushEnable2(param: String) {
        try {
            val obj = JSONObject(param)
            val enable = obj.opt("enable")
            if (enable is Boolean) {
                BelnoVexManager.getInstance(context).setPushEnable(enable,object : NetworkUtility.ObjectListener{
                    override fun onError(type: String?, message: String?) {

                    }

                    override fun onComplete(type: String?, message: String?, payload: JSONObject?) {

                    }
                })
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Requires id and msg as strings and isAlram as a boolean, spelled exactly so in the page's
     * JSON; parse errors are caught by dispatchEvent since there is no local try.
     */
    private fun setUniqueIdentity2(param: String) {
        val obj = JSONObject(param)
        val id = obj.opt("id")
        val isAlram = obj.opt("isAlram")
        val msg = obj.opt("msg")

        if(id is String && msg is String && isAlram is Boolean){
            BelnoVexManager.getInstance(context).setUniqueIdentity(id,isAlram, msg,object : NetworkUtility.ObjectListener{
                override fun onError(type: String?, message: String?) {

                }

                override fun onComplete(type: String?, message: String?, payload: JSONObject?) {

                }
            })
        }
    }

    /**
     * In-app pattern shared by the two handlers below: click, "not today" and close all call the
     * same fnc, so the page can tell them apart only by payload content.
     */
    private fun showInAppPush2(param: String) {
        try {
            val obj = JSONObject(param)
            val fnc = obj.opt("fnc")

            if (fnc is String) {
                BelnoVexManager.getInstance(context).showInAppPush(object: OnCampaignClickListener {
                    override fun onClick(payload: JSONObject?) {
                        webView?.let { callJavascript(it, fnc, payload) }
                    }

                    override fun onNotToday(payload: JSONObject?) {
                        webView?.let { callJavascript(it, fnc, payload) }
                    }

                    // Failures produce no call into the page, so fnc may never be called.
                    override fun onFailed(fkCode: String?, fkMsg: String?) {
                    }

                    override fun onClose(payload: JSONObject?) {
                        webView?.let { callJavascript(it, fnc, payload) }
                    }
                })
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Same in-app pattern, forwarding to showInAppPushDeft.
     */
    private fun showInAppPushDeft2(param: String) {
        try {
            val obj = JSONObject(param)
            val fnc = obj.opt("fnc")

            if (fnc is String) {
                BelnoVexManager.getInstance(context).showInAppPushDeft(object: OnCampaignClickListener {
                    override fun onClick(payload: JSONObject?) {
                        webView?.let { callJavascript(it, fnc, payload) }
                    }

                    override fun onNotToday(payload: JSONObject?) {
                        webView?.let { callJavascript(it, fnc, payload) }
                    }

                    override fun onFailed(fkCode: String?, fkMsg: String?) {
                    }

                    override fun onClose(payload: JSONObject?) {
                        webView?.let { callJavascript(it, fnc, payload) }
                    }
                })
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Same in-app pattern, forwarding to showInAppPushTarget.
     */
    private fun showInAppPushTarget2(param: String) {
        try {
            val obj = JSONObject(param)
            val fnc = obj.opt("fnc")

            if (fnc is String) {
                BelnoVexManager.getInstance(context).showInAppPushTarget(object: OnCampaignClickListener {
                    override fun onClick(payload: JSONObject?) {
                        webView?.let { callJavascript(it, fnc, payload) }
                    }

                    override fun onNotToday(payload: JSONObject?) {
                        webView?.let { callJavascript(it, fnc, payload) }
                    }

                    override fun onFailed(fkCode: String?, fkMsg: String?) {
                    }

                    override fun onClose(payload: JSONObject?) {
                        webView?.let { callJavascript(it, fnc, payload) }
                    }
                })
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The script name must be a dotted chain of JavaScript identifiers: "app.onTags" or "$cb"
     * pass, while "alert(1)" or "a.b()" fail the match and the method returns without evaluating
     * anything.
     */
    fun callJavascript(webView: WebView, script: String, payload: JSONObject?) {
        // The payload is passed as a properly escaped JS string literal
        if (!script.matches(Regex("^[A-Za-z_\$][\\w\$]*(\\.[A-Za-z_\$][\\w\$]*)*\$"))) return
        // For payload {"k":1} this evaluates app.onTags("{\"k\":1}"), so the page function
        // receives JSON text it must parse itself, not an object; the result callback is null, so
        // any return value is discarded.
        this.webView?.evaluateJavascript("$script(${JSONObject.quote(payload.toString())})", null)
    }

    @JavascriptInterface
    fun postMessage(json: String) {
        try {
            val view = webView ?: return
            // Queues dispatch on the view's thread and returns at once, so the page gets no return
            // value; replies come only through callJavascript.
            view.post { dispatchEvent(json, this) }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
