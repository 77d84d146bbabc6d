/*
 * Builds a settings screen that fills a header with a back button and a title, then reacts to
 * clicks on the login/logout, login-device and notification-agreement rows. SettingViewModel
 * exposes two state holders: pushAgree, which sets the two switches, and userId, which sets the
 * masked ID text. Both are collected before updateLogoutButton asks the view model to load them.
 * That load happens only when the stored login state is MB_LOGIN. A custom back handler first
 * defers to attached fragments, then finishes with a result derived from the AGREE16 agreement.
 */
package com.torsalor.mop.presentation.ui.activity

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.updatePaddingRelative
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torsalor.mop.R
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.extension.maskPersonalInfo
import com.torsalor.mop.common.extension.openUrl
import com.torsalor.mop.common.extension.showDialog
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.databinding.ActivitySettingsBinding
import com.torsalor.mop.databinding.HeaderTypeBinding
import com.torsalor.mop.databinding.TitleTypeTextBinding
import com.torsalor.mop.presentation.ui.fragment.ManageLoginDeviceFragment
import com.torsalor.mop.presentation.ui.fragment.TotalBannerFragment
import com.torsalor.mop.presentation.viewmodel.SettingViewModel
import app.types.LoginState
import app.types.MaskingType
import app.types.YesNo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint

class SettingsActivity : HiltSettingsActivityBase<ActivitySettingsBinding, SettingViewModel>() {

    override fun getDrawerLayout() = null

    override fun getViewModelClass(): Class<SettingViewModel> = SettingViewModel::class.java

    override fun createBinding() = ActivitySettingsBinding.inflate(layoutInflater)

    /**
     * Read once, on first access, so a login state change while this activity is alive is not
     * reflected here or in the click and styling branches.
     */
    private val loginState: LoginState by lazy { PreferenceManager.loginState }

