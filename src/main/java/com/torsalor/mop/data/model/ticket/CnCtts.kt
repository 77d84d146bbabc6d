/*
 * Has the same single nullable wordsCn field as CnBokd, but as a separate type.
 */
package com.torsalor.mop.data.model.ticket

data class CnCtts(
    val wordsCn: String?
)
