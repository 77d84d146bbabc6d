/*
 * Shows one CaptureFragment for the ticket named by the tranNo extra, and closes at once when that
 * extra is missing.
 */
package com.torsalor.mop.presentation.ui.activity

import android.os.Bundle
import com.torsalor.mop.R
import com.torsalor.mop.databinding.TicketBookActivityBinding
import com.torsalor.mop.presentation.ui.fragment.CaptureFragment
import com.torsalor.mop.presentation.viewmodel.TicketBookViewModel
import dagger.hilt.android.AndroidEntryPoint

// 티켓북 액티비티.
@AndroidEntryPoint
class TicketBookActivity : HiltTicketBookActivityBase<TicketBookActivityBinding, TicketBookViewModel>() {

    override val viewModelClass: Class<TicketBookViewModel> = TicketBookViewModel::class.java

    /**
     * This screen supplies no toolbar layout.
     */
    override fun getToolbarLayout(): Nothing?
        = null

    override fun createBinding(): TicketBookActivityBinding = TicketBookActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // setContentView makes captureContainer from the binding available as the fragment's host
        // view.
        setContentView(binding.root)

        // 전달된 tranNo값을 확인
        val tranNo = intent.getStringExtra("tranNo")
        if (tranNo == null) {
            // tranNo가 없으면, 표시할 티켓이 없으므로 종료합니다.
            finish()
            return
        }

        // CaptureFragment 표시
        val transaction = supportFragmentManager.beginTransaction()

        // 기존 CaptureFragment가 있으면 제거
        val existingFragment = supportFragmentManager.findFragmentByTag("CaptureFragment") as? CaptureFragment
        // Removing any instance under the same tag, such as one restored by super.onCreate after
        // recreation, keeps exactly one CaptureFragment in the container.
        existingFragment?.let { transaction.remove(it) }

        // 새 Fragment 추가
        val newFragment = CaptureFragment.newInstance(tranNo, false)
        // The tag lets the next onCreate find this instance, and commit is asynchronous, so the
        // fragment attaches after onCreate returns.
        transaction.add(R.id.captureContainer, newFragment, "CaptureFragment")

        transaction.commit()

    }

}
