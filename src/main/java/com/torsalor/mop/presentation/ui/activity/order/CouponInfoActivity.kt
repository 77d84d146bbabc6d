/*
 * Information screen with no input. onCreate adds the shared order header, titles it and leaves
 * only the close slot visible. closeScreen finishes the activity when that slot is clicked.
 */
package com.torsalor.mop.presentation.ui.activity.order

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.torsalor.mop.R
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.databinding.CouponInfoBinding
import com.torsalor.mop.databinding.HeaderTypeOrderBinding
import com.torsalor.mop.presentation.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CouponInfoActivity : HiltCouponInfoActivityBase<CouponInfoBinding, BaseViewModel>() {
    override val viewModelClass = BaseViewModel::class.java
    override fun getToolbarLayout() = null
    /**
     * Lazy, so binding.headerContainer is read only on first use inside onCreate, after
     * super.onCreate. Nullable, so the header setup is skipped if bind yields null.
     */
    private val headerBinding: HeaderTypeOrderBinding? by lazy {
        DataBindingUtil.bind(AppUtility.inflateView(this, R.layout.header_type_order, binding.headerContainer))
    }

    override fun createBinding() = CouponInfoBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        headerBinding?.apply {
            binding.headerContainer.addView(root)
            text1.text = "스토어교환권 안내"
            text1.isSelected = true
            icon4.setImageResource(R.drawable.ico_close)
            container4.visibility = View.VISIBLE
            container4.setOnClickListener(::closeScreen)
            container2.visibility = View.GONE
            container5.visibility = View.GONE
            container3.visibility = View.GONE
            container6.visibility = View.GONE
        }
    }

    /**
     * The View argument is unused; it lets the method serve as a View.OnClickListener function
     * reference.
     */
    private fun closeScreen(view: View) {
        finish()
    }
}
