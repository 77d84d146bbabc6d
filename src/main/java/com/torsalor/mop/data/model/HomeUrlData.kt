/*
 * Groups a title with a root URL and its sub-URLs as one immutable, value-compared record.
 */
package com.torsalor.mop.data.model

import java.io.Serializable

data class HomeUrlData(
    val title:String,
    val rootUrl:String,
    val subUrl:List<String>
): Serializable
