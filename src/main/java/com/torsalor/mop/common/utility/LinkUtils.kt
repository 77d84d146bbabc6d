/*
 * Maps a link URL to an OpenData object describing the screen to open: its target address, header,
 * title and navigation buttons. resolveOpenData parses the URL and picks a preset by exact match
 * on the path alone. Known paths get a fixed title and button, and most of them get an address
 * rebuilt from ImageUrlConfig.baseUrl(). Any other path falls back to a logo title with a back
 * button.
 */
package com.torsalor.mop.common.utility

import android.net.Uri
import app.config.ImageUrlConfig
import app.types.ContentType2
import app.types.NavigationButton
import app.types.ScreenType
import com.torsalor.mop.data.model.HeaderButtonData
import com.torsalor.mop.data.model.HeaderData
import com.torsalor.mop.data.model.OpenData
import com.torsalor.mop.data.model.TitleData

object LinkUtils {
    /**
     * Url에 의한 OpenData 생성
     *
     * @param url 링크 url
     * @return OpenData
     */
    fun resolveOpenData(url: String): OpenData {
        // A new OpenData is built on each call, so one caller mutating the result cannot affect
        // the result of another call.
        val openData = OpenData()
        val uri = Uri.parse(url)

        // The raw input is the default target. Each preset branch overwrites it, except the
        // payment-success branch, which keeps the input URL unchanged.
        openData.domain = url

        when (uri.path ?: "") {
            "/support" -> {
                val hData = HeaderData()
                val tData = TitleData()
                val fData = HeaderButtonData()

                openData.domain = "${ImageUrlConfig.baseUrl()}/support"

                tData.type = ContentType2.TEXT.value
                tData.text = "고객센터"

                // HeaderData keeps its defaults here; only the title and a right-hand close button
                // are configured.
                openData.header = hData
                openData.title = tData
                fData.type = NavigationButton.CLOSE.value
                openData.btnRightData = fData
                // Every branch sets headerLoadingSuccess to true. Every branch except else also
                // sets isCloseAll to false, so else keeps whatever OpenData defaults to.
                openData.headerLoadingSuccess = true
                openData.isCloseAll = false
            }

            "/support/lcinfo" -> {
                val hData = HeaderData()
                val tData = TitleData()
                val fData = HeaderButtonData()

                openData.domain = "${ImageUrlConfig.baseUrl()}/support/lcinfo"

                tData.type = ContentType2.TEXT.value
                tData.text = "위치기반서비스 이용약관"

                openData.header = hData
                openData.title = tData
                fData.type = NavigationButton.CLOSE.value
                openData.btnRightData = fData
                openData.headerLoadingSuccess = true
                openData.isCloseAll = false
            }

            "/support/terms" -> {
                val hData = HeaderData()
                val tData = TitleData()
                val fData = HeaderButtonData()

                openData.domain = "${ImageUrlConfig.baseUrl()}/support/terms"

                tData.type = ContentType2.TEXT.value
                tData.text = "이용약관"

                openData.header = hData
                openData.title = tData
                fData.type = NavigationButton.CLOSE.value
                openData.btnRightData = fData
                openData.headerLoadingSuccess = true
                openData.isCloseAll = false
            }

            "/booking/payment-successcomplete" -> {
                val hData = HeaderData()
                val tData = TitleData()
                val btnRight = HeaderButtonData()

                // Only this branch gives the header an explicit screen type and colors, and it
                // leaves domain as the original url.
                hData.type = ScreenType.DEF.value
                hData.bgColor = "201D3E"
                hData.txtColor = "FFFFFF"

                tData.type = ContentType2.TEXT.value
                tData.text = "예매상세"

                btnRight.type = NavigationButton.CLOSE.value
                btnRight.txtColor = "ffffff"

                openData.header = hData
                openData.title = tData
                openData.btnRightData = btnRight
                openData.headerLoadingSuccess = true
                openData.isCloseAll = false
            }

            "/support/privacy" -> {
                val hData = HeaderData()
                val tData = TitleData()
                val fData = HeaderButtonData()

                openData.domain = "${ImageUrlConfig.baseUrl()}/support/privacy"

                tData.type = ContentType2.TEXT.value
                tData.text = "개인정보처리방침"

                openData.header = hData
                openData.title = tData
                fData.type = NavigationButton.CLOSE.value
                openData.btnRightData = fData
                openData.headerLoadingSuccess = true
                openData.isCloseAll = false
            }

            "/support/giftcardinfo" -> {
                val hData = HeaderData()
                val tData = TitleData()
                val fData = HeaderButtonData()

                openData.domain = "${ImageUrlConfig.baseUrl()}/support/giftcardinfo"

                tData.type = ContentType2.TEXT.value
                tData.text = "기프트카드 이용약관"

                openData.header = hData
                openData.title = tData
                fData.type = NavigationButton.CLOSE.value
                openData.btnRightData = fData
                openData.headerLoadingSuccess = true
                openData.isCloseAll = false
            }

            "/mypage/myGiftCard" -> {
                val hData = HeaderData()
                val tData = TitleData()
                // Unlike the support pages, this screen gets a left back button and no right
                // button.
                val btnLeft = HeaderButtonData()

                openData.domain = "${ImageUrlConfig.baseUrl()}/mypage/myGiftCard"

                tData.type = ContentType2.TEXT.value
                tData.text = "나의 기프트카드"

                openData.header = hData
                openData.title = tData
                btnLeft.type = NavigationButton.BACK.value
                openData.btnLeftData = btnLeft
                openData.headerLoadingSuccess = true
                openData.isCloseAll = false
            }

            else -> {
                // This is the fallback for any unmatched path: default screen type, logo title and
                // a left back button, targeting the input URL.
                val hData = HeaderData()
                val tData = TitleData()
                val fData = HeaderButtonData()

                hData.type = ScreenType.DEF.value

                tData.type = ContentType2.LOGO.value

                fData.type = NavigationButton.BACK.value
                openData.btnLeftData = fData

                openData.domain = url

                openData.header = hData
                openData.title = tData

                openData.headerLoadingSuccess = true
            }
        }

        return openData
    }
}
