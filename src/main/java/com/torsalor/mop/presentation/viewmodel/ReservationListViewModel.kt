package com.torsalor.mop.presentation.viewmodel

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.types.LoginState
import app.types.YesNo
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.common.utility.ResponseBodyFileSaver
import com.torsalor.mop.data.model.MembershipCardData
import com.torsalor.mop.data.model.ReservationData
import com.torsalor.mop.domain.usecase.BoxOfficeSelectUseCase
import com.torsalor.mop.domain.usecase.GetCastDataUseCase
import com.torsalor.mop.domain.usecase.GetMainContentUseCase
import com.torsalor.mop.domain.usecase.MembershipCardUseCase
import com.torsalor.mop.domain.usecase.ReservationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Membership card, its barcode sheet and the shake setting of the reservation list screen.
 */
@HiltViewModel
class ReservationListViewModel @Inject constructor(
    context: Application,
    private val boxOfficeSelectUseCase: BoxOfficeSelectUseCase,
    private val getMainContentUseCase: GetMainContentUseCase,
    private val reservationUseCase: ReservationUseCase,
    private val membershipCardUseCase: MembershipCardUseCase,
    private val getCastDataUseCase: GetCastDataUseCase
) : BaseViewModel(context) {

    /**
     * The sheet starts as NONE. BARCODE goes together with the bitmap in barcodeBitmap.
     */
    enum class BottomSheetContentMode {
        NONE, BARCODE
    }

    /**
     * Starts as Loading and stays there until a loadMembershipCard() call finishes. A missing
     * response or card becomes Error.
     */
    private val _membershipCardFlow = MutableStateFlow<UiState<MembershipCardData>>(UiState.Loading)
    val membershipCardFlow: StateFlow<UiState<MembershipCardData>> = _membershipCardFlow.asStateFlow()

    private val _contentSheet = MutableStateFlow(BottomSheetContentMode.NONE)
    val contentSheet: StateFlow<BottomSheetContentMode> = _contentSheet.asStateFlow()

    private val _barcodeBitmap = MutableStateFlow<Bitmap?>(null)
    val barcodeBitmap: StateFlow<Bitmap?> = _barcodeBitmap.asStateFlow()

    /**
     * The membership card exists only for a member login.
     */
    val isLoggedIn: Boolean
        @JvmName("isLoggedInValue") get() = PreferenceManager.loginState == LoginState.MB_LOGIN

    fun isLoggedIn(): Boolean = isLoggedIn

    /**
     * If the key has never been saved, shake counts as enabled (the same key the settings screen
     * writes).
     */
    val isShakeEnabled: Boolean
        get() = PreferenceManager.getString2("ShakeEnable", YesNo.YES.value) == YesNo.YES.value

    fun setShakeEnabled(enabled: Boolean) {
        // Writes the same key that isShakeEnabled reads. Storing NO means the YES default applies
        // only while the key is unset.
        PreferenceManager.putString("ShakeEnable", if (enabled) YesNo.YES.value else YesNo.NO.value)
    }

    private val _reservationListFlow = MutableStateFlow<UiState<List<ReservationData>>>(UiState.Loading)
    val reservationListFlow: StateFlow<UiState<List<ReservationData>>> = _reservationListFlow.asStateFlow()

    private var reservationJob: Job? = null

    /**
     * Mobile tickets and mobile orders come in one list (ReservationData.isOrderItem tells them
     * apart); both pages ask for it, a request already running serves both.
     */
    fun loadReservationList() {
        // Skips the call while a load is active. Once the job has finished or been cancelled, a
        // new call fetches again.
        if (reservationJob?.isActive == true) return
        reservationJob = viewModelScope.launch {
            val list = reservationUseCase.getReservationList()
            // A null list becomes Error; an empty list is still Success.
            _reservationListFlow.value = if (list != null) UiState.Success(list) else UiState.Error()
        }
    }

    fun loadMembershipCard() {
        // There is no guard here, so each call starts a new request, and whichever finishes last
        // sets the state.
        viewModelScope.launch {
            val card = membershipCardUseCase.getMembershipCard()?.membershipCard
            _membershipCardFlow.value = if (card != null) UiState.Success(card) else UiState.Error()
        }
    }

    /**
     * Barcode of the loaded card number without dashes; null while no card is loaded.
     */
    suspend fun generateBarcodeBitmap(): Bitmap? {
        // Only a Success state gives a card number; Loading or Error returns null. For example,
        // 1234-5678 is encoded as 12345678.
        val cardNo = (_membershipCardFlow.value as? UiState.Success)?.item?.cardNo ?: return null
        return ResponseBodyFileSaver.createBarcode(cardNo.replace("-", ""))
    }

    fun setContentSheet(mode: BottomSheetContentMode) {
        _contentSheet.value = mode
    }

    /**
     * Stored as given; null clears it.
     */
    fun setBarcodeBitmap(bitmap: Bitmap?) {
        _barcodeBitmap.value = bitmap
    }
}
