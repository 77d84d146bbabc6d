package com.torsalor.mop.domain.usecase

import app.api.MainApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.common.utility.ResponseBodyFileSaver.saveImageToFile
import com.torsalor.mop.data.model.IntroData
import com.orhanobut.logger.Logger
import app.config.AppConfig
import app.config.ImageUrlConfig
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * 광고 작업
 */
class AppIntroUseCase @Inject constructor(
    private val repository: MainApi
) {
    /**
     * Shared type so the list is written and read back with the same element type.
     */
    private val introListType = object : TypeToken<List<IntroData>>() {}.type

    /**
     * 최대노출종료일자 (appIntroExpoEndDe) 유효성 체크
     * @param data 광고데이터
     */
    private fun isWithinExpoPeriod(data: IntroData?): Boolean {
        if (data == null) return false
        return try {
            val format = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
            val today = format.format(Date(System.currentTimeMillis()))
            // A missing end date falls back to a date in the past, so such an entry is always
            // treated as expired.
            val endDe = AppUtility.stringOrDefault(data.appIntroExpoEndDe, "19000101")
            val todayDate = format.parse(today)
            val endDate = format.parse(endDe)
            // Today is parsed from its own formatted string so the time of day is dropped; the end
            // date itself still counts as valid, e.g. end 20240105 is shown through that whole
            // day.
            todayDate != null && endDate != null && !todayDate.after(endDate)
        } catch (e: Exception) {
            e.localizedMessage?.let { Logger.e(it) }
            // An unparsable end date is treated as expired rather than shown.
            false
        }
    }

    /**
     * 사용 안하는 파일 삭제
     * @param list 유지할 광고 데이터
     */
    private fun deleteUnusedIntroFiles(list: List<IntroData>) {
        val directory = AppConfig.getIntroFile()
        val files = directory.listFiles()?.toList() ?: emptyList()

        val downloadedFiles = mutableListOf<File>()
        list.forEach {
            downloadedFiles.add(File("$directory/${it.bFileNm}"))
            downloadedFiles.add(File("$directory/${it.fFileNm}"))
        }

        // Files are compared by path, so any file in the directory not named by a kept entry is
        // deleted, including leftovers from older entries.
        val diff = files.filter { file -> downloadedFiles.none { it == file } }
        diff.forEach { file -> file.delete() }
    }

    /**
     * 다운로드 받기
     * @param url 파일경로
     * @param fileName 파일이름
     */
    private suspend fun fileDownloadToInternalStorage(url: String, fileName: String): Boolean {
        return withContext(Dispatchers.IO) {
            val directory = AppConfig.getIntroFile()
            if (!isInsideDirectory(directory, fileName)) return@withContext false
            val responseBody = repository.downloadFile(url) ?: return@withContext false
            runCatching {
                responseBody.saveImageToFile(
                    directory.absolutePath,
                    fileName
                )
            }.getOrDefault(false)
        }
    }

    /**
     * 파일이 디렉토리 내부에 위치하는지 체크
     * @param directory 기준 디렉토리
     * @param fileName 파일이름
     */
    private fun isInsideDirectory(directory: File, fileName: String): Boolean {
        return runCatching {
            val basePath = directory.canonicalPath
            val targetPath = File(directory, fileName).canonicalPath
            // Requiring the separator after the base path rejects names like "../x" and sibling
            // folders sharing a prefix; a name that resolves to the directory itself also fails,
            // so nothing is written.
            targetPath.startsWith(basePath + File.separator)
        }.getOrDefault(false)
    }

    /**
     * 로컬에 저장된 목록 가져오기
     */
    private fun getCachedIntroList(): List<IntroData> {
        return runCatching {
            val string = PreferenceManager.getString2("IntroImageKey")
            // A missing or malformed stored value falls back to an empty list, so every remote
            // entry is downloaded again; Gson reads an empty string as null.
            Gson().fromJson<List<IntroData>>(string, introListType) ?: emptyList()
        }.getOrDefault(emptyList())
    }

    /**
     * 동일한 데이터인지 체크 (동일한 이미지를 다운로드하지 않기 위해)
     * @param list 로컬에 저장된 목록
     * @param data 체크할 데이터
     */
    private fun isIntroInList(list: List<IntroData>, data: IntroData): Boolean {
        return list.any { it.appIntroAdNo == data.appIntroAdNo && it.lstUptDt == data.lstUptDt }
    }

    /**
     * 광고 데이터 다운로드 및 로컬에 저장
     */
    suspend fun downloadAppIntro() {
        // 광고 데이터를 저장할 디렉토리 생성
        val directory = AppConfig.getIntroFile()
        if (!directory.exists()) {
            directory.mkdir()
        }

        // 1. 로컬 광고 데이터 가져오기
        val localIntroDataList = getCachedIntroList()

        // 2. 서버에서 데이터 가져오기
        val infoList: List<IntroData> = repository.getIntro()?.info ?: emptyList()

        // 3. null 데이터 걸러내기
        val remoteIntroDataList = infoList.filter {
            // Entries missing any name, path, end date or update time are skipped, which makes the
            // later !! on file names safe for these entries.
            it.appIntroAdNo.isNullOrEmpty().not() &&
            it.bFileNm.isNullOrEmpty().not() &&
            it.bImgPath.isNullOrEmpty().not() &&
            it.fFileNm.isNullOrEmpty().not() &&
            it.fImgPath.isNullOrEmpty().not() &&
            it.appIntroExpoEndDe.isNullOrEmpty().not() &&
            it.lstUptDt != null
        }

        val downloadList = mutableListOf<IntroData>()

        // 4. 로컬에 데이터와 다운받은 서버 데이터 비교하여 이미지가 다를 경우 로컬에 다운로드
        remoteIntroDataList.forEach { remoteData ->
            // 배경/전경 이미지를 동시에 다운로드하여 모두 성공했는지 확인
            if (isIntroInList(localIntroDataList, remoteData) || coroutineScope {
                    listOf(
                        async {
                            fileDownloadToInternalStorage(
                                url = "${ImageUrlConfig.imageBaseUrl}${remoteData.bImgPath}",
                                fileName = remoteData.bFileNm!!
                            )
                        },
                        async {
                            fileDownloadToInternalStorage(
                                url = "${ImageUrlConfig.imageBaseUrl}${remoteData.fImgPath}",
                                fileName = remoteData.fFileNm!!
                            )
                        }
                    ).awaitAll().all { it }
                }
            ) {
                // Only entries kept here are saved and their files preserved, so an entry whose
                // download failed loses its old files in the cleanup below.
                downloadList.add(remoteData)
            }
        }

        // 5. 사용 안하는 이미지 삭제
        deleteUnusedIntroFiles(downloadList)

        // 6. 다운받은 목록 데이터를 로컬 저장소에 저장
        val json = Gson().toJson(downloadList, introListType)
        // The stored list is replaced entirely by this run's result, even when the server returns
        // nothing.
        PreferenceManager.putString("IntroImageKey", json)
    }

    /**
     * 광고 데이터 중 아무거나 랜덤 가져오기
     * @return IntroData?
     */
    fun getRandomCachedIntro(): IntroData? {
        return runCatching {
            val directory = AppConfig.getIntroFile()

            // 최대노출종료일자가 지난 것 걸러내기
            val localIntroDataList = getCachedIntroList().filter { data ->
                isWithinExpoPeriod(data) && // 1. 최대노출종료일자 유효성 체크
                        File(directory, data.bFileNm!!).exists() && // 2. 배경 이미지 존재 여부 체크
                        File(directory, data.fFileNm!!).exists() // 3. 전경 이미지 존재 여부 체크
            }

            // 데이터 중 랜덤으로 반환
            localIntroDataList.randomOrNull()
        }.getOrNull()
    }
}
