/*
 * Lists the logged-in devices from the activity's SettingViewModel: onViewCreated starts
 * collecting loginDevices and then asks for them, and every success replaces the list adapter. The
 * log-out-all button and the adapter both work on that same shared view model.
 */
package com.torsalor.mop.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsalor.mop.common.UiState
import com.torsalor.mop.databinding.FragmentLoginDeviceBinding
import com.torsalor.mop.presentation.ui.adapter.LoginDeviceAdapter
import com.torsalor.mop.presentation.viewmodel.SettingViewModel
import kotlinx.coroutines.launch

/**
 * The devices logged in to the user's account, with "log out everywhere", over the settings
 * screen.
 */
class ManageLoginDeviceFragment : ManageLoginDeviceHiltFragment() {

    companion object {
        fun newInstance() = ManageLoginDeviceFragment()
    }

    /**
     * Activity-scoped, so every fragment of the activity that asks this way shares one
     * SettingViewModel instance and its state.
     */
    private val viewModel: SettingViewModel by activityViewModels()

    private var binding: FragmentLoginDeviceBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoginDeviceBinding.inflate(inflater, container, false)
        this.binding = binding
        // The settings screen stays underneath; its views must not take these touches.
        binding.root.isClickable = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.deviceRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.logoutAllTextView.setOnClickListener { viewModel.logoutAll() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loginDevices.collect { state ->
                    if (state is UiState.Success) {
                        // A new adapter per success, built from the list and the view model;
                        // reading the field skips the update once onDestroyView has cleared it.
                        this@ManageLoginDeviceFragment.binding?.deviceRecyclerView?.adapter =
                            LoginDeviceAdapter(state.item, viewModel)
                    }
                }
            }
        }
        // Requested on every view creation, so coming back from the back stack reloads the list.
        viewModel.loadLoginDevices()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
