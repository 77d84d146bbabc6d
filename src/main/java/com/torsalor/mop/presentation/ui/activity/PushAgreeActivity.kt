/*
 * Shows and edits the user's notification consent settings on one screen made of data-binding
 * header views and a Compose body. onCreate inflates the header and title bindings, hosts the
 * Compose content in binding.composeView, then asks PushSettingViewModel to load the consent list.
 * The composition reads pushAgreeFlow and sets each switch's checked state from the list entry
 * whose agreeCode matches a PushType. Taps never flip local state: they go through
 * allCheckedChange, checkedChange or a direct setPushAgreeList call, so the screen changes only
 * when the flow emits again. notificationEnabledState, refreshed in onResume, decides whether the
 * device-settings banner is shown above the switches.
 */
package com.torsalor.mop.presentation.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.torsalor.mop.R
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.extension.showDialogSuspend
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.data.model.TotalBannerData
import com.torsalor.mop.databinding.ActivityPushAgreeBinding
import com.torsalor.mop.databinding.HeaderTypeBinding
import com.torsalor.mop.databinding.TitleTypeTextBinding
import com.torsalor.mop.presentation.ui.compose.cupertino.FSwitch
import com.torsalor.mop.presentation.ui.compose.noRippleClickable
import com.torsalor.mop.presentation.ui.compose.nonScaledSp
import com.torsalor.mop.presentation.ui.fragment.TotalBannerFragment
import com.torsalor.mop.presentation.viewmodel.PushSettingViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.torsalor.mop.presentation.ui.theme.AppTheme
import app.types.PushType
import app.types.YesNo

/**
 * Hilt entry point, so the by viewModels() delegate below can obtain PushSettingViewModel through
 * Hilt.
 */
@AndroidEntryPoint
class PushAgreeActivity : HiltPushAgreeActivityBase() {

    /**
     * Created on first access and kept in the activity's ViewModel store. The composition and both
     * handler methods share this one instance.
     */
    private val viewModel: PushSettingViewModel by viewModels()

    /**
     * Font resource IDs. Each Text below wraps one in FontFamily(Font(...)) when it composes.
     */
    private val lightFont = R.font.spoqa_han_sans_neo_light
    private val regularFont = R.font.spoqa_han_sans_neo_regular
    private val boldFont = R.font.spoqa_han_sans_neo_bold

    /**
     * Inflated on first access. setContentView in onCreate touches it first, so the lazy chain
     * binding, then headerBinding, then titleBinding resolves in that order.
     */
    private val binding: ActivityPushAgreeBinding by lazy {
        ActivityPushAgreeBinding.inflate(layoutInflater)
    }

