/*
 * Shows reservations as cards in a RecyclerView. onCreateViewHolder inflates each card through
 * data binding and styles its rounded drawables once. bindPosition then fills in status, item name
 * and date from the reservation at that position. A Samsung Pay flag from MainViewModel, read both
 * at creation and at binding, decides whether the ticket label is shown. The adapter owns the
 * reservations list, and replaceReservations swaps its contents.
 */
package com.torsalor.mop.presentation.ui.adapter

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.types.ProductType
import app.types.YesNo
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.stripHtml
import com.torsalor.mop.common.extension.toColorInt
import com.torsalor.mop.data.model.ReservationData
import com.torsalor.mop.databinding.ReservationHolderBinding
import com.torsalor.mop.presentation.ui.adapter.holder.BaseViewHolder2
import com.torsalor.mop.presentation.viewmodel.MainViewModel

class ReservationRecyclerViewAdapter(
    val reservations: ArrayList<ReservationData> = arrayListOf()
) : RecyclerView.Adapter<BaseViewHolder2<*>>() {

    override fun getItemCount() = reservations.size

    override fun onBindViewHolder(holder: BaseViewHolder2<*>, position: Int) {
        holder.bindPosition(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2<*> {
        val binding = DataBindingUtil.inflate<ReservationHolderBinding>(
            LayoutInflater.from(parent.context),
            R.layout.reservation_holder,
            parent,
            false
        )
        (binding.root.background as? GradientDrawable?)?.apply {
            // Sizes come from the system display density, not the parent's context; at density 2.0
            // the border is 2 px and the corners 12 px.
            val borderWidth = (1 * Resources.getSystem().displayMetrics.density).toInt()
            val corners = (6 * Resources.getSystem().displayMetrics.density).toInt()
            setColor(Color.WHITE)
            setStroke(borderWidth, Color.WHITE)
            cornerRadius = corners.toFloat()
        }
        if (MainViewModel.getSamsungPayFlag()) {
            (binding.nameTextView.background as? GradientDrawable?)?.apply {
                val borderWidth = (1 * Resources.getSystem().displayMetrics.density).toInt()
                val color = "14b9cb".toColorInt()
                setStroke(borderWidth, color)
            }
        } else {
            // INVISIBLE keeps the label's space, so the card layout is the same with or without
            // the flag.
            binding.nameTextView.visibility = View.INVISIBLE
        }

        return ReservationViewHolder(binding)
    }

    fun replaceReservations(list: ArrayList<ReservationData>) {
        // Clears and refills the same list instance, so the reservations reference stays valid;
        // notifyDataSetChanged then rebinds every visible row.
        reservations.clear()
        reservations.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Inner so it can read the adapter's reservations list at bind time.
     */
    inner class ReservationViewHolder(val binding: ReservationHolderBinding) :
        BaseViewHolder2<ReservationData>(binding.root) {
        private lateinit var reservation: ReservationData
        override fun bindPosition(position: Int) {
            reservation = reservations[position]
            val background: Drawable = binding.statusTextView.background
            if (background is GradientDrawable) {
                // cast to 'GradientDrawable' and change color to desired
                val borderWidth = (1 * Resources.getSystem().displayMetrics.density).toInt()
                // The status border uses the same color as the status text set below.
                background.setStroke(borderWidth, reservation.reservationColor())
            }
            binding.statusTextView.text = reservation.reservationName()
            binding.statusTextView.setTextColor(reservation.reservationColor())
            binding.timeTextView.text = reservation.sellItemNm?.stripHtml()
            // Marquee scrolling only runs while the view is selected, hence isSelected = true.
            binding.timeTextView.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding.timeTextView.isSelected = true
            binding.dateTextView.text = reservation.orderDateFormat()
            // When the flag is off nothing here runs, leaving the label INVISIBLE as set in
            // onCreateViewHolder.
            if (MainViewModel.getSamsungPayFlag()) {
                // The label appears only for ticket-type reservations whose friendYn and shareYn
                // are both NO; its text then shows whether addedSamsungPayYn is YES.
                if (reservation.divCd == ProductType.TICKET.value && reservation.friendYn == YesNo.NO.value && reservation.shareYn == YesNo.NO.value) {
                    binding.nameTextView.visibility = View.VISIBLE
                    binding.nameTextView.text =
                        if (reservation.addedSamsungPayYn == YesNo.YES.value) binding.nameTextView.context.getString(R.string.msg_add_ticket_complete) else binding.nameTextView.context.getString(
                            R.string.msg_add_ticket
                        )
                } else binding.nameTextView.visibility = View.INVISIBLE
            }
        }
    }

    private lateinit var recyclerView: RecyclerView
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept in a lateinit field; reading it before the adapter is attached throws
        // UninitializedPropertyAccessException.
        this.recyclerView = recyclerView
    }
}
