/*
 * Hosts a Compose side menu inside a view-binding root and fills it from a fragment-scoped
 * RnbViewModel. Data is refreshed when the view is created and again on each open(), and the
 * composition observes the view model's states, so new results redraw the menu.
 */
package com.torsalor.mop.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.torsalor.mop.common.UiState
import com.torsalor.mop.databinding.FragmentRnbComposeBinding
import com.torsalor.mop.presentation.viewmodel.RnbViewModel

/**
 * The side menu in the drawer of a web screen: the user's coupon, ticket and point counts and the
 * notice, loaded again each time the menu opens.
 */
class RnbComposeFragment : RnbComposeHiltFragment() {

    companion object {
        fun newInstance() = RnbComposeFragment()
    }

    /**
     * Survives view recreation, being tied to the fragment rather than its view.
     */
    private val viewModel: RnbViewModel by viewModels()

    private var binding: FragmentRnbComposeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRnbComposeBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.root.addView(ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, so each new view
            // gets a fresh one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { SideMenu() }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshData()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    @androidx.compose.runtime.Composable
    private fun SideMenu() {
        // collectAsState without an initial value means userData and notice are StateFlows, so
        // their current values show at once.
        val user by viewModel.userData.collectAsState()
        val notice by viewModel.notice.collectAsState()
        Column(modifier = Modifier.fillMaxSize().padding(20.dp)) {
            (user as? UiState.Success)?.item?.let {
                Text("쿠폰 ${it.couponCount}")
                Text("지점 할인 쿠폰 ${it.storeCount}")
                Text("예매권 ${it.ticketCount}")
                Text("포인트 ${it.point}")
            }
            (notice as? UiState.Success)?.item?.notice?.forEach { Text(it.artiTitle ?: "") }
        }
    }

    /** Called when the drawer opens. */
    fun open() {
        refreshData()
    }

    /** Called when the drawer closes. */
    fun close() {
    }

    fun refreshData() {
        // Does nothing unless the fragment is added, so open() on a detached fragment neither
        // reaches the view model nor refreshes.
        if (isAdded) viewModel.refreshData()
    }
}
