/*
 * Lists login devices through data binding, using a list that is fixed at construction and never
 * replaced here. Each row's binding receives the shared SettingViewModel and its own
 * LoginDeviceData.
 */
package com.torsalor.mop.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.torsalor.mop.R
import com.torsalor.mop.data.model.LoginDeviceData
import com.torsalor.mop.databinding.LoginDeviceHolderBinding
import com.torsalor.mop.presentation.ui.adapter.holder.BaseViewHolder2
import com.torsalor.mop.presentation.viewmodel.SettingViewModel

/**
 * Keeps the list it is given and has no method to replace it or to notify about changes.
 */
class LoginDeviceAdapter(private val list: List<LoginDeviceData>, private val viewModel: SettingViewModel) :
    RecyclerView.Adapter<LoginDeviceAdapter.Holder>() {

    override fun getItemCount(): Int = list.count()

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Holder.bindItemAt receives the position, but its body does not use it.
        holder.bindItemAt(list[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = DataBindingUtil.inflate<LoginDeviceHolderBinding>(
            LayoutInflater.from(parent.context),
            R.layout.login_device_holder,
            parent,
            false
        )
        return Holder(binding)
    }

    /**
     * Declared inner so each row can read the adapter's viewModel.
     */
    inner class Holder(private val binding: LoginDeviceHolderBinding) : BaseViewHolder2<LoginDeviceData>(binding.root) {
        override fun bindItemAt(data: LoginDeviceData, position: Int) {
            // Binding variable ids: 2 is the view model, 1 is the device item
            binding.setVariable(2, viewModel)
            binding.setVariable(1, data)
            // Applies the new variables right away instead of waiting for the next frame, so a
            // recycled row does not briefly show its previous device.
            binding.executePendingBindings()
        }
    }
}
