/*
 * Renders the favorites screen from the view model's favorite list state: a guide for users not
 * logged in as a member or with an empty list, otherwise a select-all bar, a lazy list of
 * cart-style rows and an order button at the end of the list. Check state lives on the items held
 * by the view model, and the screen derives all-checked and any-checked only from available items.
 * Any-checked drives a float progress, animated when it flips, that colors the order button. Row
 * actions, select-all and delete go back to the view model, and ordering goes to the hosting
 * activity.
 */
package com.torsalor.mop.presentation.ui.compose.order

import android.content.Context
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torsalor.mop.R
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.extension.unwrapFragmentActivity
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.presentation.ui.activity.base.PermissionActivity
import com.torsalor.mop.presentation.ui.compose.bottomPopup.defaultFontRes
import com.torsalor.mop.presentation.ui.compose.fixedLetterSpacing
import com.torsalor.mop.presentation.ui.compose.fixedSp
import com.torsalor.mop.presentation.ui.fragment.order.OptionBottomSheetFragment
import com.torsalor.mop.presentation.viewmodel.order.FavoriteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.torsalor.mop.presentation.ui.theme.EmptyGuideText
import com.torsalor.mop.presentation.ui.theme.OrderButtonDisabled
import com.torsalor.mop.presentation.ui.theme.OrderButtonEnabled
import com.torsalor.mop.presentation.ui.theme.ScreenBackground
import app.types.LoginState
import app.types.OptionSourceType
import app.types.YesNo

@Composable
fun FavoriteScreen(
    viewModel: FavoriteViewModel,
    height: Dp = 0.dp,
    emptyAction: () -> Unit = {},
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val favoriteListState = viewModel.favoriteListStateFlow.collectAsState()

    LaunchedEffect(Unit) {
        viewModel.deleteEvents.collect {
        }
    }

    LaunchedEffect(Unit) {
        viewModel.uiEvents.collect {
        }
    }

    // While a logged-in member's list is still loading, the function returns before the Column, so
    // nothing is drawn, not even the background.
    if(PreferenceManager.loginState == LoginState.MB_LOGIN && favoriteListState.value is UiState.Loading) {
        return
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackground)
    ) {
        // Any login state other than MB_LOGIN shows the guide, whatever the list holds.
        if(PreferenceManager.loginState != LoginState.MB_LOGIN) {
            FavoriteEmpty(height)
            return
        }
        if(favoriteListState.value is UiState.Loading) {
            return
        }

        // Any state other than Loading that is not a Success falls back to an empty list, which
        // then shows the guide.
        val favoriteList =
            (favoriteListState.value as? UiState.Success<ArrayList<ItemDetailData>>)?.item
                ?: arrayListOf<ItemDetailData>()
        if(favoriteList.isEmpty()) {
            FavoriteEmpty(height)
            return
        }

        // Unavailable items are excluded so they never block select-all: with three items, one
        // unavailable and the other two checked, isAllChecked is true. If every item is
        // unavailable, both flags are false.
        val filteredList = favoriteList.filter { !it.isUnavailable() }
        val isAllChecked = filteredList.isNotEmpty() && filteredList.all { it.isCheck }
        val anyChecked = filteredList.any { it.isCheck }

        // 프로그레스 애니메이션 상태
        val progress = remember { mutableFloatStateOf(0f) }
        // Remembered so that only the first run of the effect below skips the animation.
        val isFirst = remember { mutableStateOf(true) }

        // Keyed on anyChecked, so each flip restarts the effect and cancels any running animation;
        // the new animation starts from its fixed end value, not from the current progress.
        LaunchedEffect(key1 = anyChecked) {
            if (!isFirst.value) {
                if (anyChecked) {
                    // Linear over 300 ms: at 150 ms progress is about 0.5, so the button color
                    // sits halfway between the disabled and enabled colors.
                    animate(
                        initialValue = 0f,
                        targetValue = 1f,
                        animationSpec = tween(durationMillis = 300, easing = LinearEasing)
                    ) { value, _ ->
                        progress.floatValue = value
                    }
                } else {
                    animate(
                        initialValue = 1f,
                        targetValue = 0f,
                        animationSpec = tween(durationMillis = 300, easing = LinearEasing)
                    ) { value, _ ->
                        progress.floatValue = value
                    }
                }
            } else {
                // The first run jumps straight to the target without animating
                progress.floatValue = if (anyChecked) 1f else 0f
                isFirst.value = false
            }
        }

        // Delete is given the full list, so onDeleteClicked also picks up checked items that are
        // unavailable.
        SelectAllSection(
            isAllChecked,
            { isChecked -> onAllCheckChanged(viewModel, isChecked) },
            { onDeleteClicked(favoriteList, viewModel) }
        )

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentPadding = PaddingValues(horizontal = 18.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // LazyColumn keys must be distinct, so each item needs its own myMenuId or, failing
            // that, its own itemNo. Two items with neither would share the empty key.
            items(
                items = favoriteList,
                key = { item -> item.myMenuId ?: item.itemNo ?: "" }
            ) { item ->
                FavoriteItem(item, viewModel, context)
            }

            // The order button is the last list item, so it scrolls with the rows and is not
            // pinned to the bottom.
            item {
                // The progress state object is passed rather than its value, so the animation is
                // read only at draw time.
                renderOrderButton(anyChecked, context, scope, viewModel, progress)
            }
        }
    }
}

