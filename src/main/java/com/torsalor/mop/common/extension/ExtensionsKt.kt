/*
 * Gathers shared extension helpers: dp and px conversion, Coil image loading, price formatting,
 * AlertDialog builders, navigation to web view or app screens, bitmap saving, snack bars, and
 * unwrapping a Context to its activity. One dialog helper suspends the caller until a button press
 * or a cancel resolves it, while the other returns an unshown dialog. Both dialog builders first
 * check isActivityAlive when the context is a ComponentActivity, so nothing is built on a
 * finishing or destroyed activity. The helpers keep no state of their own, and density is read
 * from the system Resources on each call.
 */
package com.torsalor.mop.common.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import app.types.IntentType
import com.google.gson.Gson
import com.torsalor.mop.BaseApplication
import com.torsalor.mop.R
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.utility.LinkUtils
import com.torsalor.mop.data.model.OpenData
import com.torsalor.mop.data.model.order.OrderResponseModel
import com.torsalor.mop.databinding.SnackBarCustomLayoutBinding
import app.config.ImageUrlConfig
import com.torsalor.mop.presentation.ui.activity.NotificationActivity
import com.torsalor.mop.presentation.ui.activity.ReservationListComposeActivity
import com.torsalor.mop.presentation.ui.activity.WebViewActivity
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import kotlin.coroutines.resume
import kotlin.math.ceil
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException

// Converts pixels to dp, rounding up
val Int.pxToDp: Int get() = ceil(this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Truncates toward zero rather than rounding up like pxToDp; for example, 1.5f at density 2.75
 * gives 4.125, which is returned as 4.
 */
fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Uses the same truncating conversion for whole dp values; for example, 40 at density 2.625 gives
 * 105.
 */
fun Int.dpIntToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Keeps the fractional part for callers that need float pixels.
 */
fun Int.dpToPxFloat(): Float = this * Resources.getSystem().displayMetrics.density

fun Float.floatDpToPx(): Float = this * Resources.getSystem().displayMetrics.density

/**
 * Returns the hosting activity only when it is alive and is a WebViewBaseActivity, and null when
 * the fragment is detached, the activity is finishing or destroyed, or it is another activity
 * type.
 */
fun Fragment.findBaseActivity(): WebViewBaseActivity<*, *>? {
    return activity?.let { act ->
        if (act.isActivityAlive() && act is WebViewBaseActivity<*, *>) act else null
    }
}

/**
 * Serves as the default no-op builder for loadImage, so a caller that passes nothing leaves the
 * request unchanged.
 */
private fun ignoreImageBuilder(builder: ImageRequest.Builder) {
    // ignore
}

/**
 * Passes the file to Coil as request data, with null allowed, and adds decoders so that animated
 * images play.
 */
fun ImageView.loadImage(file: File?, builder: ImageRequest.Builder.() -> Unit = ::ignoreImageBuilder) {
    val imageLoader = ImageLoader.Builder(context)
        .components(
            ComponentRegistry.Builder().let { componentsBuilder ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // On API 28 and above, the platform ImageDecoder handles animated images,
                    // while older versions fall back to Coil's GifDecoder.
                    componentsBuilder.add(ImageDecoderDecoder.Factory())
                } else {
                    componentsBuilder.add(GifDecoder.Factory())
                }
            }.build()
        ).build()

    // The caller's builder runs after data and target are set, so it can override either one
    // before build.
    val imageRequestBuilder = ImageRequest.Builder(context)
        .data(file)
        .target(this)
        .apply(builder)
        .build()

    // Enqueues the request asynchronously, so this returns before the image appears.
    imageLoader.enqueue(imageRequestBuilder)
}

/**
 * Zero gives an empty string unless includeZero is true; other values get comma grouping plus a
 * fixed suffix, so 12500 becomes "12,500" followed by that suffix.
 */
fun formatPrice(value: Int, includeZero: Boolean = false): String {
    return if (value == 0 && !includeZero) {
        ""
    } else {
        DecimalFormat("###,###").format(value) + "원"
    }
}

/**
 * Gives null for any state other than Success.
 */
val <T> UiState<T>.successItem: T?
    get() = if (this is UiState.Success) this.item else null

