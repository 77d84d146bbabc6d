/*
 * Shows a gift-item list screen: onCreate builds a header bar with only a close control visible,
 * then places a GiftItemListFragment for the current branch and store. The header is rebuilt on
 * every creation, but the fragment is added only once.
 */
package com.torsalor.mop.presentation.ui.activity.order

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.torsalor.mop.R
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.databinding.GiftItemListBinding
import com.torsalor.mop.databinding.HeaderTypeOrderBinding
import com.torsalor.mop.presentation.ui.fragment.order.GiftItemListFragment
import com.torsalor.mop.presentation.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GiftItemListActivity : HiltGiftItemListActivityBase<GiftItemListBinding, BaseViewModel>() {
    override val viewModelClass = BaseViewModel::class.java
    override fun getToolbarLayout() = null

    /**
     * Lazy, so inflation waits until onCreate first reads it after super.onCreate; a null result
     * skips all header setup.
     */
    private val headerBinding: HeaderTypeOrderBinding? by lazy {
        DataBindingUtil.bind(AppUtility.inflateView(this, R.layout.header_type_order, binding.giftItemLayout))
    }

    override fun createBinding() = GiftItemListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        headerBinding?.apply {
            binding.giftItemLayout.addView(root)
            text1.text = "선물하기"
            text1.isSelected = true
            container1.visibility = View.VISIBLE
            // The function reference works because closeScreen takes the clicked View, matching
            // the click listener's signature.
            container1.setOnClickListener(::closeScreen)
            container2.visibility = View.GONE
            container5.visibility = View.GONE
            container3.visibility = View.GONE
            container6.visibility = View.GONE
        }

        // On recreation the fragment manager restores the existing fragment, so adding again would
        // stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            // Missing branch info passes empty strings instead of null.
            add(R.id.fragmentContainer, GiftItemListFragment.newInstance(BrchInfoHolder.brchInfo?.brchNo ?: "",
                BrchInfoHolder.brchInfo?.storeNo ?: ""))
        }.commit()
    }

    private fun closeScreen(view: View) {
        finish()
    }
}
