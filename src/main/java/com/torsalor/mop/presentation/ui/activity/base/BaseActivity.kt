package com.torsalor.mop.presentation.ui.activity.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.torsalor.mop.presentation.viewmodel.BaseViewModel

/**
 * Screen with a view binding [B] as its content and a view model of [viewModelClass].
 */
abstract class BaseActivity<B : ViewBinding, VM : BaseViewModel> : PermissionActivity() {

    lateinit var binding: B

    abstract val viewModelClass: Class<VM>

    /**
     * Created on first access through ViewModelProvider, so the same instance survives
     * configuration changes; viewModelClass must be ready by then.
     */
    val viewModel: VM by lazy { ViewModelProvider(this)[viewModelClass] }

    abstract fun createBinding(): B

    /** A custom toolbar view for the screen; null keeps the layout's own header. */
    abstract fun getToolbarLayout(): View?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit: reading it before this line throws.
        binding = createBinding()
        setContentView(binding.root)
    }
}
