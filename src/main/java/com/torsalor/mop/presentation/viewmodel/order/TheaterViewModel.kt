/*
 * Feeds theater screens with three independent results, each launched in viewModelScope and
 * emitted to its own no-replay shared flow. These are the distance from the current location to
 * the held branch, whether the AGREE16 consent is YES, and branch lists by area and region.
 * Collectors must already be subscribed when a call finishes, or they miss its result.
 */
package com.torsalor.mop.presentation.viewmodel.order

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.types.YesNo
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.torsalor.mop.common.manager.LocationManager2
import com.torsalor.mop.data.model.order.BrchInfoData
import com.torsalor.mop.data.model.order.TheaterDistanceData
import com.torsalor.mop.domain.usecase.AccountSettingsUseCase
import com.torsalor.mop.domain.usecase.TheaterUseCase
import com.torsalor.mop.presentation.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TheaterViewModel @Inject constructor(
    context: Application,
    private val theaterUseCase: TheaterUseCase,
    private val settingUseCase: AccountSettingsUseCase
): BaseViewModel(context) {
    private val mutableBrchList = MutableSharedFlow<UiState<ArrayList<BrchInfoData>>>()
    val brchList = mutableBrchList.asSharedFlow()

    private val mutableDistance = MutableSharedFlow<UiState<TheaterDistanceData>>()
    val distance = mutableDistance.asSharedFlow()

    private val mutableAgreeState = MutableSharedFlow<UiState<Boolean>>()
    val agreeState = mutableAgreeState.asSharedFlow()

    /**
     * Failures here are never emitted as Error: each one emits Success carrying a message instead
     * of a distance, so the collector must check which field is set.
     */
    fun checkTheaterDistance() {
        viewModelScope.launch {
            val brchNo = BrchInfoHolder.getBrchInfo()?.brchNo
            val location = LocationManager2.getCurrentLocation()
            // Checks run in order: missing branch, then missing location, and only after both are
            // present does it make the network call.
            val data = when {
                brchNo == null -> {
                    TheaterDistanceData(message = "현재 지점을 확인할 수 없습니다.")
                }
                location == null -> {
                    TheaterDistanceData(message = "현재 위치를 확인할 수 없습니다.")
                }
                else -> {
                    val theaterDetail = theaterUseCase.theaterDetail(
                        brchNo,
                        location.latitude.toString(),
                        location.longitude.toString()
                    )
                    // A null detail and a null brchDist both fall through to the message case.
                    if (theaterDetail?.brchDist != null) {
                        TheaterDistanceData(distance = theaterDetail.brchDist!!.toDouble())
                    } else {
                        TheaterDistanceData(message = "지점의 거리를 확인할 수 없습니다.")
                    }
                }
            }
            mutableDistance.emit(UiState.Success(data))
        }
    }

    fun getLocationAgreeState() {
        viewModelScope.launch {
            val pushData = settingUseCase.getPushAgreeList()
            // agree is null when the list is null, has no AGREE16 entry, or that entry has a null
            // status; both comparisons ignore case.
            val agree = pushData?.find {
                it.agreeType.equals("AGREE16", true)
            }?.agreeStatus?.equals(YesNo.YES.value, true)
            // `== true` maps every null case to false, so this always emits Success.
            mutableAgreeState.emit(UiState.Success(agree == true))
        }
    }

    fun getTheaterList(areaCode: String?, regionCode: String?) {
        viewModelScope.launch {
            val data = theaterUseCase.theaterList(areaCode, regionCode)
            // A null list emits nothing, so collectors get neither Success nor Error for that
            // call.
            data?.let {
                mutableBrchList.emit(UiState.Success(it))
            }
        }
    }
}
