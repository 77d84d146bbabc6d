/*
 * Loads one ticket through a fragment-scoped TicketBookViewModel and fills the card when uiState
 * reports success. The transaction number goes from newInstance through the arguments to
 * onViewCreated, which starts collecting before requesting it; showTicket then maps the result
 * onto the views.
 */
package com.torsalor.mop.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import com.torsalor.mop.common.UiState
import com.torsalor.mop.data.model.ReservationData
import com.torsalor.mop.data.model.ticket.CompleteInfo
import com.torsalor.mop.databinding.FragmentCaptureBinding
import com.torsalor.mop.presentation.viewmodel.TicketBookViewModel
import kotlinx.coroutines.launch

/**
 * One ticket (by its sale transaction number) drawn as a ticket card.
 */
class CaptureFragment : CaptureHiltFragment() {

    companion object {
        fun newInstance(tranNo: String, share: Boolean): CaptureFragment {
            return CaptureFragment().apply {
                arguments = Bundle().apply {
                    putString("tranNo", tranNo)
                    putBoolean("share", share)
                }
            }
        }
    }

    private val viewModel: TicketBookViewModel by viewModels()

    private var binding: FragmentCaptureBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCaptureBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.closeButton?.setOnClickListener { activity?.finish() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    if (state is UiState.Success) state.item?.let(::showTicket)
                }
            }
        }
        // With no arguments or no tranNo nothing is requested and the card stays blank.
        arguments?.getString("tranNo")?.let { viewModel.getTicketInfo(it) }
    }

    private fun showTicket(info: CompleteInfo) {
        val binding = binding ?: return
        binding.title.text = info.movieNm
        binding.ticketKindText.text = info.playKindNm
        // The date as the reservation list shows it: 2099.12.24(목), the weekday beside the viewing date.
        val date = ReservationData().apply { viewDe = info.playDe }.ticketDateFormat()
        binding.ticketDate.text = date
        // From 2099.12.24(목) this keeps 2099.12.24; with no parenthesis the whole text stays.
        binding.viewDate.text = date.substringBefore("(")
        binding.dayOfTheWeek.text = info.dowKorNm?.let { "($it)" }
        // Null parts drop out with no extra space: only brchNm set gives brchNm alone, and neither
        // gives empty text.
        binding.screenName.text = listOfNotNull(info.brchNm, info.theabNm).joinToString(" ")
        binding.ticketClass.text = info.admisClassCdNm
        // The first four digits become the time: 1930 or 193000 gives 19:30, anything shorter
        // gives null and an empty text; the end time also gets a ~ prefix.
        binding.viewTime.text = info.playStartTime?.toTimeText()
        binding.viewEndTime.text = info.playEndTime?.toTimeText()?.let { "~$it" }
        val seats = info.seatoccuplist.orEmpty()
        // Each seat is rowNm followed by seatNo, nulls adding nothing, so E and 7 give E7; seats
        // are joined by a comma and a space, and a null list counts 0.
        binding.seat.text = seats.joinToString(", ") { "${it.rowNm.orEmpty()}${it.seatNo ?: ""}" }
        binding.seatCount.text = seats.size.toString()
        // Only the first poster URL is loaded; with none the thumbnail is left as it is.
        info.movieposturllist?.firstOrNull()?.atchFileUrl?.let { binding.ticketThumbnail.load(it) }
    }

    /** 1930 as 19:30, as the reservation list shows a time. */
    private fun String.toTimeText(): String? = if (length >= 4) "${substring(0, 2)}:${substring(2, 4)}" else null

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
