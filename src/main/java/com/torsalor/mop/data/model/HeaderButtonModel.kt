/*
 * Binds a header navigation button's views to a HeaderButtonData and the page's overlay
 * AnimationType, picking the icon, label style and tint from that data. initValue stores the views
 * and then calls setButton, and it must run before setButtonWithScroll, because both read the
 * lateinit view fields. setButton works out the button kind, styles the icon and label, and
 * installs a click listener. The listener routes clicks to the hosting WebViewActivity's close,
 * menu or back handling, or to a JavaScript callback in its web view. setButtonWithScroll later
 * animates the icon and text between the top color and the scroll color, or hides the button.
 */
package com.torsalor.mop.data.model

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.updatePadding
import app.types.AnimationType
import app.types.CornerStyle
import app.types.NavigationButton
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.toColorInt
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.common.utility.FirebaseUtil
import com.torsalor.mop.common.utility.ViewAnimUtil
import com.torsalor.mop.presentation.ui.activity.WebViewActivity
import kotlin.math.roundToInt

class HeaderButtonModel {
    private lateinit var container: RelativeLayout
    private lateinit var layoutBtn : LinearLayout
    private lateinit var imageIcon : ImageView
    private lateinit var badgeView : TextView
    private lateinit var btnType : NavigationButton

    private lateinit var btnData: HeaderButtonData
    private lateinit var overlayType : AnimationType
    private lateinit var textView : TextView
    /**
     * Hex color without '#', set by setButton; it is an empty string when the data has no text
     * color.
     */
    private lateinit var txtColor : String
    /**
     * Null when the data has no scroll color, which turns off the scroll color animations.
     */
    private var scrollColor : String? = null

    init {
        // NONE sends setButtonStyle down its non-overlay branch unless initValue passes another
        // type.
        overlayType = AnimationType.NONE
    }

    fun initValue(
        container: RelativeLayout,
        layoutBtn: LinearLayout,
        imageIcon: ImageView,
        textView: TextView,
        badgeView: TextView,
        overlayType: AnimationType,
        data: HeaderButtonData
    ) {
        this.container = container
        this.layoutBtn = layoutBtn
        this.imageIcon = imageIcon
        this.textView = textView
        this.badgeView = badgeView
        this.overlayType = overlayType
        // setButton reads the views assigned just above, so these assignments must come first.
        setButton(data)
    }

    fun setButton(data: HeaderButtonData) {

        this.btnData = data
        // A missing type falls back to BACK's code, and any kind other than CLOSE, SUB or MENU
        // gets the back icon and back click action.
        btnType = NavigationButton.fromCode(data.type?.uppercase() ?: NavigationButton.BACK.value)
        // Stripping '#' turns "#1A2B3C" into "1A2B3C", which passes the six-character check in
        // setButtonStyle; an empty value fails that check and leaves colors unchanged.
        txtColor = data.txtColor?.replace("#", "") ?: ""
        scrollColor = data.scrollColor?.replace("#", "")

        when (btnType) {
            NavigationButton.CLOSE -> {
                imageIcon.setImageResource(R.drawable.ico_close)
                setButtonText()
                setButtonStyle()
            }

            NavigationButton.SUB -> {
                if(data.image != null) {

                    // The image is first looked up as a local drawable name; a result of zero or
                    // less means no match, so the string goes to Glide instead.
                    val resId = AppUtility.getDrawableResourceId(imageIcon.context, data.image!!)
                    if (resId > 0) {
                        imageIcon.setImageResource(resId)
                        setButtonText()
                        setButtonStyle()
                    } else {

                        val iconSize = imageIcon.context.resources.getDimension(R.dimen.sub_icon_size)
                        Glide.with(imageIcon)
                            .load(data.image!!)
                            .override(iconSize.toInt(), iconSize.toInt())
                            .into(imageIcon)
                        setButtonText()
                        setButtonStyle()
                    }
                }
                else {
                    // With no image the icon is hidden, so only the label (if any) shows.
                    imageIcon.setImageResource(R.drawable.ico_info)
                    imageIcon.visibility = View.GONE
                    setButtonText()
                    setButtonStyle()
                }
            }
            NavigationButton.MENU -> {
                imageIcon.setImageResource(R.drawable.ico_burger)
                setButtonText()
                setButtonStyle()
            }
            else -> {
                imageIcon.setImageResource(R.drawable.ico_back)
                setButtonText()
                setButtonStyle()
            }
        }
        // The listener reads btnType and btnData when clicked, so it acts on the most recent
        // setButton call.
        addClickAction()
        if(btnData.badge == null) badgeView.visibility = View.GONE
        // Only "ticket" params show the badge; otherwise a non-null badge keeps whatever
        // visibility the view already had.
        if(btnData.params == "ticket") showBadge()

    }