    /**
     * Inflated with headerContainer as parent only for layout params (attachToParent is false).
     * onCreate adds it to the container itself after the title has been placed inside it.
     */
    private val headerBinding: HeaderTypeBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.header_type,
            binding.headerContainer,
            false
        )
    }

    /**
     * Inflated against seventhTypeLayout for its layout params but not attached. onCreate adds its
     * root to that layout by hand.
     */
    private val titleBinding: TitleTypeTextBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.title_type_text,
            headerBinding.seventhTypeLayout,
            false
        )
    }

    // Whether the device allows this app to show notifications, read on first use and on each resume
    private val notificationEnabledState: MutableState<Boolean> by lazy {
        // The value is first read when the lazy delegate runs and is read again in onResume, so
        // returning from the system notification settings updates the banner visibility.
        mutableStateOf(NotificationManagerCompat.from(this).areNotificationsEnabled())
    }

    /**
     * Builds the header, mounts the Compose body and only then starts the load. Until
     * getPushAgreeList makes pushAgreeFlow emit a Success, every switch and checkbox renders as
     * off.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Only the first header slot is made visible, and it acts as the back button. Routing
        // through onBackPressedDispatcher means registered back callbacks still run.
        headerBinding.firstTypeLayout.visibility = View.VISIBLE
        headerBinding.firstTypeLayout.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        titleBinding.title.text = "알림 설정"

        // Attach order is the title into the header's seventh slot, then the header into
        // headerContainer. Both were inflated unattached, so skipping either addView leaves that
        // view off screen.
        headerBinding.seventhTypeLayout.addView(titleBinding.root)
        binding.headerContainer.addView(headerBinding.root)

        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, not when
            // the view is detached from the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // remember returns the same MutableState instance that onResume writes, so a
                // change in the device permission recomposes this content.
                val checkedState = remember { notificationEnabledState }
                // These five holders are overwritten from server data on every recomposition
                // below, so they act as derived values. A value set in a click handler would be
                // replaced by the next recomposition.
                val serviceNotice = remember { mutableStateOf(false) }
                val eventBenefits = remember { mutableStateOf(false) }
                val push = remember { mutableStateOf(false) }
                val sms = remember { mutableStateOf(false) }
                val email = remember { mutableStateOf(false) }

                // Collected while the lifecycle is at least CREATED, so emissions are still
                // applied while the activity is stopped, for example behind the system settings
                // screen. Loading is the value used before the first emission.
                val state by viewModel.pushAgreeFlow.collectAsStateWithLifecycle(
                    initialValue = UiState.Loading,
                    minActiveState = Lifecycle.State.CREATED
                )

                // Null unless the state is Success. The consent entries are read from the second
                // component of the item.
                val pushAgreeList = (state as? UiState.Success)?.item?.second

                // Each flag is true only when an entry with that PushType code exists and its
                // agreeAt equals YesNo.YES.value. Example: while Loading the list is null, so find
                // yields null, null compared with the YES value is false, and the flag is off. A
                // missing code or any other agreeAt value also reads as off.
                serviceNotice.value = pushAgreeList?.find { it.agreeCode == PushType.SERVICE.code }?.agreeAt == YesNo.YES.value
                eventBenefits.value = pushAgreeList?.find { it.agreeCode == PushType.EVENT_BENEFITS.code }?.agreeAt == YesNo.YES.value
                push.value = pushAgreeList?.find { it.agreeCode == PushType.PUSH.code }?.agreeAt == YesNo.YES.value
                sms.value = pushAgreeList?.find { it.agreeCode == PushType.SMS.code }?.agreeAt == YesNo.YES.value
                email.value = pushAgreeList?.find { it.agreeCode == PushType.EMAIL.code }?.agreeAt == YesNo.YES.value

                AppTheme(false) {
                    Column(modifier = Modifier.background(Color.White)) {
                        // The banner and its grey divider appear only while the device blocks
                        // notifications for this app. The consent controls below are shown either
                        // way.
                        if (!checkedState.value) {
                            Row(
                                modifier = Modifier.padding(horizontal = 18.dp, vertical = 24.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "기기 설정을 변경해야 알림을 받을 수 있어요!",
                                    style = TextStyle(
                                        color = Color(0xFF030303),
                                        fontSize = 14.nonScaledSp,
                                        fontWeight = FontWeight(400),
                                        fontFamily = FontFamily(Font(regularFont)),
                                        lineHeight = 21.sp
                                    )
                                )
                                // The weight-1 spacer pushes the button text to the right edge of
                                // the row.
                                Spacer(modifier = Modifier.weight(1f))
                                // The border comes before the padding in the modifier chain, so it
                                // surrounds the padded text box.
                                Text(
                                    text = "알림켜기",
                                    modifier = Modifier
                                        .noRippleClickable {
                                            // Opens the system notification settings. The state
                                            // above is re-read in onResume, so the banner hides
                                            // when the user comes back with notifications on.
                                            AppUtility.openNotificationSettings(this@PushAgreeActivity)
                                        }
                                        .border(1.dp, Color(0xFFCCCCCC), RoundedCornerShape(4.dp))
                                        .padding(start = 8.dp, top = 9.dp, end = 8.dp, bottom = 9.dp),
                                    style = TextStyle(
                                        color = Color(0xFF8447FF),
                                        fontSize = 12.nonScaledSp,
                                        fontWeight = FontWeight(400),
                                        fontFamily = FontFamily(Font(regularFont)),
                                        textAlign = TextAlign.Center,
                                        lineHeight = 12.sp
                                    )
                                )
                            }
                            // 8dp grey band under the banner. It sits inside the if, so it
                            // disappears together with the banner.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(8.dp)
                                    .background(Color(0xFFF5F5F5))
                            )
                        }

                        Row(
                            modifier = Modifier.padding(horizontal = 18.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "서비스 알림",
                                modifier = Modifier.padding(vertical = 16.dp),
                                style = TextStyle(
                                    color = Color(0xFF030303),
                                    fontSize = 16.nonScaledSp,
                                    fontWeight = FontWeight(700),
                                    fontFamily = FontFamily(Font(boldFont)),
                                    lineHeight = 24.sp
                                )
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            // The service switch sends only SERVICE and shows no confirmation
                            // dialog, unlike the event switch. It displays serviceNotice, so it
                            // moves only after the flow reports the change.
                            FSwitch(
                                Modifier
                                    .width(32.dp)
                                    .height(18.dp),
                                serviceNotice.value,
                                onCheckedChange = { checked ->
                                    viewModel.setPushAgreeList(
                                        listOf(PushType.SERVICE),
                                        if (checked) YesNo.YES else YesNo.NO,
                                        false
                                    )
                                }
                            )
                        }

                        // The background is drawn between the two paddings, so the grey box is
                        // inset 18dp on each side and its text gets 12dp of inner padding.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 18.dp)
                                .background(Color(0xFFF5F5F5), RoundedCornerShape(4.dp))
                                .padding(12.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top)
                        ) {
                            Text(
                                text = "∙ 예매한 영화 입장 전 알림",
                                style = TextStyle(
                                    color = Color(0xFF666666),
                                    fontSize = 12.nonScaledSp,
                                    fontWeight = FontWeight(300),
                                    fontFamily = FontFamily(Font(lightFont)),
                                    textAlign = TextAlign.Start,
                                    lineHeight = 18.sp
                                )
                            )
                            Text(
                                text = "∙ ‘좋아요'한 영화 개봉 알림",
                                style = TextStyle(
                                    color = Color(0xFF666666),
                                    fontSize = 12.nonScaledSp,
                                    fontWeight = FontWeight(300),
                                    fontFamily = FontFamily(Font(lightFont)),
                                    textAlign = TextAlign.Start,
                                    lineHeight = 18.sp
                                )
                            )
                            Text(
                                text = "∙ 쿠폰, 관람권, 스토어 교환권, 포인트 관련 알림",
                                style = TextStyle(
                                    color = Color(0xFF666666),
                                    fontSize = 12.nonScaledSp,
                                    fontWeight = FontWeight(300),
                                    fontFamily = FontFamily(Font(lightFont)),
                                    textAlign = TextAlign.Start,
                                    lineHeight = 18.sp
                                )
                            )
                        }

                        Spacer(modifier = Modifier.height(20.dp))

                        Row(
                            modifier = Modifier
                                .padding(top = 16.dp, bottom = 14.dp)
                                .padding(horizontal = 18.dp),
                            horizontalArrangement = Arrangement.spacedBy(0.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f) gives the title all remaining width, which keeps the link
                            // and the switch at the right end of the row.
                            Text(
                                text = "이벤트 및 혜택알림",
                                modifier = Modifier.weight(1f),
                                style = TextStyle(
                                    color = Color(0xFF030303),
                                    fontSize = 16.nonScaledSp,
                                    fontWeight = FontWeight(700),
                                    fontFamily = FontFamily(Font(boldFont)),
                                    lineHeight = 24.sp
                                )
                            )
                            Text(
                                text = "전문보기",
                                modifier = Modifier.noRippleClickable {
                                    // Adds a new TotalBannerFragment into fragmentContainer on
                                    // each tap. This transaction does not call addToBackStack.
                                    val transaction = supportFragmentManager.beginTransaction()
                                    transaction.add(
                                        binding.fragmentContainer.id,
                                        TotalBannerFragment.newInstance(
                                            TotalBannerData(
                                                null,
                                                false,
                                                startBannerType = TotalBannerFragment.BannerType.TERMS_FROM_SETTING,
                                                endBannerType = TotalBannerFragment.BannerType.TERMS_FROM_SETTING
                                            )
                                        ),
                                        null
                                    )
                                    transaction.commit()
                                },
                                style = TextStyle(
                                    color = Color(0xFF666666),
                                    fontSize = 12.nonScaledSp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = FontFamily(Font(regularFont)),
                                    lineHeight = 18.sp
                                )
                            )
                            Spacer(modifier = Modifier.width(11.dp))
                            // Master switch. One change writes the same value to EVENT_BENEFITS
                            // and to all three channels, but its shown state comes from the
                            // EVENT_BENEFITS entry alone.
                            FSwitch(
                                Modifier
                                    .width(32.dp)
                                    .height(18.dp),
                                eventBenefits.value,
                                onCheckedChange = { checked ->
                                    allCheckedChange(
                                        checked,
                                        listOf(PushType.EVENT_BENEFITS, PushType.PUSH, PushType.SMS, PushType.EMAIL)
                                    )
                                }
                            )
                        }

                        Spacer(modifier = Modifier.height(10.dp))

                        Row(
                            modifier = Modifier.padding(horizontal = 18.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Tapping anywhere in the row, icon or label, toggles the PUSH
                            // channel. The icon follows push, which is rewritten from server data
                            // and not from the tap.
                            Row(
                                modifier = Modifier.noRippleClickable { checkedChange(push, PushType.PUSH) },
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(
                                        if (push.value) R.drawable.push_check else R.drawable.push_uncheck
                                    ),
                                    contentDescription = null
                                )
                                Text(
                                    text = "PUSH 알림",
                                    style = TextStyle(
                                        color = Color(0xFF030303),
                                        fontSize = 12.nonScaledSp,
                                        fontWeight = FontWeight(400),
                                        fontFamily = FontFamily(Font(regularFont)),
                                        lineHeight = 18.sp
                                    )
                                )
                            }
                            // Same pattern as the PUSH row, for the SMS channel.
                            Row(
                                modifier = Modifier.noRippleClickable { checkedChange(sms, PushType.SMS) },
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(
                                        if (sms.value) R.drawable.push_check else R.drawable.push_uncheck
                                    ),
                                    contentDescription = null
                                )
                                Text(
                                    text = "SMS 알림",
                                    style = TextStyle(
                                        color = Color(0xFF030303),
                                        fontSize = 12.nonScaledSp,
                                        fontWeight = FontWeight(400),
                                        fontFamily = FontFamily(Font(regularFont)),
                                        lineHeight = 18.sp
                                    )
                                )
                            }
                            // Same pattern as the PUSH row, for the EMAIL channel.
                            Row(
                                modifier = Modifier.noRippleClickable { checkedChange(email, PushType.EMAIL) },
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(
                                        if (email.value) R.drawable.push_check else R.drawable.push_uncheck
                                    ),
                                    contentDescription = null
                                )
                                Text(
                                    text = "Email 알림",
                                    style = TextStyle(
                                        color = Color(0xFF030303),
                                        fontSize = 12.nonScaledSp,
                                        fontWeight = FontWeight(400),
                                        fontFamily = FontFamily(Font(regularFont)),
                                        lineHeight = 18.sp
                                    )
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(12.dp))

                        Row(
                            modifier = Modifier.padding(horizontal = 18.dp),
                            horizontalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            // The bullet is a separate Text, so wrapped lines of the long notice
                            // stay aligned after it instead of running under it.
                            Text(
                                text = "∙",
                                style = TextStyle(
                                    color = Color(0xFF666666),
                                    fontSize = 12.nonScaledSp,
                                    fontWeight = FontWeight(300),
                                    fontFamily = FontFamily(Font(lightFont)),
                                    textAlign = TextAlign.Start,
                                    lineHeight = 18.sp
                                )
                            )
                            Text(
                                text = "거래정보과 관련된 내용 (예매완료/취소)과 소멸 포인트 안내는 수신 동의 여부와 관계없이 SMS, PUSH 알림 또는 이메일로 발송됩니다.",
                                style = TextStyle(
                                    color = Color(0xFF666666),
                                    fontSize = 12.nonScaledSp,
                                    fontWeight = FontWeight(300),
                                    fontFamily = FontFamily(Font(lightFont)),
                                    textAlign = TextAlign.Start,
                                    lineHeight = 18.sp
                                )
                            )
                        }
                    }
                }
            }
        }

        // Called after setContent, so the first frame renders with Loading. The result arrives
        // through the pushAgreeFlow collection above.
        viewModel.getPushAgreeList()
    }

    override fun onResume() {
        super.onResume()
        // mutableStateOf ignores a write of an equal value, so only a real change in the
        // permission shows or hides the banner.
        notificationEnabledState.value = NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    /**
     * Runs in lifecycleScope so the suspend dialog can be awaited. If the activity is destroyed
     * first, the coroutine is cancelled and nothing is sent. Turning on sends at once, and only
     * turning off asks for confirmation. Example: checked is false with the four types, the dialog
     * is confirmed, and setPushAgreeList receives all four types with NO and false.
     */
    private fun allCheckedChange(checked: Boolean, pushTypes: List<PushType>): Boolean {
        lifecycleScope.launch {
            if (!checked) {
                // If the dialog is not confirmed, the update is skipped, and the switch keeps its
                // server-backed value.
                if (!this@PushAgreeActivity.showDialogSuspend(
                        message = "이벤트 및 쿠폰 등 할인 혜택을 알려드릴 수가 없어요.\n그래도 알림을 끄시겠어요?",
                        negativeName = "알림유지",
                        positiveName = "알림끄기",
                        cancelable = true
                    )
                ) {
                    return@launch
                }
            }

            // checked maps to YES and unchecked to NO. The same answer goes to every type in
            // pushTypes.
            viewModel.setPushAgreeList(
                pushTypes,
                if (checked) YesNo.YES else YesNo.NO,
                false
            )
        }

        // Always false, returned without waiting for the dialog or the update inside the
        // coroutine.
        return false
    }

    /**
     * Toggles one channel (PUSH, SMS or EMAIL) and may move EVENT_BENEFITS with it. Both ViewModel
     * queries run before any dialog, so they reflect the data at the moment of the tap.
     */
    private fun checkedChange(allNotice: MutableState<Boolean>, mainState: PushType): Boolean {
        lifecycleScope.launch {
            val singleCheck = viewModel.isOnlyPushTypeAgreed(mainState)
            val allUnchecked = viewModel.isPushAgreeDisabled()

            // When `isSingleCheck` holds, the user is asked to confirm first. If the dialog
            // is not confirmed, the coroutine ends and nothing is sent to the ViewModel.
            if (singleCheck) {
                if (!this@PushAgreeActivity.showDialogSuspend(
                        message = "이벤트 및 쿠폰 등 할인 혜택을 알려드릴 수가 없어요.\n그래도 알림을 끄시겠어요?",
                        negativeName = "알림유지",
                        positiveName = "알림끄기",
                        cancelable = true
                    )
                ) {
                    return@launch
                }
            }

            // EVENT_BENEFITS is added when isPushAgreeDisabled() or
            // isOnlyPushTypeAgreed(mainState) returned true, so the master value is written
            // together with the channel. Example: push shows true and isOnlyPushTypeAgreed(PUSH)
            // is true, the dialog is confirmed, and [PUSH, EVENT_BENEFITS] is sent with NO.
            // Example: sms shows false, isPushAgreeDisabled() is true and the only-agreed check is
            // false, so there is no dialog and [SMS, EVENT_BENEFITS] is sent with YES.
            val updateList = arrayListOf(mainState).apply {
                if (allUnchecked || singleCheck) {
                    add(PushType.EVENT_BENEFITS)
                }
            }

            // The new value is the inverse of what is shown, read after the dialog: true (checked)
            // sends NO and false sends YES. allNotice is never written here, so the icon changes
            // only after the flow emits.
            viewModel.setPushAgreeList(
                updateList,
                if (allNotice.value) YesNo.NO else YesNo.YES,
                false
            )
        }

        // Always false, returned without waiting for the coroutine's dialog or update.
        return false
    }

}