    /**
     * Inflated with attachToParent false so the container supplies layout params, and attached
     * manually after setup in onCreate.
     */
    private val headerBinding: HeaderTypeBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_type, binding.headerContentContainer, false)
    }
    /**
     * Accessing this forces headerBinding to inflate first, because seventhTypeLayout is the
     * parent used for its layout params.
     */
    private val titleBinding: TitleTypeTextBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.title_type_text, headerBinding.seventhTypeLayout, false)
    }

    /**
     * Mirrors any title set through the base class into the custom header's text view.
     */
    override fun applyTitle(title: String) {
        super.applyTitle(title)

        titleBinding.title.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel

        headerBinding.apply {
            firstRelativeLayout.visibility = View.VISIBLE
            firstRelativeLayout.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
        titleBinding.title.text = "설정"
        headerBinding.seventhTypeLayout.addView(titleBinding.root)
        // Added only after the title view is placed inside it, so the header is complete when
        // attached.
        binding.headerContentContainer.addView(headerBinding.root)

        // 🔹 클릭 리스너 등록
        val listener = View.OnClickListener { view ->
            when (view.id) {
                // Non-MB_LOGIN users are sent to the login path, while logged-in users must
                // confirm before viewModel.logout runs; showDialog may return null, in which case
                // nothing is shown.
                R.id.logoutTextView -> {
                    if (loginState != LoginState.MB_LOGIN) {
                        openUrl("/login")
                    } else {
                        showDialog(resources.getString(R.string.login_info_logout), resources.getString(R.string.msg_logout), positiveCallback = { viewModel.logout() }, negativeCallback = { /* 아무 동작 없음 */ })?.show()
                    }
                }

                R.id.manageLoginDeviceTextView -> {
                    supportFragmentManager.beginTransaction().apply {
                        addToBackStack(null)
                        // Uses add rather than replace, so the fragment stacks over the settings
                        // content, which stays in the container hierarchy.
                        add(R.id.fragmentContainer, ManageLoginDeviceFragment.newInstance(), null)
                        commit()
                    }
                }

                R.id.notiReceiveAgreeTextView -> {
                    startActivity(Intent(this@SettingsActivity, PushAgreeActivity::class.java))
                }
            }
        }
        // All three rows share one listener that branches on the clicked view's id.
        binding.logoutText.setOnClickListener(listener)
        binding.manageLoginDeviceText.setOnClickListener(listener)
        binding.notiReceiveAgreeText.setOnClickListener(listener)

        regLiveDataObserver()
        updateLogoutButton()

        // Registered with this activity as lifecycle owner, so it is removed on destroy, and
        // enabled from the start.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    val f =
                        supportFragmentManager.fragments
                            .filter { it is TotalBannerFragment }
                            .firstOrNull()

                    // While a TotalBannerFragment is attached, back presses are consumed and
                    // nothing else happens.
                    if (f != null)
                        return

                    // Removes only the most recently added ManageLoginDeviceFragment; the return
                    // leaves handleOnBackPressed, because also is inline.
                    supportFragmentManager.fragments
                        .lastOrNull { it is ManageLoginDeviceFragment }
                        ?.also { fragment ->
                            supportFragmentManager.beginTransaction().apply {
                                remove(fragment)
                                commit()
                            }
                            return
                        }

                    // True only when pushAgree currently holds Success with an AGREE16 entry whose
                    // status is YES. For example, [AGREE09=YES, AGREE16=NO] gives false, and so
                    // does any non-Success state.
                    val isNotiAgree = (viewModel.pushAgree.value as? UiState.Success)?.let { success ->
                        success.item?.let {
                            it.isNotEmpty() && it.any { item ->
                                item.agreeType == "AGREE16" && item.agreeStatus == YesNo.YES.value
                            }
                        }
                    } ?: false
                    setResult(if (isNotiAgree) RESULT_OK else RESULT_CANCELED)

                    finish()
                }
            }
        )
    }

    private fun regLiveDataObserver() {
        lifecycleScope.launch {
            // CREATED keeps collection running from creation until destroy, including while the
            // activity is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.pushAgree.collect { uiState ->
                    when (uiState) {
                        is UiState.Success -> {
                            // Entries whose type matches neither case are ignored, and for a
                            // repeated type the last entry wins.
                            uiState.item.forEach {
                                when (it.agreeType) {
                                    "AGREE09" -> {
                                        binding.switchOne.isChecked = it.agreeStatus == YesNo.YES.value
                                        // Stores the opposite of the agreement status, so an
                                        // AGREE09 of YES writes NO under PlayFlagKey and anything
                                        // else writes YES.
                                        PreferenceManager.putString("PlayFlagKey",
                                            if (it.agreeStatus == YesNo.YES.value) YesNo.NO.value else YesNo.YES.value)
                                    }
                                    "AGREE16" -> {
                                        binding.switchTwo.isChecked = it.agreeStatus == YesNo.YES.value
                                    }
                                }
                            }
                        }

                        else -> { }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.userId.collect { uiState ->
                    when (uiState) {
                        is UiState.Success -> {
                            // Only Success updates the text, so the please_login text set for
                            // logged-out users stays in place.
                            binding.idText.text = uiState.item.maskPersonalInfo(MaskingType.ID)
                        }
                        else -> { }
                    }
                }
            }
        }
    }

    private fun updateLogoutButton() {
        // Only the MB_LOGIN branch triggers loads, so logged-out users never receive pushAgree or
        // userId data from here.
        if (loginState == LoginState.MB_LOGIN) {
            viewModel.loadSettingValues()
            viewModel.loadUserId()

            binding.logoutText.setBackgroundResource(R.drawable.round_icon_menu)
            binding.logoutText.text = getString(R.string.login_info_logout)

            val background = binding.logoutText.background

            // Restyling depends on the background being a GradientDrawable; otherwise only the
            // text and its colour change.
            if (background is GradientDrawable) {
                background.setColor(Color.WHITE)
                // The 1dp stroke is converted with system density, so a density of 3.0 gives a 3px
                // border.
                background.setStroke((1 * Resources.getSystem().displayMetrics.density).toInt(), ContextCompat.getColor(this, R.color.color_e0e0e0)) // 테두리 색상 & 두께
                binding.logoutText.setTextColor(ContextCompat.getColor(this, R.color.main_purple))
            }

            binding.logoutText.setTextColor(ContextCompat.getColor(this, R.color.main_purple))
        } else {
            // The logged-out branch hides nonLoginGroup and recolours the button as a filled
            // purple login button with no border.
            binding.nonLoginGroup.visibility = View.GONE
            binding.idText.text = getString(R.string.please_login)

            binding.logoutText.text = getString(R.string.login_info_login)

            val background = binding.logoutText.background
            if (background is GradientDrawable) {
                background.setColor(ContextCompat.getColor(this, R.color.main_purple)) // 원하는 색상으로 변경
                background.setStroke(0, Color.TRANSPARENT) // 테두리 색상 & 두께

                binding.logoutText.setTextColor(Color.WHITE)
            }
        }

        // Applied in both branches: 12dp per side, so a density of 2.75 gives 33px of start and
        // end padding.
        binding.logoutText.updatePaddingRelative(start = (12 * Resources.getSystem().displayMetrics.density).toInt(), end = (12 * Resources.getSystem().displayMetrics.density).toInt())
    }
}
