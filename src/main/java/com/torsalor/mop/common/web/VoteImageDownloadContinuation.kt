/*
 * Handles a web request to download a vote image. It first asks for the image-download permission.
 * Once granted, it parses the request JSON, whose "data" field holds a second JSON string, and
 * passes the title, subtitle, vote number and image URL to the activity. A permanent denial
 * instead shows a dialog that can open the app settings, and any other result does nothing.
 */
package com.torsalor.mop.common.web

import app.types.PermissionResult
import app.types.PermissionType
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.showDialogDefault
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * VoteImage 다운로드 처리
 *
 * 1) checkPermission(PermissionType.IMAGE_DOWN) 호출
 * 2) 권한 허용 → JSON에서 title, subTitle, voteNo, param 추출
 * 3) voteNo, param 모두 있으면 액티비티에 투표 이미지 정보 전달
 * 4) 권한 영구 거부 → 설정 안내 다이얼로그
 */
fun CoroutineScope.voteImageDownloadContinuation(
    activity: WebViewBaseActivity<*, *>,
    data: String,
) {
    activity.checkPermission(
        PermissionType.IMAGE_DOWN,
    ) { result ->
        when (result) {
            PermissionResult.GRANTED -> {
                // Malformed JSON in either layer throws, and the empty catch below swallows it, so
                // the request ends silently.
                try {
                    val webData = JSONObject(data)
                    val subData = webData.optString("data")
                    if (subData.isNotEmpty()) {
                        val subDataParam = JSONObject(subData)
                        val title = subDataParam.optString("title")
                        val subTitle = subDataParam.optString("subTitle")
                        val voteNo = subDataParam.optString("voteNo")
                        val imageUrl = subDataParam.optString("param")

                        // The vote number and image URL are both required, while title and
                        // subTitle may be empty.
                        if (voteNo.isNotEmpty() && imageUrl.isNotEmpty()) {
                            activity.onVoteInfoReady(title, subTitle, voteNo, imageUrl, true)
                        }
                    }
                } catch (ignore: Throwable) {
                }
            }
            PermissionResult.NEVER -> {
                val dialog = activity.showDialogDefault(
                    message = activity.getString(R.string.permission_denied_settings),
                    onPositive = {
                        activity.openAppSettings()
                    },
                    onNegative = { }
                )
                dialog?.show()
            }
            else -> {
            }
        }
    }
}
