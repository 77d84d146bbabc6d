/*
 * Shows a confirmation dialog that the web page asks for and, when a button is pressed, calls back
 * into the page's JavaScript. Any dialog the activity is still showing is dismissed first. For one
 * exact title and message pair, a single-choice report picker comes first, and the confirm dialog
 * opens only after an item is picked and the positive button is pressed. showConfirmDialog builds
 * the dialog through showDialogDefault and stores it in activity.dialog, the same slot that is
 * cleared at the start.
 */
package com.torsalor.mop.common.web

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.isActivityAlive
import com.torsalor.mop.common.extension.showDialogDefault
import com.torsalor.mop.data.model.ConfirmData
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity
import com.orhanobut.logger.Logger

/**
 * 웹뷰에서 확인창 띄우기 위한 코루틴
 */
fun WebAppInterface.confirmDialogCoroutine(
        activity: WebViewBaseActivity<*, *>,
        data: ConfirmData) {

    // Dismissing here keeps one dialog on screen at a time; this works because showConfirmDialog
    // stores its dialog in this same field.
    activity.dialog?.let {
        if(it.isShowing)
            it.dismiss()
    }

    // A null title or message becomes an empty string, and a null button label falls back to the
    // ok or cancel string resource.
    val title = data.title ?: ""
    val message = data.message ?: ""
    val okText = data.okText ?: activity.resources.getString(R.string.ok)
    val cancelText = data.cancelText ?: activity.resources.getString(R.string.cancel)


    // Only this exact title and message pair leads to the report picker; any other values go
    // straight to the confirm dialog.
    if(title == "무비포스트" && message == "신고 하시겠습니까?") {
        // 신고하기 -> 단일 선택
        var selectedIndex = -1
        val reportDialog = AlertDialog.Builder(activity, R.style.AppTheme_AlertDialog)
                .setTitle("신고하기")
                .setSingleChoiceItems(arrayOf(
                        "원치 않는 상업성 콘텐츠 또는 스팸",
                        "포르노 또는 음란물",
                        "아동 학대",
                        "증오심 표현 또는 노골적인 폭력",
                        "희롱 또는 괴롭힘"),
                        -1) { _, i ->
                    // 선택한 아이템 인덱스 설정
                    selectedIndex = i
                }
                .setPositiveButton("신고", null)
                .setNegativeButton("취소", null)
                .create()
        reportDialog.setOnShowListener { }
        // getButton returns the button only after show(), so the dialog must be shown before its
        // click listener is replaced below.
        reportDialog.show()
        // 신고하기 확인 버튼 클릭 시, 항목을 선택한 경우에만 확인창을 띄움
        val buttonPositive = reportDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // Setting this listener on the button means a click no longer dismisses the dialog on its
        // own, so with nothing selected the picker stays open.
        buttonPositive.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if(selectedIndex < 0) {
                    return
                }

                reportDialog.dismiss()

                // The receiver is qualified because inside this anonymous object `this` refers to
                // the listener, not to the WebAppInterface.
                this@confirmDialogCoroutine.showConfirmDialog(activity, title, message,
                        okText, cancelText, data)
            }
        })
    } else {

        showConfirmDialog(activity, title, message,
            okText, cancelText, data)

    }
}

/**
 * Builds and shows the confirm dialog, and both buttons follow the same rule: with no function
 * name the button just dismisses. Otherwise the named JS function is evaluated in the fragment's
 * WebView, and the dialog is dismissed only when the script's result comes back.
 */
private fun WebAppInterface.showConfirmDialog(
    activity: WebViewBaseActivity<*, *>,
    title : String?,
    message : String?,
    okText : String,
    cancelText : String,
    data: ConfirmData) {
    val confirmDialog = activity.showDialogDefault(title,
        message,
        okText,
        { dialogInterface ->
            // 확인 버튼 클릭 시 처리
            if(data.okFunc == null || data.okFunc?.isEmpty() == true) {
                dialogInterface.dismiss()
            } else {
                val result: (String) -> Unit
                // An empty string counts as no data, so an okFunc of "done" becomes the call
                // "done()".
                if(data.okData == null || data.okData == "") {
                    // 웹콜백함수로 전달할 데이터가 없을 경우
                    // 웹함수 콜 func()
                    result = { jsonString : String ->
                        Logger.d("result 1 : $jsonString")
                        dialogInterface.dismiss()
                    }
                    fragment?.webView?.evaluateJavascript("${data.okFunc}()", result)
                } else {
                    if(data.okData is String) {
                        // 웹콜백함수로 전달할 데이터가 String일 경우
                        // 웹함수 콜 func('okData')
                        result = { jsonString : String ->
                            Logger.d("result 2 : $jsonString")
                            dialogInterface.dismiss()
                        }
                        // gson.toJson quotes and escapes a String, so okData abc is sent as "abc",
                        // giving the call func("abc").
                        val literal = gson.toJson(data.okData)
                        fragment?.webView?.evaluateJavascript("${data.okFunc}($literal)", result)
                    } else {
                        // 웹콜백함수로 전달할 데이터가 Map, List 등 일 경우
                        // 웹함수 콜 json 으로 변환해서 func(json)
                        val json = gson.toJson(data.okData)

                        result = { jsonString : String ->
                            Logger.d("result 3 : $jsonString")
                            dialogInterface.dismiss()
                        }
                        fragment?.webView?.evaluateJavascript("${data.okFunc}($json)", result)
                    }
                }
            }

        },
        cancelText,
        { dialogInterface ->
            // 취소 버튼 클릭 시 처리
            if(data.cancelFunc == null || data.cancelFunc?.isEmpty() == true) {
                dialogInterface.dismiss()
            } else {
                val result: (String) -> Unit
                if(data.cancelData == null || data.cancelData == "") {
                    // 웹콜백함수로 전달할 데이터가 없을 경우
                    // 웹함수 콜 func()
                    result = { jsonString : String ->
                        Logger.d("result 1 : $jsonString")
                        dialogInterface.dismiss()
                    }
                    fragment?.webView?.evaluateJavascript("${data.cancelFunc}()", result)
                } else {
                    if(data.cancelData is String) {
                        // 웹콜백함수로 전달할 데이터가 String일 경우
                        // 웹함수 콜 func('cancelData')
                        result = { jsonString : String ->
                            Logger.d("result 2 : $jsonString")
                            dialogInterface.dismiss()
                        }
                        val literal = gson.toJson(data.cancelData)
                        fragment?.webView?.evaluateJavascript("${data.cancelFunc}($literal)", result)
                    } else {
                        // 웹콜백함수로 전달할 데이터가 Map, List 등 일 경우
                        // 웹함수 콜 json 으로 변환해서 func(json)
                        val json = gson.toJson(data.cancelData)

                        result = { jsonString : String ->
                            Logger.d("result 3 : $jsonString")
                            dialogInterface.dismiss()
                        }
                        fragment?.webView?.evaluateJavascript("${data.cancelFunc}($json)", result)
                    }
                }
            }
        })

    // The dialog is stored and shown only when isActivityAlive holds; otherwise it is built but
    // never kept or displayed.
    if (activity.isActivityAlive()) {
        activity.dialog = confirmDialog
        activity.dialog?.show()
    }
}
