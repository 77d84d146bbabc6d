/*
 * Serializable content for a random-point prompt; only resultAt can be reassigned after
 * construction.
 */
package com.torsalor.mop.data.model

import java.io.Serializable

data class RandomPointData(
    val title: String?,			//제목
    val mainText: String?,      //주요문구
    val btnText: String?,       //버튼문구
    val linkUrl: String?,       //링크URL
    var resultAt: String?,           //결과
) : Serializable
