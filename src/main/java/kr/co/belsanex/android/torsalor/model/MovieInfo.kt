/*
 * Data class of movie display fields; each is a nullable String defaulting to empty, so omitted
 * arguments become empty while explicit nulls stay null.
 */
package kr.co.belsanex.android.torsalor.model

import androidx.annotation.Keep

@Keep
data class MovieInfo(
    val koreantitle: String?="",
    val englishtitle: String?="",
    val showmovietypename: String?="",
    val filmrating: String?="",
    val play_date: String?="",
    val play_time: String?="",
    val cinemaname: String?="",
    val screenname: String?="",
    val view_cnt: String?="",
    val imageurl1: String?="",
    val imageurl2: String?="",
    val imageurl3: String?=""
)
