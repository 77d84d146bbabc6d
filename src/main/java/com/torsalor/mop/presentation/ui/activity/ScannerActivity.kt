/*
 * Hosts a barcode scanning screen around scannerView. onCreate builds a CaptureManager, configures
 * it from the launching intent and any saved state, and starts decoding. The pause, resume, save
 * and destroy callbacks are forwarded to it so scanning follows the activity lifecycle. The close
 * button just finishes the activity.
 */
package com.torsalor.mop.presentation.ui.activity

import android.os.Bundle
import android.view.View

import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.torsalor.mop.databinding.ActivityScannerBinding
import com.torsalor.mop.presentation.viewmodel.BaseViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScannerActivity : HiltScannerActivityBase<ActivityScannerBinding, BaseViewModel>(),
    DecoratedBarcodeView.TorchListener {
    override val viewModelClass: Class<BaseViewModel> = BaseViewModel::class.java

    private var captureManager: CaptureManager? = null

    override fun getToolbarLayout(): Nothing? = null
    override fun createBinding(): ActivityScannerBinding = ActivityScannerBinding.inflate(layoutInflater)

    /**
     * Torch state changes are accepted but not acted on.
     */
    override fun onTorchOn() {}

    override fun onTorchOff() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel

        captureManager = CaptureManager(this, binding.scannerView)
        // The saved Bundle here is the one onSaveInstanceState filled, which lets the manager
        // restore itself after recreation.
        captureManager?.initializeFromIntent(intent, savedInstanceState)
        captureManager?.decode()

        binding.btnClose.setOnClickListener {
            onCloseClick(this, it)
        }
    }

    private fun onCloseClick(activity: ScannerActivity, it: View) {
        activity.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
        // Cleared so that any later lifecycle callback does nothing.
        captureManager = null
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.onSaveInstanceState(outState)
    }
}
