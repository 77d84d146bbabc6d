/*
 * Holds one nullable theabKindCd; element type of theabFilterPlayOnList.
 */
package com.torsalor.mop.data.model.movieList

data class TheabFilterPlayOn(
    val theabKindCd: String?
)