@Suppress("deprecation")
suspend fun Context.showDialogSuspend(
    title: String? = null,
    message: String? = null,
    positiveName: String = getString(R.string.confirm),
    negativeName: String = getString(R.string.cancel),
    isShowNegative: Boolean = true,
    cancelable: Boolean = false,
): Boolean {
    // Resumes with true only on the positive button, while the negative button and any cancel
    // resume with false. The isActive checks keep it to a single resume when a click and a
    // cancellation race.
    return suspendCancellableCoroutine { continuation ->
        if (this is ComponentActivity && !this.isActivityAlive()) {
            Logger.e("activity is not running")
            // Resumes at once without showing anything when the activity is finishing or
            // destroyed.
            continuation.resume(false)
        } else {
            val builder = AlertDialog.Builder(this)
            if (!title.isNullOrBlank()) {
                builder.setTitle(title)
            }
            if (!message.isNullOrBlank()) {
                // Escaped line breaks become real ones
                builder.setMessage(message.replace("\\n", "\n"))
            }
            builder.setPositiveButton(positiveName) { _, _ ->
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            }
            if (isShowNegative) {
                builder.setNegativeButton(negativeName) { _, _ ->
                    if (continuation.isActive) {
                        continuation.resume(false)
                    }
                }
            }
            // When cancelable is false, back presses and outside touches are ignored; if
            // isShowNegative is also false, only the positive button can end the wait.
            builder.setCancelable(cancelable)
            builder.setOnCancelListener {
                if (continuation.isActive) {
                    continuation.resume(false)
                }
            }

            val dialog = builder.create()
            // Registered before show, so cancelling the calling coroutine also dismisses the
            // dialog instead of leaving it on screen.
            continuation.invokeOnCancellation { dialog.dismiss() }
            dialog.show()
        }
    }
}

@Suppress("deprecation")
fun Context.showDialog(
    title: String? = null,
    message: String? = null,
    positiveName: String = getString(R.string.confirm),
    positiveCallback: DialogInterface.() -> Unit = ::ignoreDialogClick,
    negativeName: String = getString(R.string.cancel),
    negativeCallback: (DialogInterface.() -> Unit)? = null,
    cancelable: Boolean = false,
): AlertDialog? {
    // Returns null without building when a ComponentActivity context is finishing or destroyed, so
    // callers must null-check the result.
    if (this is ComponentActivity && !this.isActivityAlive()) {
        Logger.e("activity is not running")
        return null
    }
    val builder = AlertDialog.Builder(this)

    if (!title.isNullOrBlank()) {
        builder.setTitle(title)
    }
    if (!message.isNullOrBlank()) {
        // Escaped line breaks become real ones
        builder.setMessage(message.replace("\\n", "\n"))
    }
    // The callback runs with the clicked dialog as its receiver, and AlertDialog dismisses itself
    // after the click.
    builder.setPositiveButton(positiveName) { dialog, _ -> dialog.positiveCallback() }
    // With no negative callback, no negative button is added and negativeName goes unused.
    if (negativeCallback != null) {
        builder.setNegativeButton(negativeName) { dialog, _ -> dialog.negativeCallback() }
    }
    builder.setCancelable(cancelable)

    // Unlike showDialogSuspend, this sets no cancel listener, so when cancelable is true a cancel
    // reaches neither callback.
    return builder.create()
}

/**
 * Acts as the default positive callback, so the button only closes the dialog.
 */
private fun ignoreDialogClick(dialog: DialogInterface) {
    // ignore
}

/**
 * 기본 확인/취소 다이얼로그. 버튼 콜백은 눌린 다이얼로그를 인자로 받는다; onNegative 가 없으면
 * 취소 버튼을 두지 않는다. 생성만 하며 show() 는 호출하는 쪽에서 한다.
 */
fun Context.showDialogDefault(
    title: String? = null,
    message: String? = null,
    positiveText: String = getString(R.string.ok),
    onPositive: (DialogInterface) -> Unit = { it.dismiss() },
    negativeText: String = getString(R.string.cancel),
    onNegative: ((DialogInterface) -> Unit)? = null,
): AlertDialog? = showDialog(
    title = title,
    message = message,
    positiveName = positiveText,
    positiveCallback = { onPositive(this) },
    negativeName = negativeText,
    negativeCallback = onNegative?.let { negative -> { negative(this) } },
)

/** 액티비티가 종료 중이거나 이미 종료되었으면 false */
fun Activity.isActivityAlive(): Boolean = !isFinishing && !isDestroyed

/** OpenData 로 새 웹뷰 화면을 연다. */
fun openActivityWithData(activity: Activity, openData: OpenData) {
    // OpenData travels as a JSON string under the "openData" extra, so the receiving screen must
    // parse it back with Gson.
    val intent = Intent(activity, WebViewActivity::class.java)
    intent.putExtra("openData", Gson().toJson(openData))
    activity.startActivity(intent)
}

