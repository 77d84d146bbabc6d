package com.torsalor.mop.data.model.ticket

/**
 * 개별 예매/구매 이력 정보
 */
data class Info(
    val admisPcnt: String?,
    val bokdNo: String?,           // 예매 번호
    val brchNm: String?,           // 지점명
    val brchNo: String?,           // 지점 번호
    val chkEndDe: String?,
    val chkStrDe: String?,
    val cnBokdList: List<CnBokd>?,
    val cnCttsList: List<CnCtts>?,
    val cnParkList: List<CnPark>?,
    val currentPage: Int?,          // 현재 페이지 번호
    val custNm: String?,            // 고객명
    val dday: String?,              // 디데이
    val dowNm: String?,             // 요일명
    val drnkAddStatCd: String?,
    val friendYn: String?,
    val fstRegDt: String?,          // 최초 등록 일시
    val fstRegDtFmt: String?,       // 최초 등록 일시 포맷
    val goodsAcptChk: String?,
    val hotdealStatCd: Any?,
    val imgPath: String?,           // 이미지 경로
    val mbIdntfcDivCd: String?,
    val movieCttsTyCd: String?,
    val movieEventTyNm: Any?,
    val movieKindNm: String?,
    val movieNm: String?,           // 영화명
    val movieNo: String?,           // 영화 번호
    val okSaveAmt: Int?,
    val payAmt: Int?,               // 결제 금액
    val payDe: String?,             // 결제 일자
    val payDt: String?,             // 결제 일시
    val playAt: String?,
    val playDayAt: String?,
    val playDe: String?,            // 상영 일자
    val playDt: String?,            // 상영 일시
    val playEndTime: String?,       // 상영 종료 시간
    val playOverAt: String?,
    val playSeq: Int?,              // 상영 회차
    val playStartTime: String?,     // 상영 시작 시간
    val prdtAmt: Int?,
    val privPackList: Any?,
    val privateCancelCtrlTime: Any?,
    val privateCancelYn: String?,
    val privateYn: String?,
    val recordCountPerPage: Int?,   // 페이지당 레코드 수
    val resvrPoint: Int?,
    val rpstMovieNo: String?,
    val seatNm: String?,            // 좌석명
    val sellItemNo: String?,
    val sellStatCd: String?,        // 판매 상태 코드
    val sellStatNm: String?,        // 판매 상태명
    val sellTranNo: String?,
    val theabFlrNm: Any?,
    val theabKindCd: String?,
    val theabNm: String?,           // 상영관명
    val totCnt: Int?                // 총 건수
)
