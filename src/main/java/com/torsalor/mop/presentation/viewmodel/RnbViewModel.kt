/*
 * Holds two pieces of side-menu state, each published as a read-only StateFlow of UiState that
 * starts at Loading. Nothing loads until refreshData() runs. It then starts one coroutine in
 * viewModelScope per piece: one calls pointUseCase.getCouponCount() and the other calls
 * noticeUseCase.getNotice(). Each coroutine writes Success or Error into its own flow.
 */
package com.torsalor.mop.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.torsalor.mop.common.UiState
import com.torsalor.mop.data.model.NoticeModel
import com.torsalor.mop.data.model.RnbUserData
import com.torsalor.mop.domain.usecase.GetMainContentUseCase
import com.torsalor.mop.domain.usecase.GetNoticeUseCase
import com.torsalor.mop.domain.usecase.PointUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Side menu data: the user's coupon, ticket and point counts and the notice.
 */
@HiltViewModel
class RnbViewModel @Inject constructor(
    context: Application,
    private val mainContentUseCase: GetMainContentUseCase,
    private val pointUseCase: PointUseCase,
    private val noticeUseCase: GetNoticeUseCase
) : BaseViewModel(context) {

    private val _userData = MutableStateFlow<UiState<RnbUserData>>(UiState.Loading)
    val userData: StateFlow<UiState<RnbUserData>> = _userData.asStateFlow()

    private val _notice = MutableStateFlow<UiState<NoticeModel>>(UiState.Loading)
    val notice: StateFlow<UiState<NoticeModel>> = _notice.asStateFlow()

    /**
     * Loads both again; a failed request leaves an Error state.
     */
    fun refreshData() {
        // The two launches are independent, so either flow may update first and a failure in one
        // leaves the other alone; nothing resets a flow to Loading, so the old value stays until
        // the new result lands.
        viewModelScope.launch {
            val data = runCatching { pointUseCase.getCouponCount() }.getOrNull()
            _userData.value = if (data != null) UiState.Success(data) else UiState.Error()
        }
        viewModelScope.launch {
            val data = runCatching { noticeUseCase.getNotice() }.getOrNull()
            _notice.value = if (data != null) UiState.Success(data) else UiState.Error()
        }
    }
}