/** url(상대 경로는 baseUrl 기준)을 새 웹뷰 화면으로 연다. 멤버십 카드와 알림함은 앱 화면으로 연다. */
fun Activity.openUrl(url: String) {
    // Requires an exact full-string match, whereas the notification check below compares only the
    // parsed URI path, so a host or query string does not prevent that match.
    if (url == ImageUrlConfig.membershipCardPath) {
        startActivity(Intent(this, ReservationListComposeActivity::class.java))
        return
    }
    if (Uri.parse(url).path == ImageUrlConfig.notificationSettingPath) return startActivity(Intent(this, NotificationActivity::class.java))
    // Any other URL is made absolute by toFullUrl and then resolved to OpenData for a new web view
    // screen.
    openActivityWithData(this, LinkUtils.resolveOpenData(url.toFullUrl()))
}

/** 링크를 외부(브라우저/앱)로 연다. */
fun Activity.openLink(url: String) {
    // Logs and swallows any failure, such as no app handling the URI.
    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        .onFailure { Logger.e("openLink : $it") }
}

/** 타입(MIME)을 지정해 외부 앱으로 연다. 예: 영상 재생 */
fun Activity.openIntent(type: IntentType, url: String) {
    // Sets the MIME type together with the URI, so only apps that accept that type can handle the
    // intent.
    val intent = Intent(Intent.ACTION_VIEW).apply { setDataAndType(Uri.parse(url), type.value) }
    runCatching { startActivity(intent) }
        .onFailure { Logger.e("openIntent : $it") }
}

/** cacheDir 에 name.png 로 저장한다. 실패하면 null */
fun Bitmap.saveBitmap(context: Context, name: String): File? = runCatching {
    // Overwrites any existing file with the same name in cacheDir; PNG is lossless, so the quality
    // value of 100 has no effect.
    val file = File(context.cacheDir, "$name.png")
    FileOutputStream(file).use { compress(Bitmap.CompressFormat.PNG, 100, it) }
    // Any exception thrown while writing makes the function return null.
    file
}.getOrNull()

fun Drawable.setGradientColor(color: String, radius: Int? = null) {
    // Does nothing for drawables that are not GradientDrawable.
    if (this is GradientDrawable) {
        setColor(color.toColorInt())
        if (radius != null) {
            // Treats radius as dp and converts it to pixels, while a null radius leaves the
            // current corner radius unchanged.
            cornerRadius = radius.dpIntToPx().toFloat()
        }
    }
}

/**
 * Converts the default margin of 40 dp to pixels on each call, using the current density.
 */
fun View.showSnackBar(text: String, marginBottom: Int = 40.dpIntToPx(), isTextCenter: Boolean = false) {
    Logger.d("showSnackBar")
    // Inflates a detached layout and leaves its display and placement to showToast.
    val binding = SnackBarCustomLayoutBinding.inflate(LayoutInflater.from(context))
    if (isTextCenter) {
        binding.textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
    }
    BaseApplication.getInstance().showToast(text, binding, marginBottom)
}

fun Uri.getHostWithPort(): String? {
    // A port of -1 means the URI has none; a host h with port 8080 gives "h:8080", and without a
    // port just "h". The result is null when the URI has no host.
    return host?.plus((if (port == -1) "" else ":$port"))
}

val Boolean.intValue: Int get() = if (this) 1 else 0

@Throws(IOException::class)
fun Throwable.parseErrorResponse(): OrderResponseModel<*>? {
    return if (this is HttpException) {
        // Reading the error body can throw IOException, as declared, and the result is null when
        // there is no response or body.
        val errorBody = this.response()?.errorBody()?.string() ?: return null
        try {
            // Returns null when the body is not valid JSON for OrderResponseModel.
            Gson().fromJson(errorBody, OrderResponseModel::class.java)
        } catch (e: Throwable) {
            null
        }
    } else {
        null
    }
}

fun Context.unwrapComponentActivity(): ComponentActivity? {
    var context = this
    // Follows baseContext through wrappers until it reaches a ComponentActivity or a non-wrapper
    // context, and returns null if no activity is found.
    while (context is ContextWrapper && context !is ComponentActivity) {
        context = context.baseContext
    }

    return context as? ComponentActivity
}

fun Context.unwrapFragmentActivity(): FragmentActivity? {
    var context = this
    // Follows the same walk but stops only at a FragmentActivity, so a plain ComponentActivity is
    // passed over and the search continues to its base context.
    while (context is ContextWrapper) {
        if (context is FragmentActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}
