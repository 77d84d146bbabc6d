/*
 * Builds the option breakdown of ordered menu items as LinearLayouts made in code. buildItemDetail
 * turns a flat DisplayData list into an ItemDetailData tree shaped by ItemType, with every entry
 * marked selected. bindOptionDetails walks such a tree by type and appends views to the given
 * container through createComboItemView, createVerticalLayout and createOptionRow. Only the first
 * selected detail of each option group is shown. BrchInfoHolder decides whether a combo item's
 * name gets a sold-out marker. bindOptionDetails only adds children and never removes any.
 */
package com.torsalor.mop.presentation.ui.adapter.holder

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.types.ItemType
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.formatPrice
import com.torsalor.mop.common.extension.toColorInt
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.torsalor.mop.data.model.order.ComboData
import com.torsalor.mop.data.model.order.DisplayData
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.data.model.order.OptionData
import com.torsalor.mop.data.model.order.OptionDetailData
import com.torsalor.mop.data.model.order.OptionItemListData

/**
 * Open generic holder that passes T through to BaseViewHolder2 and gives subclasses view-building
 * helpers. It binds nothing by itself.
 */
open class OrderOptionViewHolder<T>(itemView: View) : BaseViewHolder2<T>(itemView) {

    /**
     * Builds one combo choice as a vertical block: a first row with the item name and the extra
     * amount, then one row per option group that has a selected detail. The name text is filled in
     * last because the sold-out flag is known only after all options are checked.
     */
    private fun createComboItemView(context: Context, data: OptionItemListData): LinearLayout {
        val comboItemView = createVerticalLayout(context)
        // Set once any selected option of this choice is sold out.
        var hasSoldOutItem = false

        val firstRowView = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
        }

