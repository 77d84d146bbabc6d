/*
 * Shows a list of theater branches for the user to pick one to order from, using the device
 * location when a logged-in member allows it. onCreate sets up the header, search box and list,
 * starts the two state collectors, then starts either the location-agreement check or a plain list
 * request. An agreement result leads to a permission check and then a location request. Every path
 * ends in getTheaterList, with or without coordinates, and its result fills the adapter. The
 * isLoading flag links the refresh button to these results. Tapping a row either explains why a
 * branch is closed or stores the choice, announces it on EventBus and closes the screen.
 */
package com.torsalor.mop.presentation.ui.activity.order

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import app.types.LoginState
import app.types.PermissionResult
import app.types.PermissionType
import app.types.YesNo

import com.torsalor.mop.R
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.extension.setGradientColor
import com.torsalor.mop.common.extension.showDialog
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.torsalor.mop.common.manager.LocationManager2
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.SnackBarData
import com.torsalor.mop.data.model.order.BrchInfoData
import com.torsalor.mop.databinding.HeaderTypeOrderBinding
import com.torsalor.mop.databinding.TheaterListBinding
import com.torsalor.mop.presentation.ui.activity.SettingsActivity
import com.torsalor.mop.presentation.ui.adapter.ItemTouchClickListener
import com.torsalor.mop.presentation.ui.adapter.order.OrderTheaterRecyclerViewAdapter
import com.torsalor.mop.presentation.viewmodel.order.TheaterViewModel

