/*
 * Shows a ticket-close banner handed over in the launching intent, or hands control back through
 * the event bus when no usable banner arrives. onCreate reads the "TicketCloseBanner" extra and
 * checks it. If it passes, onCreate attaches a header with a close button and fills in the two
 * link texts and the image. Otherwise it posts the select-tab event at once. In both cases a back
 * handler is registered afterwards, and it posts that same event.
 */
package com.torsalor.mop.presentation.ui.activity.order

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import coil.load
import com.torsalor.mop.R
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.extension.openUrl
import com.torsalor.mop.common.extension.toApiUrl
import com.torsalor.mop.common.extension.toImageUrl
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.SelTabData
import com.torsalor.mop.data.model.TicketCloseBanner
import com.torsalor.mop.databinding.ActivityOrderShortcutBinding
import com.torsalor.mop.databinding.HeaderTypeBinding
import com.torsalor.mop.presentation.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderShortcutActivity : HiltOrderShortcutActivityBase<ActivityOrderShortcutBinding, BaseViewModel>() {

    override fun getViewModelClass() = BaseViewModel::class.java

    override fun getDrawerLayout(): Nothing? = null

    override fun createBinding() =
        ActivityOrderShortcutBinding.inflate(layoutInflater)

    /**
     * Inflated against rootLayout so it gets that parent's layout params, but it is not attached
     * there. Because it is lazy, it is built only when the valid-banner branch first touches it,
     * and that branch adds it to the layout.
     */
    private val headerBinding: HeaderTypeBinding by lazy {
        DataBindingUtil.inflate<HeaderTypeBinding>(
            LayoutInflater.from(this),
            R.layout.header_type,
            binding.rootLayout, false
        )
    }

    private fun registerBackHandler() {
        // The callback is tied to this activity's lifecycle and enabled from the start. While it
        // is enabled, the dispatcher runs it in place of the default back handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                postSelectTabEvent()
            }
        })
    }

    /**
     * Shared by three paths: the header close button, the back handler, and an invalid or missing
     * banner. Each posts a "selectTab" FuncType carrying an empty SelTabData.
     */
    private fun postSelectTabEvent() =
        EventBus.post(FuncType("selectTab", SelTabData()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 33 the typed overload is used. Older versions use the untyped call with a safe
        // cast, so an extra of the wrong type becomes null.
        val ticketCloseBanner = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "TicketCloseBanner",
                TicketCloseBanner::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("TicketCloseBanner") as? TicketCloseBanner
        }

        // A missing extra and a failed checkValidate both fall to the else branch.
        if (ticketCloseBanner?.checkValidate() == true) {
            with(binding) {
                rootLayout.addView(headerBinding.root)
                headerBinding.fourthRelativeLayout.visibility = View.VISIBLE
                headerBinding.fourthIconImageView.setImageResource(R.drawable.ico_close)
                headerBinding.fourthRelativeLayout.setOnClickListener {
                    postSelectTabEvent()
                }

                // The left button's name goes into titleTextView and the right one's into
                // subtitleTextView. Each click resolves its own link through toApiUrl only when
                // tapped.
                titleTextView.text = ticketCloseBanner.leftBtnName
                subtitleTextView.text = ticketCloseBanner.rightBtnName

                titleTextView.setOnClickListener {
                    val url = ticketCloseBanner.leftBtnLinkUrl.toApiUrl()
                    openUrl(url)
                }
                subtitleTextView.setOnClickListener {
                    val url = ticketCloseBanner.rightBtnLinkUrl.toApiUrl()
                    openUrl(url)
                }

                imageView.load(ticketCloseBanner.imgSrcPath.toImageUrl())
            }
        } else {
            postSelectTabEvent()
        }
        // Runs after either branch, so back also posts the event even when it was already posted
        // in the else branch.
        registerBackHandler()
    }

    override fun onPause() {
        super.onPause()
        // Passing 0 for both animations removes the transition animation when this activity is
        // left.
        overridePendingTransition(0, 0)
    }
}
