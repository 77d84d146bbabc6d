/*
 * Dialog with two buttons: the left one closes it, and the right one asks the view model to store
 * the location settings. While the view is STARTED the fragment collects pushAgree, and a Success
 * state makes the view model set the default theater before the dialog dismisses itself.
 */
package com.torsalor.mop.presentation.ui.fragment.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torsalor.mop.common.UiState
import com.torsalor.mop.databinding.LocationPermissionDialogBinding
import com.torsalor.mop.presentation.viewmodel.order.LocationPermissionDialogViewModel
import kotlinx.coroutines.launch

/**
 * Asks the user to agree to location use (AGREE16); on agreement the nearest theater becomes the
 * selected one.
 */
class LocationPermissionDialogFragment : BaseHiltBottomSheetAlt() {

    companion object {
        fun newInstance() = LocationPermissionDialogFragment()
    }

    private val viewModel: LocationPermissionDialogViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no binding while it
     * has no view.
     */
    private var binding: LocationPermissionDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LocationPermissionDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.leftButton?.setOnClickListener { dismiss() }
        binding?.rightButton?.setOnClickListener { viewModel.setLocationSettingValues() }
        // Scoped to the view lifecycle, so collection stops below STARTED and restarts when the
        // view returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pushAgree.collect { state ->
                    if (state is UiState.Success) {
                        // States other than Success leave the dialog open; on Success the theater
                        // is set before the dialog is dismissed.
                        viewModel.setDefaultTheater()
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