import com.orhanobut.logger.Logger

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class TheaterListActivity : HiltTheaterListActivityBase<TheaterListBinding, TheaterViewModel>() {
    /**
     * Assigned in onCreate before the activity starts, which registerForActivityResult requires;
     * it stays null until then.
     */
    private var settingsLauncher: ActivityResultLauncher<Intent>? = null

    override fun getViewModelClass(): Class<TheaterViewModel> = TheaterViewModel::class.java

    override fun getDrawerLayout(): Nothing? = null

    /**
     * Starts true, so refresh taps before the first result are ignored. Only the two Success
     * branches set it back to false.
     */
    private var isLoading = true
    /**
     * Inflated against headerContainer and bound on first access, which happens in onCreate after
     * super.onCreate has created binding. bind can return null, so callers use safe calls.
     */
    private val headerBindingLazy = lazy {
        val view = AppUtility.inflateView(this, R.layout.header_type_order, binding.headerContainer)
        DataBindingUtil.bind<HeaderTypeOrderBinding>(view)
    }

    private fun getHeaderBinding(): HeaderTypeOrderBinding? = headerBindingLazy.value

    /**
     * One adapter instance is shared by the RecyclerView, the search watcher and the click
     * handler, so filtering and position lookups see the same data.
     */
    private val adapterLazy = lazy {
        OrderTheaterRecyclerViewAdapter()
    }

    private fun getAdapter(): OrderTheaterRecyclerViewAdapter = adapterLazy.value

    override fun createBinding(): TheaterListBinding = TheaterListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getHeaderBinding()?.run {
            binding.headerContainer.addView(root)
            text1.isSelected = true
            text1.text = "극장변경"

            container4.visibility = View.VISIBLE
            icon5.setImageResource(R.drawable.order_theater_refresh)
            // Refresh restarts the whole location-agreement flow rather than reloading the list,
            // so the choice between located and unlocated lists is made again.
            icon5.setOnClickListener {
                // Ignore refresh taps while a request is still running
                if (isLoading) return@setOnClickListener
                isLoading = true
                viewModel.getLocationAgreeState()
            }

            icon4.setImageResource(R.drawable.ico_close)
            icon4.setOnClickListener {
                finish()
            }

            container3.visibility = View.GONE
            container6.visibility = View.GONE
        }

        binding.searchLayout.background.setGradientColor("#F5F5F5", 6)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = getAdapter()


        // Stays disabled until the first successful list result enables it.
        binding.searchEditText.isEnabled = false
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Filters on the trimmed text, so leading or trailing spaces do not affect matching.
            override fun afterTextChanged(editable: Editable?) {
                editable?.trim()?.let {
                    getAdapter().filterBranches(it.toString())
                }
            }
        })

        // Row taps arrive as a view and an adapter position, which onItemClicked resolves through
        // the adapter.
        binding.recyclerView.addOnItemTouchListener(ItemTouchClickListener(binding.recyclerView, ::onItemClicked))



        // Only an OK result from settings re-runs the agreement check; any other result leaves the
        // current list as it is.
        settingsLauncher = registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.getLocationAgreeState()
            }
        }

        binding.settingTextView.setOnClickListener {
            settingsLauncher?.launch(Intent(this, SettingsActivity::class.java))
        }

        regLiveDataObserver()

        // Only MB_LOGIN users go through the location flow. Everyone else gets the list without
        // coordinates, and the settings link is hidden.
        if (PreferenceManager.loginState == LoginState.MB_LOGIN) {
            viewModel.getLocationAgreeState()
        } else {
            viewModel.getTheaterList(null, null)
            binding.topTextView.text = "주문하실 극장을 선택해주세요!"
            binding.settingTextView.visibility = View.GONE
        }
    }

    private fun regLiveDataObserver() {
        lifecycleScope.launch {
            // CREATED stays active while the activity is stopped, so both collectors keep running
            // in the background until the activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.brchList.collect { onBranchListState(it) }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.agreeState.collect { onLocationState(it) }
            }
        }
    }

    /**
     * Loading and Error do nothing, so isLoading stays true after an error and refresh taps keep
     * being ignored until a Success arrives.
     */
    private fun onLocationState(uiState: UiState<Boolean>) {
        when (uiState) {
            UiState.Loading -> {

            }

            is UiState.Error -> {

            }

            is UiState.Success<Boolean> -> {
                isLoading = false

                // Permission is requested only when the stored agreement is true and GPS is on.
                // Otherwise the list is loaded without coordinates, the settings link is shown and
                // container5 is hidden.
                if (uiState.item && LocationManager2.isGpsEnabled()) {
                    checkPermission(PermissionType.LOCATION, ::onLocationPermission)
                } else {
                    viewModel.getTheaterList(null, null)
                    binding.topTextView.text = "2Km 이내 주문가능 극장을 표시하고 있습니다.\nGPS 및 위치서비스 이용에 동의해주세요"
                    binding.settingTextView.visibility = View.VISIBLE

                    getHeaderBinding()?.container5?.visibility = View.GONE
                }
            }
        }
    }

    private fun onLocationPermission(permissionResult: PermissionResult) {
        // A denied permission is handled the same way as a failed location lookup.
        if (permissionResult == PermissionResult.GRANTED) {
            LocationManager2.requestLocation(::onLocationFound, ::onLocationUnavailable)
        } else {
            onLocationUnavailable()
        }
    }

    /**
     * Coordinates are passed to the view model as strings. The settings link is hidden and
     * container5 is shown, which reverses what onLocationUnavailable does.
     */
    private fun onLocationFound(lat: Double, lng: Double) {
        viewModel.getTheaterList(lat.toString(), lng.toString())
        binding.topTextView.text = "주문하실 극장을 선택해주세요!"
        binding.settingTextView.visibility = View.GONE

        getHeaderBinding()?.container5?.visibility = View.VISIBLE
    }

    /**
     * Also passed to requestLocation as its failure callback, so a failed lookup still loads the
     * list without coordinates.
     */
    private fun onLocationUnavailable() {
        viewModel.getTheaterList(null, null)
        binding.topTextView.text = "2Km 이내 주문가능 극장을 표시하고 있습니다.\nGPS 및 위치서비스 이용에 동의해주세요"
        binding.settingTextView.visibility = View.VISIBLE

        getHeaderBinding()?.container5?.visibility = View.GONE
    }

    private fun onBranchListState(uiState: UiState<ArrayList<BrchInfoData>>) {
        when (uiState) {
            UiState.Loading -> {

            }

            is UiState.Error -> {

            }

            is UiState.Success<ArrayList<BrchInfoData>> -> {
                isLoading = false

                binding.searchEditText.isEnabled = true
                // Clears any previous search text before the new list is set. The watcher then
                // filters with an empty string.
                binding.searchEditText.text = null
                getAdapter().setBranches(uiState.item)
                // Scrolls back to the top so the new list starts from its first entry.
                binding.recyclerView.smoothScrollToPosition(0)

                // Replace the stored selection with the matching entry from the fresh list
                BrchInfoHolder.getBrchInfo()?.let { branch ->
                    branch.brchNo?.let { _brchNo ->
                        uiState.item.firstOrNull { it.brchNo == _brchNo }?.let {
                            // If there is no stored selection, it has no brchNo, or no entry in
                            // the new list matches it, the holder keeps its old object.
                            BrchInfoHolder.setBrchInfo(it)
                        }
                    }
                }
            }
        }
    }

    private fun onItemClicked(view: View, position: Int) {
        // A position the adapter cannot resolve returns null and the tap is ignored.
        val branch = getAdapter().getBranchAt(position) ?: return
        // The opening hours are added only when todayOpentAt is YES and both times are exactly
        // four characters. For example, "0930" and "2200" are split into 09/30 and 22/00.
        if (branch.openAt == YesNo.NO.value) {
            val stringBuilder = StringBuilder("해당 지점은 현재 준비중입니다.")
            branch.brchNm?.let { stringBuilder.append("\n[" + it + "]")}
            if (branch.todayOpentAt == YesNo.YES.value
                && branch.orderAbleStartTime?.length?.let { it == 4 } == true
                && branch.orderAbleEndTime?.length?.let { it == 4 } == true
            ) {
                stringBuilder.append("\n주문가능시간 : ${branch.orderAbleStartTime!!.substring(0, 2)}시 ${branch.orderAbleStartTime!!.substring(2, 4)}분 ~ ${branch.orderAbleEndTime!!.substring(0, 2)}시 ${branch.orderAbleEndTime!!.substring(2, 4)}분")
            }
            showDialog(message = stringBuilder.toString())?.show()
        } else {
            // An open branch that lacks brchNo or storeNo cannot be chosen. A snackbar request is
            // posted and the screen stays open.
            if (branch.brchNo.isNullOrEmpty() || branch.storeNo.isNullOrEmpty()) {
                EventBus.post(FuncType("showSnackBar", SnackBarData(message = "선택할 수 없습니다.")))
            } else {
                Logger.d("selectTheater : ${branch.brchNm} ${branch.brchNo} ${branch.storeNo}")
                // The branch is stored in the holder before changeTheater is posted, so any code
                // that reads the holder while handling the event sees the new branch. The activity
                // then closes.
                BrchInfoHolder.setBrchInfo(branch)
                EventBus.post(FuncType("changeTheater", branch))
                finish()
            }
        }
    }
}
