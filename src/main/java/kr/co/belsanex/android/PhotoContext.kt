/*
 * Provides the IPhotoContext entry point: it stores the service key and membership id, switches
 * the test server, and launches SelectActivity. init must run before startPhotoCard, because the
 * credentials start as empty strings and the launch refuses empty ones. init also replaces the
 * global logger factory with one whose loggers discard every message.
 */
package kr.co.belsanex.android

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import kr.co.belsanex.android.common.logger.Logger
import kr.co.belsanex.android.common.logger.LoggerFactory
import kr.co.belsanex.android.torsalor.IPhotoContext
import kr.co.belsanex.android.torsalor.ui.activity.select.SelectActivity

class PhotoContext: IPhotoContext {
    var serviceKey: String = ""
    var memberShipId: String = ""
    var activityComponent: ComponentName? = null
    var appContext: Context? = null

    override fun init(serviceKey: String, memberShipId: String) {
        setCredentials(serviceKey, memberShipId)
        // Hide Logger
        Logger.setLoggerFactory(SilentLoggerFactory())
    }

    override fun isTestServer(isEnable: Boolean) {
        // The flag is stored on ApiServiceFactory rather than on this instance, so it affects
        // requests made through that factory.
        ApiServiceFactory.testMode = isEnable
    }

    override fun startPhotoCard(context: Context) {
        // Both values are checked, so missing either one throws, as happens when init was never
        // called.
        if (TextUtils.isEmpty(serviceKey) or TextUtils.isEmpty(memberShipId)) {
            throw RuntimeException("must be set ServiceKey and MemberShipId")
        }

        val intent = Intent(context, SelectActivity::class.java)
        // Android requires this flag to start an activity from a context that is not itself an
        // Activity, such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun setCredentials(serviceKey: String, memberShipId: String) {
        this.serviceKey = serviceKey
        this.memberShipId = memberShipId
    }

    /**
     * create ignores the tag and returns a new SilentLogger each time, and that logger's five
     * level methods all do nothing.
     */
    class SilentLoggerFactory : LoggerFactory() {
        override fun create(tag: String): Logger {
            return SilentLogger()
        }
        class SilentLogger : Logger() {
            override fun v(message: String) {}

            override fun w(message: String) {}

            override fun i(message: String) {}

            override fun d(message: String) {}

            override fun e(message: String) {}
        }
    }
}
