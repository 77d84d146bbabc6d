/*
 * The subclass's initBinding makes the binding once, and onFinishInflate or onAttachedToWindow
 * forces it, whichever runs first. Binder calls go to a private Binders, and bindingLifecycle
 * decides whether detaching unbinds them. getThemedDrawable and getThemedColor resolve resources
 * through a context copied by ContextUtils.
 */
package io.channel.plugin.android.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.BinderOwner
import com.dordavel.channel.plugin.android.bind.Binders
import io.channel.plugin.android.enumerate.BindingLifecycle
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.dordavel.channel.plugin.android.util.ContextUtils
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.util.setAlpha

/**
 * A view built from one view binding; the binding is made on first use (at the latest when the
 * view is attached) and the view's binders end with the view.
 */
abstract class BaseView<B : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), BinderOwner {

    private val binders = Binders()

    protected abstract fun initBinding(): B

    /**
     * Kotlin's lazy runs initBinding at most once and returns the same object on each later read.
     */
    val binding: B by lazy { initBinding() }

    open val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    override fun addBinder(binder: Binder, action: BindAction?) {
        binders.addBinder(binder, action)
    }

    fun isRunning(action: BindAction): Boolean = binders.isRunning(action)

    fun unbind(action: BindAction) {
        binders.unbind(action)
    }

    fun unbindAll() {
        binders.unbindAll()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Reading the property forces the lazy binding, here after the XML children exist.
        binding
    }

    override fun onAttachedToWindow() {
        // Forced before super so that views made in code, which never get onFinishInflate, still
        // have their binding.
        binding
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // MANUAL views keep their binders across detach and reattach until unbindAll is called.
        if (bindingLifecycle == BindingLifecycle.VIEW) {
            unbindAll()
        }
    }

    /**
     * Resources read through the SDK's appearance (light or dark).
     */
    fun getThemedDrawable(@DrawableRes resId: Int): Drawable? =
        ContextCompat.getDrawable(ContextUtils.copyThemedContextFrom(context), resId)

    /**
     * Argb returns its stored int. Semantic reads its color resource through the themed context.
     * An alphaRatio of exactly 1.0 keeps the color as read, and any other ratio, such as 0.5, goes
     * through setAlpha.
     */
    @ColorInt
    fun getThemedColor(colorSpec: ColorSpec): Int = when (colorSpec) {
        is ColorSpec.Argb -> colorSpec.colorInt
        is ColorSpec.Semantic -> ContextCompat.getColor(ContextUtils.copyThemedContextFrom(context), colorSpec.colorResId).let { color ->
            if (colorSpec.alphaRatio != 1.0) color.setAlpha(colorSpec.alphaRatio) else color
        }
    }
}
