/*
 * Screen where the user enters a store coupon code and submits it. onCreate builds the shared
 * order header, makes the text field recolor the submit button, and sends the trimmed text to the
 * view model's addStoreCoupon when the button is clicked. It then collects viewModel.result and
 * posts a snackbar request through EventBus for success or error. closeScreen and submitCoupon are
 * passed as function references to act as click listeners.
 */
package com.torsalor.mop.presentation.ui.activity.order

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torsalor.mop.R
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.extension.toColorInt
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.SnackBarData
import com.torsalor.mop.databinding.CouponAddActivityBinding
import com.torsalor.mop.databinding.HeaderTypeOrderBinding
import com.torsalor.mop.presentation.viewmodel.order.CouponAddViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CouponAddActivity : HiltCouponAddActivityBase<CouponAddActivityBinding, CouponAddViewModel>() {
    override val viewModelClass = CouponAddViewModel::class.java
    override fun getToolbarLayout() = null
    /**
     * Lazy, so binding.headerContainer is read only on first use inside onCreate, after
     * super.onCreate has run. Declared nullable, so the header setup runs only when bind yields a
     * binding.
     */
    private val headerBinding: HeaderTypeOrderBinding? by lazy {
        DataBindingUtil.bind(AppUtility.inflateView(this, R.layout.header_type_order, binding.headerContainer))
    }

    override fun createBinding() = CouponAddActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the close slot (container4) stays visible, with a close icon; containers 2, 3, 5
        // and 6 are hidden.
        headerBinding?.apply {
            binding.headerContainer.addView(root)
            text1.text = "스토어교환권 등록"
            text1.isSelected = true
            icon4.setImageResource(R.drawable.ico_close)
            container4.visibility = View.VISIBLE
            container4.setOnClickListener(::closeScreen)
            container2.visibility = View.GONE
            container5.visibility = View.GONE
            container3.visibility = View.GONE
            container6.visibility = View.GONE
        }

        // Only afterTextChanged reacts; the other two callbacks are required by TextWatcher and do
        // nothing.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                // Empty text gets the first color and any other length gets the second. A null
                // Editable makes s?.length null, which is not 0, so it also gets the second color.
                // The button stays clickable either way.
                binding.addCouponButton.setBackgroundColor(if (s?.length == 0) "CCCCCC".toColorInt() else "660ED8".toColorInt())
            }
        })

        binding.addCouponButton.setOnClickListener(::submitCoupon)

        // Collection runs while the activity is at least CREATED and is cancelled on destroy, so
        // results are still handled while the screen is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.result.collect { state ->
                    when (state) {
                        // Loading produces no visible change.
                        UiState.Loading -> {
                        }
                        is UiState.Success -> {
                            // Success posts a snackbar with the same text as the header title.
                            EventBus.post(FuncType("showSnackBar", SnackBarData("스토어교환권 등록")))
                        }
                        is UiState.Error -> {
                            // Error shows the state's message, or a fixed failure text when the
                            // message is null.
                            EventBus.post(FuncType("showSnackBar", SnackBarData(state.message ?: "스토어교환권 등록 실패")))
                        }
                    }
                }
            }
        }
    }

    private fun closeScreen(view: View) {
        finish()
    }

    private fun submitCoupon(view: View) {
        // Surrounding whitespace is trimmed, so "  AB12 " is sent as "AB12". An empty field is
        // still sent, as an empty string.
        viewModel.addStoreCoupon(binding.editText.text.toString().trim())
    }
}