/**
 * One favorite row reuses the cart row with the quantity stepper hidden and quantity changes
 * ignored.
 */
@Composable
private fun FavoriteItem(item: ItemDetailData, viewModel: FavoriteViewModel, context: Context) {
    // Check changes are keyed by myMenuId, so a row without one cannot change its check state. The
    // option sheet opens only when the context unwraps to a FragmentActivity, and edits made in it
    // come back through favoriteUpdate.
    CartItem(
        hideQuantityStepper = true,
        itemDetailData = item,
        onCheckedChange = { checked -> item.myMenuId?.let { viewModel.updateItemCheckState(it, checked) } },
        onItemQuantityChange = {},
        onOptionClick = {
            val fragment = OptionBottomSheetFragment.newInstance(item, OptionSourceType.FAVORITE)
            fragment.onFavoriteCallback = { viewModel.favoriteUpdate(it) }
            context.unwrapFragmentActivity()?.supportFragmentManager?.let { fragment.show(it, "FavoriteOptionBottomSheetFragment") }
        },
        onDeleteClick = { viewModel.favoriteDelete(listOf(item)) }
    )
}

// Items that are not mapped for sale, or whose first sold-out entry is a root entry, are left out of the check state
private fun ItemDetailData.isUnavailable(): Boolean {
    val soldOutList = this.getSoldOutList()
    // Only the first sold-out entry is inspected, so a root entry further down does not count. A
    // mapped item with an empty sold-out list is available.
    return prdtMappAt == YesNo.NO.value || (soldOutList.isNotEmpty() && soldOutList.first().isRoot)
}

private fun onAllCheckChanged(
    viewModel: FavoriteViewModel,
    isChecked: Boolean
) {
    viewModel.updateAllItemsCheckState(isChecked)
}

private fun onDeleteClicked(
    items: ArrayList<ItemDetailData>,
    viewModel: FavoriteViewModel
) {
    // Reads the check flag of every item, unavailable ones included.
    val selectedItems = items.filter { it.isCheck }
    // Skips the view model call when nothing is checked, so favoriteDelete never receives an empty
    // list.
    if (selectedItems.isNotEmpty()) {
        viewModel.favoriteDelete(selectedItems)
    }
}

@Composable
private fun renderOrderButton(
    anyChecked: Boolean,
    context: Context,
    scope: CoroutineScope,
    viewModel: FavoriteViewModel,
    progress: MutableFloatState
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clip(RoundedCornerShape(8.dp))
            .drawBehind {
                // Progress 0 draws OrderButtonDisabled and 1 draws OrderButtonEnabled. Reading the
                // value inside drawBehind means animation frames redraw without recomposing.
                drawRect(color = lerp(OrderButtonDisabled, OrderButtonEnabled, progress.floatValue))
            }
            .clickable(enabled = anyChecked) {
                // Taps are ignored whenever no available item is checked, even while the color is
                // still fading out.
                navigateToOrder(context, scope, viewModel)
            },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "주문하기",
            color = Color.White,
            fontSize = fixedSp(14),
            fontWeight = FontWeight.Bold,
            letterSpacing = fixedLetterSpacing(-0.5f)
        )
    }
}

private fun navigateToOrder(
    context: Context,
    scope: CoroutineScope,
    viewModel: FavoriteViewModel
) {
    val activity = context.unwrapFragmentActivity()
    // Hosts that are not a PermissionActivity get no response to the tap.
    if (activity is PermissionActivity) {
        // The scope comes from rememberCoroutineScope, so opening the order is cancelled if the
        // screen leaves composition.
        scope.launch {
            activity.openOrder(viewModel)
        }
    }
}

/**
 * Public, so the same guide can be shown from outside this file; height is subtracted from the
 * measured maximum height before the top offset is computed.
 */
@Composable
fun FavoriteEmpty(height: Dp = 0.dp) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Push the content down by a share of the space left below the given height
        val topPadding = (maxHeight - height) * 0.152f
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "나만의 꿀조합 메뉴를\n즐겨찾기에 담아 바로 주문해보세요!",
                style = TextStyle(
                    fontSize = fixedSp(16),
                    lineHeight = fixedSp(24),
                    fontFamily = FontFamily(Font(defaultFontRes)),
                    fontWeight = FontWeight(400),
                    color = EmptyGuideText,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Drawn at a fixed 220 × 150 dp. The null content description leaves the image out of
            // accessibility services, since the text above carries the message.
            Image(
                painter = painterResource(R.drawable.favorite_empty),
                contentDescription = null,
                modifier = Modifier.size(220.dp, 150.dp)
            )
        }
    }
}