    private fun addClickAction() {

        container.setOnClickListener {
            val ctx = container.context
            // Clicks do nothing unless the view's context is a WebViewActivity.
            if(ctx is WebViewActivity) {
                when (btnType) {
                    NavigationButton.CLOSE -> {
                        ctx.handleCloseAction()
                    }
                    NavigationButton.MENU -> {
                        ctx.toggleSideMenu()
                    }
                    NavigationButton.SUB -> {
                        if (!btnData.callback.isNullOrEmpty()) {
                            val webview = ctx.getWebFragment()?.webView
                            // Nothing runs if the web fragment or its web view is null; the script
                            // is posted to the web view's message queue.
                            webview?.post {
                                var scriptStr: String
                                // Empty params give "onTap()", a String "x" gives "onTap('x')",
                                // and any other object is serialized by Gson, so a map of a to 1
                                // gives onTap({"a":1}).
                                if(btnData.params == null || btnData.params == "") {
                                    scriptStr = "${btnData.callback}()"
                                }
                                else if (btnData.params is String) {
                                    scriptStr = "${btnData.callback}('${btnData.params}')"
                                } else {
                                    val jsonParams = Gson().toJson(btnData.params) // convert to JSON
                                    scriptStr = "${btnData.callback}(${jsonParams})"
                                }

                                ctx.getWebFragment()?.webView?.evaluateJavascript(scriptStr) { }

                                // Logs the evaluated script together with the page URL the web
                                // view shows at that moment.
                                FirebaseUtil.logSelectItem("header", scriptStr, ctx.getWebFragment()?.webView!!.url)
                            }
                        }
                    }
                    else-> {
                        ctx.handleBackAction()
                    }
                }
            }
        }

    }

    private fun setButtonText() {
        if (!btnData.text.isNullOrEmpty()) {
            when (btnData.txtBgType) {
                CornerStyle.ROUND -> {
                    textView.visibility = View.VISIBLE
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)

                    (textView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        leftMargin =
                            textView.context.resources.getDimension(R.dimen.hd_icon_m).roundToInt()
                    }
                    // Setting layoutParams again makes the view apply the changed margin and
                    // request a new layout.
                    textView.layoutParams = textView.layoutParams
                    textView.text = btnData.text

                    // The rounded background and its border are set only when a background color
                    // is given. The width is borderWidth in dp times the system density, so 1.5 at
                    // density 2 gives a 3 px stroke.
                    btnData.txtBgColor?.let {
                        layoutBtn.setBackgroundResource(R.drawable.header_button_round)
                        val drawable = layoutBtn.background
                        if (drawable is GradientDrawable) {
                            drawable.setStroke(
                                (btnData.borderWidth * Resources.getSystem().displayMetrics.density).toInt(),
                                it.toColorInt()
                            )
                        }
                        // 4 dp of padding on each side, which is 12 px at density 3.
                        layoutBtn.updatePadding(
                            left = (4 * Resources.getSystem().displayMetrics.density).toInt(),
                            right = (4 * Resources.getSystem().displayMetrics.density).toInt()
                        )

                    }
                }
                CornerStyle.NONE -> {
                    layoutBtn.setBackgroundResource(R.drawable.round_semi_trans_w)
                    textView.text = btnData.text
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                    textView.visibility = View.VISIBLE
                }
            }
        } else {
            textView.text = ""
            textView.visibility = View.GONE
        }
    }

    private fun setButtonStyle() {

        // Clears any tint left from an earlier setButton call before a new one is applied.
        imageIcon.clearColorFilter()

        // Over these overlays the icon is forced white, except SUB, which keeps its own image
        // colors. The label uses txtColor when it has six hex digits and white otherwise.
        if (overlayType in listOf(AnimationType.OPACITY, AnimationType.BLUR, AnimationType.CLEAR)) {
            if (btnType != NavigationButton.SUB) {
                imageIcon.setColorFilter("#ffffff".toColorInt())
            }
            if (btnData.text != null) {
                if (txtColor.length == 6) {
                    textView.setTextColor(txtColor.toColorInt())
                } else {
                    textView.setTextColor("ffffff".toColorInt())
                }
            }
        } else {
            // Without an overlay, tinting happens only for a six-digit txtColor; otherwise the
            // icon is untinted and the text color is left as is.
            if (txtColor.length == 6) {
                imageIcon.setColorFilter(txtColor.toColorInt())
                if (btnData.text != null) {
                    textView.setTextColor(txtColor.toColorInt())
                }
            }
        }
        // Every styling pass ends by showing the container.
        container.visibility = View.VISIBLE
    }

    private fun showBadge() {
        if(btnData.badge != null) {
            badgeView.text = btnData.badge.toString()
            badgeView.visibility = View.VISIBLE
        }
    }

    /**
     * isTop animates from scrollColor to txtColor, and false animates the other way. The button is
     * hidden when the target color is "ffffffff", and color animations need both colors, an icon
     * drawable and non-empty text.
     */
    fun setButtonWithScroll(isTop: Boolean) {

        // Any exception inside is discarded, such as reading a lateinit field before setButton has
        // run.
        runCatching {
            if (isTop) {
                if (txtColor.equals("ffffffff", ignoreCase = true)) {
                    container.visibility = View.INVISIBLE
                } else {
                    container.visibility = View.VISIBLE
                    if (txtColor.isNotEmpty() && !scrollColor.isNullOrEmpty()) {
                        if (imageIcon.drawable != null)
                            ViewAnimUtil.animateColor(scrollColor!!.toColorInt(), txtColor.toColorInt(), imageIcon)
                        if (!textView.text.isNullOrEmpty()) {
                            ViewAnimUtil.animateColor(scrollColor!!.toColorInt(), txtColor.toColorInt(), textView)
                        }
                    }

                }
            } else {
                if (scrollColor.equals("ffffffff", ignoreCase = true)) {
                    container.visibility = View.INVISIBLE
                } else {
                    container.visibility = View.VISIBLE
                    if (txtColor.isNotEmpty() && !scrollColor.isNullOrEmpty()) {
                        if (imageIcon.drawable != null)
                            ViewAnimUtil.animateColor(txtColor.toColorInt(), scrollColor!!.toColorInt(), imageIcon)
                        if (!textView.text.isNullOrEmpty()) {
                            ViewAnimUtil.animateColor(txtColor.toColorInt(), scrollColor!!.toColorInt(), textView)
                        }
                    }
                }
            }
        }
    }


}
