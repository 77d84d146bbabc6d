/*
 * Shows the option choices for one item detail as a single flat list of rows, in one of three
 * layouts chosen by the order item type: representative steps followed by the options of the
 * chosen path, collapsible combo sections with radio choices and nested options, or a plain list
 * of option groups. Click handlers in the three inner holders change the isSelected flags on the
 * shared model objects. They then edit the adapter's items list, notify the RecyclerView, and
 * report a newly computed price through listener.onProgress. Two maps hold the current choices:
 * selectedOptionMap, keyed by option class code, and selectedComboItems, keyed by combo section.
 * Every price call passes false only when popupType is COUPON_LIST.
 */
package com.torsalor.mop.presentation.ui.adapter.order

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.types.ItemType
import app.types.OptionSourceType
import com.torsalor.mop.BaseApplication
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.toColorInt
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.torsalor.mop.data.model.order.BaseOptionData
import com.torsalor.mop.data.model.order.ComboData
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.data.model.order.OptionData
import com.torsalor.mop.data.model.order.OptionDetailData
import com.torsalor.mop.data.model.order.OptionItemListData
import com.torsalor.mop.databinding.OrderOptionItemTitleHolderBinding
import com.torsalor.mop.databinding.OrderOptionRadioBinding
import com.torsalor.mop.databinding.OrderOptionTextButtonHolderBinding
import com.torsalor.mop.presentation.ui.adapter.holder.BaseViewHolder2
import app.bridge.OptionSelectListener
import java.text.DecimalFormat

/**
 * The holders change the itemDetailData model objects in place. The price it computes is sent to
 * listener once while the adapter is being built and again after each selection change.
 */
