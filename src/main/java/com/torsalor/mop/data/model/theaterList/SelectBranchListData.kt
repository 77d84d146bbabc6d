/*
 * Groups branch lists and status fields; each defaults to empty or null, so it can be built with
 * no arguments.
 */
package com.torsalor.mop.data.model.theaterList

data class SelectBranchListData(
    var agree16: String? = null,
    val branchList: List<Branch> = emptyList(),
    var brchDistanceList: List<BrchDistance> = emptyList(),
    var favorBrchList: List<FavorBrch>? = null,
    val localAdBannerMap: LocalAdBannerMap? = null,
    val msg: String? = null,
    var recentBrchList: List<RecentBrch> = emptyList(),
    val specialList: List<Special> = emptyList(),
    val specialTheabNewTagList: List<Any> = emptyList(),
    val specialTheaterCn: SpecialTheaterCn? = null,
    val statCd: Int? = null,
    val theabAutoSelectedList: List<TheabAutoSelected>? = null
)
