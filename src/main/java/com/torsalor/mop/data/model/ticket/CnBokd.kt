/*
 * Holds one nullable wordsCn string, so every reader must handle null.
 */
package com.torsalor.mop.data.model.ticket

data class CnBokd(
    val wordsCn: String?
)
