/*
 * Pairs nullable brchNo and theabKindCd values; element type of theabFilterTotalList.
 */
package com.torsalor.mop.data.model.movieList

data class TheabFilterTotal(
    val brchNo: String?,
    val theabKindCd: String?
)
