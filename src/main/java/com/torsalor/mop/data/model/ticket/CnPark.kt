/*
 * Wraps one nullable wordsCn string; equals, hashCode and copy come from the data class.
 */
package com.torsalor.mop.data.model.ticket

data class CnPark(
    val wordsCn: String?
)
