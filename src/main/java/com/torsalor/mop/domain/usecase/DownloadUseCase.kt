/*
 * Fetches a file through MainApi on the IO dispatcher and writes it to disk, reporting success as
 * a Boolean. The external variant saves to the shared Downloads area when scoped storage is in
 * force, or else into the given directory. It then fetches the URL a second time to write a copy
 * into the app's files directory. The internal variant writes only that copy. A null body or any
 * thrown error gives false.
 */
package com.torsalor.mop.domain.usecase

import android.os.Build
import android.os.Environment
import com.torsalor.mop.BaseApplication
import com.torsalor.mop.common.utility.ResponseBodyFileSaver.saveImageToDownloads
import com.torsalor.mop.common.utility.ResponseBodyFileSaver.saveImageToFile
import com.orhanobut.logger.Logger
import app.api.MainApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import javax.inject.Inject

class DownloadUseCase @Inject constructor(private val repository: MainApi) {

    //보관소에 파일 저장 / 매개변수 : 다운로드 URL , 저장 경로, 파일명
    suspend fun fileDownloadToExternalStorage(
        url: String,
        path: String,
        mediaName: String
    ): Boolean =
        withContext(Dispatchers.IO) {
            return@withContext repository.downloadFile(url)?.let { body ->

                try {
                    // Scoped storage applies from Android 10 (Q) up, unless the app still runs
                    // with legacy external storage.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()
                    ) { //분리 보관소 사용 상태
                        Logger.d("download is scoped mode")
                        body.saveImageToDownloads(mediaName)
                    } else {
                        //레거시 / 다이렉트 저장 방식
                        Logger.d("download is storage mode")
                        val fileDir = File(path)

                        // mkdir creates only the last path segment, so the parent of path must
                        // already exist.
                        if (!fileDir.exists()) {
                            fileDir.mkdir()
                        }

                        val targetPath =
                            fileDir.absolutePath
                        body.saveImageToFile(targetPath, mediaName)

                    }

                    //내부 보관소에도 같은 파일 저장, 이 저장 결과를 반환

                    val fileFullPathUrl = BaseApplication.getInstance().applicationContext.filesDir.absolutePath
                    // This issues a second request rather than reusing body, and a null reply here
                    // yields false even if the external save worked.
                    return@withContext repository.downloadFile(url)
                        ?.saveImageToFile(fileFullPathUrl, mediaName) ?: false


                } catch (e: Throwable) {
                    return@withContext false
                }
            } ?: false
        }

    // url: 다운로드 url, mediaName: 저장할 파일명
    // 내부 보관소에 파일 저장
    suspend fun fileDownloadToInternalStorage(
        url: String,
        mediaName: String
    ): Boolean =
        withContext(Dispatchers.IO) {
            return@withContext repository.downloadFile(url)?.let { body ->
                try {
                    val fileFullPathUrl =
                        BaseApplication.getInstance().applicationContext.filesDir.absolutePath
                    return@withContext body.saveImageToFile(fileFullPathUrl, mediaName)


                } catch (e: Throwable) {

                    return@withContext false
                }
            } ?: false
        }
}
