/*
 * Holds atchFileUrl and ticketExpoAt; only atchFileUrl is var, so it can be reassigned after
 * construction.
 */
package com.torsalor.mop.data.model.ticket

data class Movieposturllist(
    var atchFileUrl: String?,
    val ticketExpoAt: String?
)