class PersonalOptionRecyclerViewAdapter(
    private val itemDetailData: ItemDetailData,
    private var popupType: OptionSourceType,
    private val listener: OptionSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Groups thousands for price labels, so 12000 becomes "12,000" and is shown with a 원 suffix.
     */
    private val decimalFormat = DecimalFormat("###,###")

    /**
     * Row order carries meaning: each ComboData row is followed by its choices, and a selected
     * choice is followed by its option rows. The holders find a row's owning section by scanning
     * back to the nearest earlier ComboData. This is a var because a main-item path change
     * replaces it with a leading sublist.
     */
    private var items: MutableList<BaseOptionData> = mutableListOf()
    /**
     * Maps an option class code to its chosen detail. During a main-item path change it is read to
     * keep the same choice when the new path has a matching detail.
     */
    private val selectedOptionMap = mutableMapOf<String, OptionDetailData>()
    /**
     * Maps each combo section to its currently chosen choice. The radio click removes the old
     * entry first and deselects that entry's choice.
     */
    private val selectedComboItems: MutableMap<ComboData, OptionItemListData> = mutableMapOf()

    /**
     * Resolved once from the application context when the adapter is built. Selected buttons use
     * it for both stroke and text.
     */
    val mainColor: Int = ContextCompat.getColor(BaseApplication.getInstance(), R.color.main_purple)

    val grayColor: Int = ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_999999)

    /**
     * Default stroke color that every text button gets before selection styling is applied.
     */
    val borderColor = "E7E7E7".toColorInt()


    init {
        // Runs during construction, so items is filled before the RecyclerView first asks for the
        // count. The first onProgress call therefore happens before the adapter is attached.
        setupItems()
    }

    /**
     * Fills items and the selection maps from the model for the current item type. Any other type
     * leaves items empty, so the list shows no rows.
     */
    private fun setupItems() {
        when (itemDetailData.getOrderItemType()) {
            ItemType.MAIN_ITEM -> {
                // Joins the codes of the selected detail in each representative group, in list
                // order. For example, codes "L" then "HOT" give "LHOT", which is then matched
                // against rpstItemPath. A group with nothing selected adds nothing, so the joined
                // path is shorter.
                val selectedPath = StringBuilder()
                itemDetailData.rpstChoiList?.forEach { item ->
                    items.add(item)
                    val selectOption: OptionDetailData? =
                        item.rpstChoiDtlList?.find { it.isSelected }
                    if (selectOption != null) {
                        // Skips only the remaining work for this group. The group row itself was
                        // already added above.
                        val optDtlCd = selectOption.optDtlCd ?: return@forEach
                        item.optClCd?.let { selectedOptionMap[it] = selectOption }
                        selectedPath.append(optDtlCd)
                    }
                }
                val path = selectedPath.toString()
                // puts the selected item's option
                val optionItems: List<OptionData>? =
                    itemDetailData.rpstItemList?.find {
                        // Needs an exact string match. With no match there are no option rows and
                        // no option selections in the map.
                        it.rpstItemPath == path
                    }?.optChoiList
                items.addAll(optionItems ?: emptyList())

                optionItems?.forEach { optionData ->
                    val optClCd = optionData.optClCd ?: return@forEach
                    val optDtlCd =
                        optionData.optChoiDtlList?.find { it.isSelected }?.optDtlCd
                            ?: return@forEach
                    // Empty class codes and blank detail codes are left out of the map. For every
                    // other group, its selected detail is recorded.
                    if (optClCd.isEmpty() || optDtlCd.isBlank()) return@forEach
                    selectedOptionMap[optClCd] = optionData.optChoiDtlList!!.find { it.isSelected }!!
                }

                // Sends the starting price; the flag is false only for the coupon list popup.
                listener.onProgress(itemDetailData.getMainItemPrice(!(popupType == OptionSourceType.COUPON_LIST)))
            }

            ItemType.COMBO_ITEM -> {
                itemDetailData.cmboChoiList?.forEach {
                    // Every section starts collapsed, so only title rows go in. The title click
                    // inserts the choices later.
                    it.isExpansion = false
                    items.add(it)
                }
                listener.onProgress(itemDetailData.getComboItemPrice(!(popupType == OptionSourceType.COUPON_LIST)))
            }

            ItemType.SINGLE_ITEM -> {
                // Single items show only flat option groups, and nothing is put in
                // selectedOptionMap.
                items.addAll(itemDetailData.optChoiList ?: emptyList())
                listener.onProgress(itemDetailData.getSingleItemPrice(!(popupType == OptionSourceType.COUPON_LIST)))
            }

            else -> {}
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The checks run in order, so the specific subclasses are matched before the
        // BaseOptionData fallback. Fallback rows get OPTION_BUTTON, which onCreateViewHolder
        // serves with the text-button layout and onBindViewHolder does not bind.
        return when (items[position]) {
            is OptionData -> {
                OptionViewType.TEXT_BUTTON_OPTION.ordinal
            }

            is ComboData -> {
                OptionViewType.COMBO_ITEM_TITLE.ordinal
            }

            is OptionItemListData -> OptionViewType.COMBO_RADIO.ordinal
            is BaseOptionData -> OptionViewType.OPTION_BUTTON.ordinal
            else -> OptionViewType.OPTION_BUTTON.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch binds only when both the row and the holder have the expected type;
        // otherwise it returns without touching the view.
        when (holder.itemViewType) {
            OptionViewType.COMBO_ITEM_TITLE.ordinal -> {
                val d = items[position] as? ComboData ?: return
                (holder as? OrderOptionItemTitleHolder)?.bindItemAt(d, position)
            }

            OptionViewType.COMBO_RADIO.ordinal -> {
                val data = items[position] as? OptionItemListData ?: return
                (holder as? OrderOptionRadioHolder)?.bindItemAt(data, position)
            }

            OptionViewType.TEXT_BUTTON_OPTION.ordinal -> {
                val data = items[position] as? OptionData ?: return
                (holder as? OrderOptionTextButtonHolder)?.bindItemAt(data, position)
            }
        }
    }

    /**
     * Maps view type ordinals to layouts, and any type without a branch gets the text-button
     * holder. The holders are inner classes, so they read adapter state directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == OptionViewType.COMBO_ITEM_TITLE.ordinal) {
            val binding = DataBindingUtil.inflate<OrderOptionItemTitleHolderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.order_option_item_title_holder,
                parent,
                false
            )
            return OrderOptionItemTitleHolder(binding)
        }

        if (viewType == OptionViewType.COMBO_RADIO.ordinal) {
            val binding = DataBindingUtil.inflate<OrderOptionRadioBinding>(
                LayoutInflater.from(parent.context),
                R.layout.order_option_radio_holder,
                parent,
                false
            )
            return OrderOptionRadioHolder(binding)
        }

        if (viewType == OptionViewType.TEXT_BUTTON_OPTION.ordinal) {
            val binding = DataBindingUtil.inflate<OrderOptionTextButtonHolderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.order_option_text_button_holder,
                parent,
                false
            )
            return OrderOptionTextButtonHolder(binding)
        }

        // default for unknown view types
        val binding = DataBindingUtil.inflate<OrderOptionTextButtonHolderBinding>(
            LayoutInflater.from(parent.context),
            R.layout.order_option_text_button_holder,
            parent,
            false
        )
        return OrderOptionTextButtonHolder(binding)
    }

    /**
     * The ordinals serve as RecyclerView view type ids, so getItemViewType and onCreateViewHolder
     * must use the same enum.
     */
    enum class OptionViewType {
        TEXT_BUTTON_OPTION,

        COMBO_ITEM_TITLE,

        COMBO_RADIO,

        OPTION_BUTTON,
    }

    /**
     * Draws one option group as up to eight buttons. Button N stands for entry N of
     * optChoiDtlList, or of rpstChoiDtlList when the former is null.
     */
    inner class OrderOptionTextButtonHolder(private val binding: OrderOptionTextButtonHolderBinding) :
        BaseViewHolder2<OptionData>(binding.root) {
        /**
         * Set by bindItemAt. A click that arrives before the first bind is ignored.
         */
        private var optionData: OptionData? = null

        /**
         * All eight buttons share this listener, and handleClick finds which button was pressed
         * from its position in textViews.
         */
        private val onClickListener = View.OnClickListener { view ->
            handleClick(this, this@PersonalOptionRecyclerViewAdapter, view)
        }

        /**
         * There is a fixed set of eight, so a choice past the eighth never gets a button.
         */
        private val textViews: ArrayList<TextView> = arrayListOf(
            binding.button1,
            binding.button2,
            binding.button3,
            binding.button4,
            binding.button5,
            binding.button6,
            binding.button7,
            binding.button8
        )

        init {
            textViews.forEach {
                it.setOnClickListener(onClickListener)
            }
        }

        private fun handleClick(
            holder: OrderOptionTextButtonHolder,
            adapter: PersonalOptionRecyclerViewAdapter,
            view: View?,
        ) {
            // An unknown view gives -1 and is ignored. An index past the end of a detail list
            // deselects every entry in the main-item branch, while the combo and single branches
            // return without changing anything.
            val index = textViews.indexOf(view)
            if (index < 0) return
            val option = holder.optionData ?: return
            val optClCd = option.optClCd ?: return

            when (adapter.itemDetailData.getOrderItemType()) {
                // Both lists are updated because a group carries either representative details,
                // which choose the path, or normal option details. firstOrNull records the clicked
                // entry only when it has a code.
                ItemType.MAIN_ITEM -> {
                    // rpstChoiDtlList 를 기준으로 isSelected 설정 및 선택된 옵션 맵 갱신
                    option.rpstChoiDtlList?.mapIndexed { idx, opt ->
                        opt.apply { isSelected((idx == index)) }
                    }?.firstOrNull { it.isSelected && !it.optDtlCd.isNullOrEmpty() }?.let {
                        adapter.selectedOptionMap[optClCd] = it
                    }

                    // optChoiDtlList 를 기준으로 isSelected 설정 및 선택된 옵션 맵 갱신
                    option.optChoiDtlList?.mapIndexed { idx, opt ->
                        opt.apply { isSelected((idx == index)) }
                    }?.firstOrNull { it.isSelected && !it.optDtlCd.isNullOrEmpty() }?.let {
                        adapter.selectedOptionMap[optClCd] = it
                    }

                    // A null optChoiDtlList means a representative step was clicked. In that case
                    // the option rows below the steps are rebuilt for the new path.
                    if (option.optChoiDtlList == null) {
                        val selectMainUnitItemCode = adapter.itemDetailData.getSelectMainUnitItemCode()

                        // Cuts the list after the last representative row, which drops the old
                        // path's option rows. For example, [R1, R2, O1, O2] with R2 last gives
                        // index 1, leaving [R1, R2].
                        adapter.itemDetailData.rpstChoiList?.lastOrNull()?.let {
                            val index = adapter.items.indexOf(it)

                            if (index >= 0) {
                                adapter.items = adapter.items.subList(0, index + 1)
                            }
                        }

                        // Finds the item whose rpstItemPath equals the code built from the current
                        // step selections.
                        val optionData: OptionItemListData? =
                            adapter.itemDetailData.rpstItemList?.find {
                                it.rpstItemPath == selectMainUnitItemCode
                            }

                        // For each option group of the new path, a previous choice in the same
                        // class is carried over when a detail matches by code or by name. Every
                        // group is appended whether or not it had a previous choice.
                        optionData?.optChoiList?.forEach {
                            val selectedOptionDetailData =
                                adapter.selectedOptionMap[it.optClCd ?: return@forEach]
                            if (selectedOptionDetailData != null) {
                                val newSelectedOptionDetailData =
                                    it.optChoiDtlList?.find { dt ->
                                        dt.optDtlCd == selectedOptionDetailData.optDtlCd ||
                                                dt.optDtlNm == selectedOptionDetailData.optDtlNm
                                    }

                                // With no matching detail, flag selects only the first detail that
                                // is not sold out and deselects the rest. If all are sold out,
                                // none is selected and the map entry for that class stays as it
                                // was.
                                if (newSelectedOptionDetailData == null) {
                                    var flag = true
                                    it.optChoiDtlList?.let { optionDetailDataList ->
                                        optionDetailDataList.forEachIndexed { _, optionDetailData ->
                                            if (flag && !BrchInfoHolder.isSoldOut(optionDetailData.itemExpoCd)) {
                                                optionDetailData.isSelected(true)
                                                adapter.selectedOptionMap[it.optClCd
                                                    ?: return@let] = optionDetailData
                                                flag = false
                                            } else {
                                                optionDetailData.isSelected(false)
                                            }
                                        }
                                    }
                                } else {
                                    adapter.selectedOptionMap[it.optClCd ?: return@forEach] =
                                        newSelectedOptionDetailData

                                    // Only the matched detail keeps isSelected, so each group has
                                    // exactly one selected entry.
                                    it.optChoiDtlList?.forEach { opt ->
                                        opt.isSelected((opt == newSelectedOptionDetailData))
                                    }
                                }
                            }

                            adapter.items.add(it)
                        }

                        // The row count and contents both change, so the whole list is refreshed.
                        adapter.notifyDataSetChanged()
                    } else {
                        // A normal option click changes only this group, so redrawing this holder
                        // updates its buttons and the price in its title.
                        holder.bindOptions()
                    }
                    // The main-item price is recomputed after either branch, using the same coupon
                    // flag as setup.
                    adapter.listener.onProgress(
                        adapter.itemDetailData.getMainItemPrice(
                            !(adapter.popupType == OptionSourceType.COUPON_LIST)
                        )
                    )
                }

                ItemType.COMBO_ITEM -> {
                    // selection maybe null
                    val newSelectedOpt = option.optChoiDtlList?.getOrNull(index) ?: return
                    option.optChoiDtlList?.forEach { opt ->
                        opt.isSelected((opt == newSelectedOpt))
                    }
                    // notify the RecyclerView holding this binding's root
                    (binding.root.parent as? RecyclerView)?.let { rv ->
                        val innerPos = rv.getChildAdapterPosition(binding.root)
                        if (innerPos >= 0) adapter.notifyItemChanged(innerPos)
                    }

                    // refresh combo title if possible
                    var comboIndex = -1
                    for ((idx, item) in adapter.items.withIndex()) {
                        if (item is ComboData) {
                            comboIndex = idx
                        } else if (item == option) {
                            // found; break
                            break
                        }
                    }
                    // Only a title that is currently laid out can be found this way and redrawn,
                    // so its summary shows the new choice. An off-screen title picks up the change
                    // when it is next bound.
                    if (comboIndex >= 0) {
                        (binding.root.parent as? RecyclerView)?.findViewHolderForAdapterPosition(
                            comboIndex
                        )?.let { vh ->
                            if (vh is OrderOptionItemTitleHolder) {
                                vh.bindTitle()
                            }
                        }
                    }
                    adapter.listener.onProgress(
                        adapter.itemDetailData.getComboItemPrice(
                            !(adapter.popupType == OptionSourceType.COUPON_LIST)
                        )
                    )
                }

                ItemType.SINGLE_ITEM -> {
                    // Works like the combo branch but has no section title to refresh.
                    val newSelectedOpt = option.optChoiDtlList?.getOrNull(index) ?: return
                    option.optChoiDtlList?.forEach { opt ->
                        opt.isSelected((opt == newSelectedOpt))
                    }

                    (binding.root.parent as? RecyclerView)?.let { rv ->
                        val pos = rv.getChildAdapterPosition(binding.root)
                        if (pos >= 0) adapter.notifyItemChanged(pos)
                    }

                    adapter.listener.onProgress(
                        adapter.itemDetailData.getSingleItemPrice(
                            !(adapter.popupType == OptionSourceType.COUPON_LIST)
                        )
                    )
                }

                else -> {}
            }
        }

        /**
         * Sets the group title and styles each button from its detail's selected and sold-out
         * state. The title is reset at the start so that a price suffix shows only while a priced
         * choice is selected.
         */
        private fun bindOptions() {
            val option = optionData ?: return
            binding.titleTextView.visibility = View.VISIBLE
            binding.titleTextView.text = option.optClNm

            // number of options decides how empty buttons are hidden
            val list = option.optChoiDtlList ?: option.rpstChoiDtlList
            // Both the count and the per-button lookup prefer optChoiDtlList over rpstChoiDtlList.
            val optionSize = list?.size ?: 0
            val isFewOptions = optionSize < 5

            textViews.forEachIndexed { index, tv ->
                val choice = option.optChoiDtlList?.getOrNull(index) ?: option.rpstChoiDtlList?.getOrNull(index)
                if (choice == null) {
                    // option size 가 5 이상이면 5번째 이후 빈 버튼은 invisible
                    tv.visibility = if (isFewOptions || index < 4) View.GONE else View.INVISIBLE
                    return@forEachIndexed
                }
                tv.visibility = View.VISIBLE
                // Names of five or more characters are cut to their first five, so "Americano"
                // shows as "Ameri".
                tv.text = choice.optDtlNm?.let { if (it.length > 4) it.substring(0, 5) else it }

                // shared availability flags
                val isSelected = choice.isSelected
                // A multi-step group is a representative group of a main item. It counts as
                // single-step when the item has fewer than two representative groups.
                val isMainMultiStep =
                    itemDetailData.getOrderItemType() == ItemType.MAIN_ITEM &&
                            !option.rpstChoiDtlList.isNullOrEmpty()
                val isMainSingleStep =
                    isMainMultiStep &&
                            (itemDetailData.rpstChoiList?.size ?: 0) < 2
                // For a single step, the choice's code is itself a full path, so the sold-out
                // check uses the matching item's exposure code instead of the detail's own code.
                val isSoldOut = if (isMainSingleStep) {
                    val selectMainUnitItemCode =
                        itemDetailData.rpstItemList?.find {
                            it.rpstItemPath == choice.optDtlCd
                        }
                    BrchInfoHolder.isSoldOut(selectMainUnitItemCode?.itemExpoCd)
                } else {
                    BrchInfoHolder.isSoldOut(choice.itemExpoCd)
                }

                // update price text when selected
                if (isSelected) {
                    // The sum of both added amounts becomes the title suffix, so 500 + 0 shows as
                    // "Size (+500원)".
                    val extra = choice.dcAddAmt + choice.sellAddAmt
                    if (extra > 0) {
                        binding.titleTextView.text =
                            "${option.optClNm ?: ""} (+${
                                decimalFormat.format(extra)
                            }원)"
                    }
                }

                // 메인 아이템의 경우 첫 번째 depth는 sold-out 표시 안 함
                tv.isEnabled = !isSoldOut
                val drawable = tv.background

                // Styling is applied only to GradientDrawable backgrounds. The stroke width is 1.2
                // dp cut to whole pixels, so a density of 3.0 gives 3 px.
                if (drawable is GradientDrawable) {
                    drawable.setStroke(
                        (1.2f * Resources.getSystem().displayMetrics.density).toInt(),
                        borderColor
                    )
                    tv.setTextColor(grayColor)
                    // A sold-out button gets a gray fill except on multi-step representative
                    // steps, which stay transparent but disabled. A sold-out selected button is
                    // therefore not drawn in the main color.
                    if (isSoldOut && (!isMainMultiStep || isMainSingleStep)) {
                        drawable.setColor("F5F5F5".toColorInt())
                    } else {
                        drawable.setColor(Color.TRANSPARENT)
                        if (isSelected) {
                            drawable.setStroke(
                                (1.2f * Resources.getSystem().displayMetrics.density).toInt(),
                                mainColor
                            )
                            tv.setTextColor(mainColor)
                        }
                    }
                }
            }
        }

        override fun bindItemAt(d: OptionData, position: Int) {
            optionData = d
            // Stores the group and then draws it. handleClick redraws through bindOptions only.
            bindOptions()
        }

    }

    /**
     * Shows one combo choice as a radio row. Picking it swaps which choice's option rows follow it
     * inside its section.
     */
    inner class OrderOptionRadioHolder(private val binding: OrderOptionRadioBinding) :
        BaseViewHolder2<OptionItemListData>(binding.root) {

        private var itemData: OptionItemListData? = null

        init {
            // The whole row is the click target, and the radio button only shows the state.
            binding.root.setOnClickListener {
                handleClick(this, this@PersonalOptionRecyclerViewAdapter, it)
            }
        }

        private fun handleClick(
            holder: OrderOptionRadioHolder,
            adapter: PersonalOptionRecyclerViewAdapter,
            view: View?,
        ) {
            val item = holder.itemData ?: return
            // Clicking the choice that is already selected changes nothing.
            if (item.isSelected) return

            var position: Int? = null
            var comboData: ComboData? = null
            // Finds the clicked row and the last ComboData above it, which is its section. If
            // either is missing, nothing changes.
            for ((index, baseOptionData) in adapter.items.withIndex()) {
                if (baseOptionData is ComboData){
                    comboData = baseOptionData
                } else if (baseOptionData == item) {
                    position = index
                    break
                }
            }
            if (position == null || comboData == null) return

            // Takes the section's previous choice from the map, or falls back to scanning for a
            // choice still flagged as selected.
            var unSelectedItem = adapter.selectedComboItems.remove(comboData)

            if (unSelectedItem == null){
                unSelectedItem = comboData.cmboChoiDtlList?.firstOrNull { it.isSelected }
            }

            unSelectedItem?.isSelected(false)
            item.isSelected(true)
            adapter.selectedComboItems[comboData] = item

            // The new options are inserted before the old ones are removed, because position was
            // found earlier. If the old choice's option rows came before the clicked row, removing
            // them first would shift it.
            item.optChoiList?.let { adapter.items.addAll(position + 1, it) }
            unSelectedItem?.optChoiList?.let { adapter.items.removeAll(it) }

            adapter.notifyDataSetChanged()
            // Uses the generic getPrice rather than the combo-specific method used by the option
            // buttons.
            adapter.listener.onProgress(adapter.itemDetailData.getPrice(!(adapter.popupType == OptionSourceType.COUPON_LIST)))
        }

        override fun bindItemAt(d: OptionItemListData, position: Int) {
            itemData = d
            // The title is marked selected so that its MARQUEE ellipsize scrolls long names.
            binding.radioOptionTitle.isSelected = true
            binding.radioOptionTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding.radioButton.isChecked = d.isSelected
            binding.radioOptionTitle.text = d.itemNm
            if (d.addAmt > 0) {
                binding.radioOptionPrice.text = "+${decimalFormat.format(d.addAmt)}원"
            } else {
                // Cleared explicitly so that a recycled row does not keep a previous price.
                binding.radioOptionPrice.text = null
            }
        }
    }

    /**
     * Shows a combo section header. Its arrow expands or collapses the section's rows directly in
     * items.
     */
    inner class OrderOptionItemTitleHolder(val binding: OrderOptionItemTitleHolderBinding) :
        BaseViewHolder2<ComboData>(binding.root) {

        private var comboData: ComboData? = null

        init {
            binding.rightImage.setOnClickListener {
                handleClick(this, this@PersonalOptionRecyclerViewAdapter, it)
            }
        }

        private fun handleClick(
            holder: OrderOptionItemTitleHolder,
            adapter: PersonalOptionRecyclerViewAdapter,
            view: View?,
        ) {

            val clicked = holder.comboData ?: return

            // When collapsing, the removed range runs from the row after the clicked title up to
            // the next ComboData or the end of the list. For example, clicking C1 in [C1, a, b,
            // C2] removes 2 rows starting at 1.
            if (clicked.isExpansion) {
                // collapse: remove following items until next ComboData
                var clickedPosition: Int? = null
                var removeEnd = adapter.items.size
                for ((index, item) in adapter.items.withIndex()) {
                    if (item is ComboData) {
                        if (clickedPosition != null) {
                            removeEnd = index
                            break
                        }
                        if (item == clicked) {
                            clickedPosition = index + 1
                        }
                    }
                }

                if (clickedPosition != null) {
                    // An arrow rotation of 180 means collapsed and 0 means expanded, matching the
                    // rotation that bindItemAt sets.
                    holder.binding.rightImage.animate().rotation(180f).setDuration(200).start()
                    val removeRange = clickedPosition to (removeEnd - clickedPosition)
                    adapter.items.subList(removeRange.first, removeRange.first + removeRange.second)
                        .clear()
                    adapter.notifyItemRangeRemoved(removeRange.first, removeRange.second)
                    clicked.isExpansion = false
                }
                return
            }

            // expand: find the position and insert children
            var insertPos: Int? = null
            for ((index, item) in adapter.items.withIndex()) {
                if (item == clicked) {
                    insertPos = index + 1
                    break
                }
            }
            if (insertPos == null) return
            holder.binding.rightImage.animate().rotation(0f).setDuration(200).start()
            val toInsert = mutableListOf<BaseOptionData>()
            clicked.cmboChoiDtlList?.filter { !BrchInfoHolder.isSoldOut(it.itemExpoCd) }?.let { data ->
                for (item in data) {
                    toInsert.add(item)
                    if (item.isSelected) {
                        // selected combo item: also add its child options
                        adapter.selectedComboItems[clicked] = item
                        item.optChoiList?.let(toInsert::addAll)
                    }
                }
            }
            clicked.isExpansion = true
            adapter.items.addAll(insertPos, toInsert)
            // A range insert animates only the new rows and keeps the other positions valid.
            adapter.notifyItemRangeInserted(insertPos, toInsert.size)

        }

        override fun bindItemAt(d: ComboData, position: Int) {
            comboData = d
            binding.badgeTextView.text = d.itemLclNm
            // Only this one literal category name gets the "추가" subtitle on a gray fill; every
            // other category gets "필수".
            val isDefault = d.itemLclNm == "스낵"
            if (isDefault) {
                binding.subtitleTextView.text = "추가"
                val subtitleBg = binding.subtitleTextView.background as? GradientDrawable
                subtitleBg?.setColor("999999".toColorInt())
            } else {
                binding.subtitleTextView.text = "필수"
                val subtitleBg = binding.subtitleTextView.background as? GradientDrawable
                subtitleBg?.setColor("14B9CB".toColorInt())
            }

            binding.rightImage.rotation = if (d.isExpansion) 0f else 180f
            // The left image is hidden on the first row of the list.
            binding.leftImage.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE

            bindTitle()
        }

        /**
         * Builds the section summary from the selected choice and each selected child option. For
         * example, a 1000 choice with a 500 extra gives "Name(+1,000원) | Opt(+500원)".
         */
        fun bindTitle() {
            // 현재 선택된 대표 콤보 옵션 찾기
            val selected = comboData?.cmboChoiDtlList?.firstOrNull { it.isSelected }
            if (selected == null) {
                // Cleared so that a recycled title does not keep another section's summary.
                binding.titleTextView.text = ""
                return
            }

            val builder = SpannableStringBuilder()
            builder.append(selected.itemNm ?: "")
            if (selected.addAmt > 0) {
                builder.append("(+${decimalFormat.format(selected.addAmt)}원)")
            }

            // 선택된 대표 옵션들의 하위 선택(옵션) 모두 붙여주기
            selected.optChoiList?.forEach { choi ->
                val chosenDetail = choi.optChoiDtlList?.firstOrNull { it.isSelected }
                chosenDetail?.let {
                    builder.append(" | ")
                    builder.append(it.itemNm ?: "")
                    val extra = it.dcAddAmt + it.sellAddAmt
                    if (extra > 0) {
                        builder.append("(+${decimalFormat.format(extra)}원)")
                    }
                }
            }

            // 자식 선택이 일시품절인지 OR로 확인
            val isAnyChildSoldOut = selected.optChoiList?.any { child ->
                val sel = child.optChoiDtlList?.firstOrNull { it.isSelected }
                sel != null && BrchInfoHolder.isSoldOut(sel.itemExpoCd)
            } ?: false

            // 대표 옵션 자체가 품절이거나, 유료옵션(자식) 중 품절이 있는 경우
            if (BrchInfoHolder.isSoldOut(selected.itemExpoCd) || isAnyChildSoldOut) {
                val d = ContextCompat.getDrawable(binding.titleTextView.context, R.drawable.soldout)
                if (d != null) {
                    builder.append("   ")
                    // The drawable needs bounds before ImageSpan can draw it. The span covers the
                    // last of the three appended spaces.
                    d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                    builder.setSpan(
                        ImageSpan(d),
                        builder.length - 1,
                        builder.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    builder.append(" (일시품절)")
                }
            }

            binding.titleTextView.text = builder
        }
    }

}
