/*
 * Serves the location-permission dialog with two separate actions. setDefaultTheater takes the
 * device's current coordinates, asks TheaterUseCase for the default theater there, stores it in
 * BrchInfoHolder and posts a changeTheater event; it suspends, so the caller supplies the
 * coroutine. setLocationSettingValues sets agreement AGREE16 to yes, then rereads the agreement
 * list and emits that entry on pushAgree.
 */
package com.torsalor.mop.presentation.viewmodel.order

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.types.YesNo
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.torsalor.mop.common.manager.LocationManager2
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.PushAgreeData
import com.torsalor.mop.domain.usecase.AccountSettingsUseCase
import com.torsalor.mop.domain.usecase.TheaterUseCase
import com.torsalor.mop.presentation.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class LocationPermissionDialogViewModel @Inject constructor(
    context: Application,
    private val theaterUseCase: TheaterUseCase,
    private val settingUseCase: AccountSettingsUseCase
) : BaseViewModel(context) {
    suspend fun setDefaultTheater() {
        withContext(Dispatchers.IO) {
            // With no current location, or a null lookup result, nothing is stored or posted.
            LocationManager2.getCurrentLocation()?.let {
                theaterUseCase.defaultTheaterDetail(
                    it.latitude.toString(),
                    it.longitude.toString()
                )?.apply {
                    // The holder is set before the event goes out, so a changeTheater handler
                    // reading BrchInfoHolder sees the new value.
                    BrchInfoHolder.setBrchInfo(this)
                    EventBus.post(FuncType("changeTheater", this))
                }
            }
        }
    }

    private val mutablePushAgree = MutableSharedFlow<UiState<PushAgreeData>>()
    val pushAgree = mutablePushAgree.asSharedFlow()
    fun setLocationSettingValues() {
        viewModelScope.launch {
            // The update is awaited before the list is read, so the emitted entry comes from the
            // reread list.
            settingUseCase.updatePushAgree("AGREE16", YesNo.YES.value)
            settingUseCase.getPushAgreeList()?.let { list->
                list.find { it.agreeType == "AGREE16" }?.apply {
                    mutablePushAgree.emit(UiState.Success(this))
                }
            }
        }
    }
}
