package com.torsalor.mop.presentation.ui.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.torsalor.mop.presentation.ui.compose.order.BasketScreen
import com.torsalor.mop.presentation.ui.theme.AppTheme
import com.torsalor.mop.presentation.viewmodel.order.NewBasketViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The basket of one branch's store (extras brchNo, brchNm, storeNo), shown by BasketScreen.
 */
@AndroidEntryPoint
class NewBasketActivity : HiltNewBasketActivityBase() {

    /**
     * Built by Hilt's view-model factory on first access, which comes only after the extras have
     * been checked.
     */
    private val viewModel: NewBasketViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val brchNo = intent.getStringExtra("brchNo")
        val brchNm = intent.getStringExtra("brchNm")
        // getStringExtra returns null for a missing extra or one of another type.
        val storeNo = intent.getStringExtra("storeNo")
        // The callers start the basket only with all three; without them there is nothing to show.
        if (brchNo == null || brchNm == null || storeNo == null) {
            finish()
            return
        }
        // brchNm is used only as the screen title, so the view model does not receive it.
        viewModel.initData(brchNo, storeNo)
        setContent {
            AppTheme {
                BasketScreen(locationName = brchNm, viewModel = viewModel, onBackClick = { finish() })
            }
        }
    }
}
