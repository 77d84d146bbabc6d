package com.torsalor.mop.common.extension

import com.torsalor.mop.data.model.order.OrderResponseModel

/**
 * 주문 API 응답 모델의 success 코드값 체크
 * @return true - code = 200 ~ 299, false - code != 200 ~ 299
 */
fun OrderResponseModel<*>.isSuccess(): Boolean {
    // A null code gives null, which is never in the range, so a missing code counts as failure.
    return code?.toInt() in 200..299
}
