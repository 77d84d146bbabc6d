package com.torsalor.mop.common.manager

import android.app.Activity
import com.torsalor.mop.common.extension.openUrl
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity
import com.orhanobut.logger.Logger
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener
import com.dordavel.channel.plugin.android.open.model.PopupData
import com.dordavel.channel.plugin.android.open.model.Profile
import com.dordavel.channel.plugin.android.open.model.User

/**
 * Framework : ZoyiChannelTalk
 */
object ChannelTalkManager {

    /**
     * 채널톡 close
     */
    private fun shutdownChannelTalk() {
        Logger.d("ChannelTalk : channelTalkShutdown")
        // The listener is cleared before shutdown so callbacks that hold the activity stop
        // reaching it.
        ChannelIO.clearListener()   // 등록한 Listener 해제
        ChannelIO.shutdown()        // 종료
    }

    fun closeChannelTalk() {
        Logger.d("ChannelTalk : closeChannelTalk")
        // The messenger is hidden before shutdown, while the plugin is still running.
        ChannelIO.hideMessenger()
        shutdownChannelTalk()
    }

    /**
     * 채널톡 Boot
     *
     * @param activity     activity
     * @param isLogin      로그인 여부 (true면 memberId, mobileNumber 필요)
     * @param memberId     회원 ID
     * @param mobileNumber 휴대폰 번호
     */
    fun bootChannelTalk(activity: Activity, isLogin: Boolean, memberId: String? = null, mobileNumber: String? = null) {
        // A login boot without both ID and phone number is dropped silently, so nothing opens at
        // all.
        if (isLogin && (memberId == null || mobileNumber == null)) return

        // A guest boot sets no member ID or profile, so the user stays anonymous.
        BootConfig.create("YOUR_CHANNEL_PLUGIN_KEY").apply {
            if (isLogin) {
                setMemberId(memberId)
                setProfile(Profile.create().setMobileNumber(mobileNumber))
            }
        }.let {
            // The messenger opens from the boot callback whatever the status is, even if the boot
            // failed.
            ChannelIO.boot(it) { status: BootStatus, user: User? ->
                showMessengerOnBoot(activity, status, user)
            }
        }
    }

    private fun showMessengerOnBoot(activity: Activity, status: BootStatus, user: User?) {
        // A new listener is set on every boot and holds this activity until shutdownChannelTalk
        // clears it.
        ChannelIO.setListener(ChannelTalkListener(activity))
        ChannelIO.showMessenger(activity)
    }

    // ChannelTalkListener
    class ChannelTalkListener(private val activity: Activity) : ChannelPluginListener {

        /**
         * 메신저 배지 변경 이벤트가 발생 할 때 호출됩니다.
         * @param badgeCount 변경된 배지 수
         * */
        override fun onBadgeChanged(badgeCount: Int) {
            Logger.d("ChannelTalk : onBadgeChanged $badgeCount")
        }

        /**
         * 새로운 채팅이 생성되면 호출됩니다.
         * @param chatId 생성된 채팅 ID
         * */
        override fun onChatCreated(chatId: String?) {
            Logger.d("ChannelTalk : onChatCreated $chatId")
        }

        /**
         * 팔로업 정보가 변경되면 호출됩니다.
         * */
        override fun onFollowUpChanged(map: MutableMap<String, String>?) {
            Logger.d("ChannelTalk : onFollowUpChanged")
        }

        /**
         * 메신저가 닫혔을 때 호출됩니다.
         * */
        override fun onHideMessenger() {
            Logger.d("ChannelTalk : onHideMessenger")
        }

        /**
         * 팝업 데이터를 받았을 때 호출됩니다.
         * @param data 팝업 데이터
         * */
        override fun onPopupDataReceived(data: PopupData?) {
            Logger.d("ChannelTalk : onPopupDataReceived")
        }

        override fun onPushNotificationClicked(url: String?): Boolean {
            Logger.d("ChannelTalk : onPushNotificationClicked $url")
            // Returning true for every push click, even with a null URL, and no URL is opened
            // here.
            return true
        }

        /**
         * 메신저가 열렸을 때 호출됩니다.
         */
        override fun onShowMessenger() {
            Logger.d("ChannelTalk : onShowMessenger")
        }

        /**
         * 채널톡 메세지 내 URL Click시 호출
         * @param url URL clicked.
         * @return 항상 true
         * */
        override fun onUrlClicked(url: String?): Boolean {
            // Returning true even for a null URL, so nothing further happens with that click.
            if (url == null) return true
            Logger.d("ChannelTalk : onUrlClicked $url")
            // WebViewBaseActivity에서 실행된 경우에만 URL을 연다.
            (activity as? WebViewBaseActivity<*, *>)?.run {
                openUrl(url)
            }
            return true
        }

        override fun onBadgeChanged(unread: Int, alert: Int) {
            Logger.d("ChannelTalk : onBadgeChanged")
        }
    }
}