        val itemNmTextView = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Weight 1 on a wrap-width view gives it all leftover width, which pushes the
                // amount view to the right edge.
                weight = 1f
            }
            setTextColor("666666".toColorInt())
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size is 12dp.
            setTextSize(1, 12f)
        }
        val addAmtTextView = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setTextColor("666666".toColorInt())
            setTextSize(1, 12f)
            // Only a positive extra amount is shown. For example, 500 becomes "+ " followed by
            // formatPrice(500), while zero or a negative amount leaves the text empty.
            val addAmtText = if (data.addAmt > 0) "+ ${formatPrice(data.addAmt)}" else ""
            text = addAmtText
        }
        firstRowView.addView(itemNmTextView)
        firstRowView.addView(addAmtTextView)
        comboItemView.addView(firstRowView)

        // Groups with a null detail list or no selected detail produce no row.
        data.optChoiList?.forEach { optionData ->
            val optTextView = optionData.let { option ->
                option.optChoiDtlList?.firstOrNull { it.isSelected() }?.let {
                    val optName = option.optClNm.orEmpty()
                    // Once the flag is true, isSoldOut is not called for later options, but their
                    // rows are still added.
                    if (!hasSoldOutItem) hasSoldOutItem = BrchInfoHolder.isSoldOut(it.itemExpoCd)
                    createOptionRow(context, optName, it)
                }
            }
            optTextView?.let { comboItemView.addView(optTextView) }
        }

        itemNmTextView.text = SpannableStringBuilder(data.itemNm).also { builder ->
            if (BrchInfoHolder.isSoldOut(data.itemExpoCd) || hasSoldOutItem) {
                val drawable = ContextCompat.getDrawable(context, R.drawable.soldout)
                if (drawable != null) {
                    // Three spaces are appended and the span covers only the last one, so two
                    // spaces stay as a gap before the icon. For example, "Burger" (length 6) grows
                    // to 9 and the span runs from 8 to 9.
                    builder.append("   ")
                    // ImageSpan draws the drawable within its bounds, so without setBounds the
                    // icon would have no size.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    builder.setSpan(ImageSpan(drawable), builder.length - 1, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    // Appends plain text when the sold-out drawable cannot be loaded.
                    builder.append(" (일시품절)") // fallback
                }
            }
        }

        return comboItemView
    }

    /**
     * Full-width, wrap-height vertical container with a 12dp top padding; both the combo blocks
     * and the option lists use it.
     */
    private fun createVerticalLayout(context: Context): LinearLayout {
        return LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL

            // Converts using the system display density, not the context's, and toInt truncates.
            // For example, 12dp at density 2.0 gives 24px.
            val topPadding = (12 * Resources.getSystem().displayMetrics.density).toInt()
            setPadding(0, topPadding, 0, 0)
        }
    }

    /**
     * One horizontal row with the option text on the left (weight 1) and its amount on the right.
     */
    private fun createOptionRow(
        context: Context,
        optionName: String,
        data: OptionDetailData
    ): LinearLayout {
        return LinearLayout(context).apply {
            // 4dp gap above each row, for example 12px at density 3.0.
            val topMargin = (4 * Resources.getSystem().displayMetrics.density).toInt()
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, topMargin, 0, 0)
            }
            orientation = LinearLayout.HORIZONTAL
            val optNmTextView = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    weight = 1f
                }
                setTextColor("999999".toColorInt())
                setTextSize(1, 12f)
                // For example, optionName "Size" and optDtlNm "Large" give "- Size: Large".
                val optText = "- $optionName: ${data.optDtlNm}"
                text = optText
            }
            val optAmtTextView = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                setTextColor("999999".toColorInt())
                setTextSize(1, 12f)
                // The shown amount is the sum of both add amounts. For example, 300 + (-100) = 200
                // is shown as "+ " plus formatPrice(200). Unlike the combo header, zero or a
                // negative sum is still shown through formatPrice, without the plus sign.
                val optAmt = data.sellAddAmt + data.dcAddAmt
                val optAmtText = if (optAmt > 0) "+ ${formatPrice(optAmt)}" else formatPrice(optAmt)
                text = optAmtText
            }
            addView(optNmTextView)
            addView(optAmtTextView)
        }
    }


    /**
     * Rebuilds an ItemDetailData from flat display rows so that bindOptionDetails can render it.
     * Every choice and option is marked selected, so the firstOrNull { isSelected() } lookups
     * there pick them up. Item types other than the three handled return null.
     */
    protected fun buildItemDetail(type: ItemType, displayDataList: ArrayList<DisplayData>): ItemDetailData? {
        return when (type) {
            ItemType.COMBO_ITEM -> {
                ItemDetailData().apply {
                    itemDivCd = type.value
                    // The list is stored in cmboChoiList before it is filled, so later adds change
                    // the stored list directly.
                    val list = ArrayList<ComboData>().also {
                        cmboChoiList = it
                    }
                    displayDataList.forEach {
                        // A "choi" row starts a new combo group holding one selected choice with
                        // an empty option list, ready for the "opt" rows that follow.
                        if (it.dispType == "choi") {
                            list.add(ComboData().apply {
                                cmboChoiDtlList = arrayListOf(OptionItemListData().apply {
                                    itemNm = it.itemNm
                                    addAmt = it.addAmt
                                    optChoiList = ArrayList()
                                    isSelected(true)
                                })
                            })
                        } else if (it.dispType == "opt") {
                            val optionData = OptionData().apply {
                                optClNm = it.optClNm
                                optChoiDtlList = arrayListOf(OptionDetailData().apply {
                                    optDtlNm = it.optDtlNm
                                    sellAddAmt = it.addAmt
                                    isSelected(true)
                                })
                            }
                            // An "opt" row attaches to the most recent choice. For example, [choi
                            // A, opt x, choi B, opt y] gives A{x} and B{y}. An "opt" row before
                            // any "choi" row is dropped, because lastOrNull returns null.
                            list.lastOrNull()?.cmboChoiDtlList?.lastOrNull()?.optChoiList?.add(optionData)
                        }
                    }
                }
            }

            // Each "opt" row becomes its own option group; "choi" rows are ignored.
            ItemType.SINGLE_ITEM -> {
                ItemDetailData().apply {
                    itemDivCd = type.value
                    val list = ArrayList<OptionData>().also {
                        optChoiList = it
                    }
                    displayDataList.forEach {
                        if (it.dispType == "opt") {
                            list.add(OptionData().apply {
                                optClNm = it.optClNm
                                optChoiDtlList = arrayListOf(OptionDetailData().apply {
                                    optDtlNm = it.optDtlNm
                                    sellAddAmt = it.addAmt
                                    isSelected(true)
                                })
                            })
                        }
                    }
                }
            }

            // All options go into a single representative item whose path is blank. rpstChoiList
            // is left unset, so in bindOptionDetails the joined key comes out blank and the find
            // there matches this entry.
            ItemType.MAIN_ITEM -> {
                ItemDetailData().apply {
                    itemDivCd = type.value
                    val list = ArrayList<OptionData>().also {
                        rpstItemList = arrayListOf(OptionItemListData().apply {
                            rpstItemPath = ""
                            optChoiList = it
                        })
                    }
                    displayDataList.forEach {
                        if (it.dispType == "opt") {
                            list.add(OptionData().apply {
                                optClNm = it.optClNm
                                optChoiDtlList = arrayListOf(OptionDetailData().apply {
                                    optDtlNm = it.optDtlNm
                                    sellAddAmt = it.addAmt
                                    isSelected(true)
                                })
                            })
                        }
                    }
                }
            }

            else -> null
        }
    }

    /**
     * Appends the rendered options of one item to optionDetailLayout, choosing the layout by
     * getOrderItemType(); other types add nothing.
     */
    protected fun bindOptionDetails(
        context: Context,
        optionDetailLayout: LinearLayoutCompat,
        data: ItemDetailData
    ) {
        when (data.getOrderItemType()) {
            ItemType.COMBO_ITEM -> {
                // Each combo group adds its first selected choice straight to the container, and
                // each block carries its own 12dp top padding.
                data.cmboChoiList?.forEach { combo ->
                    combo.cmboChoiDtlList?.firstOrNull { it.isSelected() }?.let {
                        optionDetailLayout.addView(createComboItemView(context, it))
                    }
                }
            }

            ItemType.SINGLE_ITEM -> {
                // A non-null option list always adds one container, even when no group has a
                // selection and the container is empty. A null list adds nothing.
                data.optChoiList?.let { optChoiList ->
                    createVerticalLayout(context).also { optionView ->
                        optChoiList.forEach { optionData ->
                            optionData.optChoiDtlList?.firstOrNull { it.isSelected() }?.let {
                                val optName = optionData.optClNm.orEmpty()
                                optionView.addView(createOptionRow(context, optName, it))
                            }
                        }
                        optionDetailLayout.addView(optionView)
                    }
                }
            }

            ItemType.MAIN_ITEM -> {
                // Path of the representative item: the selected option codes joined together
                val key = data.rpstChoiList?.mapNotNull {
                    // Groups without a selection are skipped by mapNotNull. For example, selected
                    // codes "A1" and "B2" give the key "A1B2", so group order decides the key.
                    it.rpstChoiDtlList?.firstOrNull { it.isSelected() }?.optDtlCd
                }?.joinToString("") ?: ""
                // Rows for the representative choices come first, followed by the options of the
                // representative item whose path equals the key. If no path matches, only the
                // representative rows appear.
                createVerticalLayout(context).also { optionView ->
                    data.rpstChoiList?.forEach { choiList ->
                        choiList.rpstChoiDtlList?.firstOrNull { it.isSelected() }?.let {
                            val optName = choiList.optClNm.orEmpty()
                            optionView.addView(createOptionRow(context, optName, it))
                        }
                    }
                    // find takes the first item with a matching path.
                    data.rpstItemList?.find { it.rpstItemPath == key }?.optChoiList?.forEach { optionData ->
                        optionData.optChoiDtlList?.firstOrNull { it.isSelected() }?.let {
                            val optName = optionData.optClNm.orEmpty()
                            optionView.addView(createOptionRow(context, optName, it))
                        }
                    }
                    optionDetailLayout.addView(optionView)
                }
            }

            else -> Unit
        }
    }
}
