/*
 * Builds the footer contents as rows of FooterData, each inner array being one row. The rows come
 * from a JSON string in remote config parsed with Gson; if reading or parsing throws, a built-in
 * set of rows is returned instead.
 */
package com.torsalor.mop.domain.usecase

import app.api.ApiConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torsalor.mop.data.model.FooterData
import javax.inject.Inject

class GetFooterUseCase @Inject constructor(
    private val remoteConfigRepository: ApiConfig,
) {

    fun getFooterData(): Array<Array<FooterData>> {
        return runCatching {
            // The TypeToken carries the nested array type so Gson builds arrays of FooterData
            // instead of generic maps.
            Gson().fromJson<Array<Array<FooterData>>>(
                remoteConfigRepository.getOrderFooterData(),
                FooterTypeToken().type
            )
        }.getOrElse {
            // Built-in footer used when the remote config can't be parsed
            arrayOf(
                arrayOf(FooterData("대표이사 : 홍길동")),
                arrayOf(FooterData("주소 : 서울특별시 샘플구 샘플로 1, 6층(샘플동, 샘플 빌딩)")),
                arrayOf(
                    FooterData("ARS : 0000-0000 "),
                    FooterData("고객센터", "/support")
                ),
                arrayOf(FooterData("대표이메일 : help@cinema.example")),
                arrayOf(FooterData("사업자등록번호 : 000-00-00000")),
                arrayOf(
                    FooterData("통신판매업신고번호 : 0000-서울샘플-00000"),
                    FooterData("사업자정보확인", "https://www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000")
                ),
                arrayOf(FooterData("개인정보보호책임자 : 김철수")),
                arrayOf(FooterData("호스팅사업자 : (주)샘플호스팅"))
            )
        }
    }

    /**
     * Subclassing keeps the generic type available at runtime, which Gson needs to read nested
     * arrays.
     */
    class FooterTypeToken : TypeToken<Array<Array<FooterData>>>() {}
}
