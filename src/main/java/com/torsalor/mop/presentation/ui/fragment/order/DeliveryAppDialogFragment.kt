/*
 * Shows a bottom sheet with one order row for each of three delivery apps, and opens the chosen
 * app's link from the branch info held by BrchInfoHolder. A row is shown only if its link URL
 * starts with "http", ignoring case. Tapping a row's order text opens that URL with ACTION_VIEW
 * and closes the sheet. onCreateDialog adds a show listener that makes the sheet container
 * transparent and stops it from being hidden. The binding exists only from onCreateView until
 * onDestroyView, so getBinding may be read only in that window.
 */
package com.torsalor.mop.presentation.ui.fragment.order

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torsalor.mop.R
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.torsalor.mop.databinding.DeliveryBottomSheetListDialogBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 배달 앱 주문 링크를 보여주는 바텀 시트
 */
@AndroidEntryPoint
class DeliveryAppDialogFragment : BaseHiltBottomSheet() {

    /// 뷰 바인딩 객체
    private var binding: DeliveryBottomSheetListDialogBinding? = null

    /// 바인딩 객체를 nullable로 선언한 후 getBinding으로 non-nullable하게 객체 사용
    private val getBinding get() = binding!!

    companion object {

        /**
         * Plain construction with no arguments bundle, because the fragment reads everything from
         * BrchInfoHolder.
         */
        fun create(): DeliveryAppDialogFragment = DeliveryAppDialogFragment()

        /// 바텀 시트가 보여질 때 배경과 동작을 설정한다.
        private fun expandBottomSheet(dialog: Dialog, di: DialogInterface): Unit {
            // Runs from the show listener, once the sheet's container exists. The cast throws if
            // no view has this id.
            val layout = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

            // 바텀 시트 배경을 투명하게 만든다.
            layout.setBackgroundResource(android.R.color.transparent)

            // 바텀 시트가 숨겨지지 않도록 hideable을 false로 설정한다.
            BottomSheetBehavior.from(layout).isHideable = false
        }

        private fun openBaeminApp(fragment: DeliveryAppDialogFragment, view: View) {
            if (BrchInfoHolder.getBrchInfo()?.baeminAppLinkUrl?.startsWith("http", ignoreCase = true) == true) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(BrchInfoHolder.getBrchInfo()?.baeminAppLinkUrl))
                fragment.startActivity(intent)
                fragment.dismiss()
            }
        }

        /**
         * Same check, launch and dismiss as the Baemin handler, using the Coupang Eats link.
         */
        private fun openCoupangEatsApp(fragment: DeliveryAppDialogFragment, view: View) {
            if (BrchInfoHolder.getBrchInfo()?.coupangeatsAppLinkUrl?.startsWith("http", ignoreCase = true) == true) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(BrchInfoHolder.getBrchInfo()?.coupangeatsAppLinkUrl))
                fragment.startActivity(intent)
                fragment.dismiss()
            }
        }

        /**
         * Same check, launch and dismiss as the Baemin handler, using the Yogiyo link.
         */
        private fun openYogiyoApp(fragment: DeliveryAppDialogFragment, view: View) {
            if (BrchInfoHolder.getBrchInfo()?.yogiyoAppLinkUrl?.startsWith("http", ignoreCase = true) == true) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(BrchInfoHolder.getBrchInfo()?.yogiyoAppLinkUrl))
                fragment.startActivity(intent)
                fragment.dismiss()
            }
        }

        /**
         * Close button handler. It dismisses the sheet without launching anything.
         */
        private fun dismissDialog(fragment: DeliveryAppDialogFragment, view: View) {
            fragment.dismiss()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        /// 먼저 super클래스가 생성한 Dialog를 그대로 받아옵니다.
        val dialog = super.onCreateDialog(savedInstanceState)

        /// Dialog의 화면이 보여진 후 실행되는 리스너를 추가
        dialog.setOnShowListener { di -> expandBottomSheet(dialog, di) }

        return dialog
    }

    /**
     * Inflating here must come before any getBinding read, or the `!!` throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        //바인딩 초기화
        binding = DeliveryBottomSheetListDialogBinding.inflate(inflater, container, false)

        return getBinding.root
    }

    //뷰 소멸시 바인딩 객체도 null로 변경한다.
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super. From here until the next onCreateView, getBinding throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Visibility is decided once, when the view is created, using the same test as the click
        // handlers. A visible row therefore launches when tapped.
        if (BrchInfoHolder.getBrchInfo()?.baeminAppLinkUrl?.startsWith("http", ignoreCase = true) == true) {
            getBinding.baeminLayout.visibility = View.VISIBLE
        } else {
            getBinding.baeminLayout.visibility = View.GONE
        }

        if (BrchInfoHolder.getBrchInfo()?.coupangeatsAppLinkUrl?.startsWith("http", ignoreCase = true) == true) {
            getBinding.coupangLayout.visibility = View.VISIBLE
        } else {
            getBinding.coupangLayout.visibility = View.GONE
        }

        if (BrchInfoHolder.getBrchInfo()?.yogiyoAppLinkUrl?.startsWith("http", ignoreCase = true) == true) {
            getBinding.yogiyoLayout.visibility = View.VISIBLE
        } else {
            getBinding.yogiyoLayout.visibility = View.GONE
        }

        // Each listener passes this fragment to the companion helpers, which start the activity
        // and dismiss through it.
        getBinding.baeminOrderTextView.setOnClickListener { openBaeminApp(this, it) }
        getBinding.coupangOrderTextView.setOnClickListener { openCoupangEatsApp(this, it) }
        getBinding.yogiyoOrderTextView.setOnClickListener { openYogiyoApp(this, it) }
        getBinding.closeButton.setOnClickListener { dismissDialog(this, it) }
    }

}
