/*
 * Passes a ticket URL straight to MainApi and returns its parsed ticket, or null.
 */
package com.torsalor.mop.domain.usecase

import app.api.MainApi
import com.torsalor.mop.data.model.ticket.TicketData
import javax.inject.Inject

class GetTicketUseCase @Inject constructor(private val repository: MainApi) {

    suspend fun getTicket(url: String): TicketData? = repository.getTicket(url)
}
