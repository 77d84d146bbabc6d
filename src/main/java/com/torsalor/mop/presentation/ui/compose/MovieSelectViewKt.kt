/*
 * Builds a movie picker shown in a modal bottom sheet, with a header and close icon, a search
 * field, and a poster grid filtered by the typed text. MovieBottomSheetLayout measures its
 * full-screen box and sizes MovieSelectView to 85% of it. MovieSelectView owns the search text as
 * one MutableState and passes that same object to MovieSearchView, which writes it, and to
 * PosterGridView, which reads it to filter, so each keystroke recomposes the grid. PosterGridView
 * asks its MovieSelectViewModel to initialise, then hands a snapshot list to PosterGridCollectJob
 * and renders whatever that list holds. Tapping a poster goes through openMovieDetail.
 */
package com.torsalor.mop.presentation.ui.compose

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.openUrl
import com.torsalor.mop.common.utility.SearchUtils
import com.torsalor.mop.data.model.movieList.MovieData
import com.torsalor.mop.presentation.viewmodel.MovieSelectViewModel
import kotlinx.coroutines.launch

@Composable
fun MovieSelectView(height: Dp, callback: (String?) -> Unit){
    // Kept here so the search field and the grid share one state object; it starts empty, which
    // shows every movie, and lives as long as this composable stays in composition.
    val searchText = remember{ mutableStateOf("") }

    // Only the top corners are rounded because the sheet container is transparent, so this
    // background is what the user sees as the sheet's edge; the height comes from the caller.
    Column(modifier = Modifier
        .fillMaxWidth(1.0f)
        .height(height)
        .background(
            Color.White,
            shape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 20.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp
            )
        )
        .padding(horizontal = 18.dp)){
        Row(modifier = Modifier
            .padding(top = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically){
            Text(text = "영화 선택",
                style = TextStyle(
                    color = Color(0xFF030303),
                    fontSize = 16.nonScaledSp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_bold)),
                    lineHeight = 24.nonScaledSp
                ))
            // The weighted spacer takes the leftover width and pushes the close icon to the right
            // edge of the row.
            Spacer(modifier = Modifier
                .weight(1.0f))
            Image(
                painter = painterResource(id = R.drawable.ico_close),
                contentDescription = null,
                modifier = Modifier.noRippleClickable {
                    // Closing calls back with null; the callback in MovieBottomSheetLayout ignores
                    // the argument and hides the sheet.
                    callback(null)
                }
            )
        }
        Spacer(modifier = Modifier
            .height(20.dp))
        MovieSearchView(searchText)
        Spacer(modifier = Modifier
            .height(20.dp))
        // The grid gets the same state object, so edits made in MovieSearchView re-filter it on
        // the next recomposition.
        PosterGridView(searchText, callback = callback)
    }
}

/**
 * Shows the movies in boxOfficeList that match the search text, or a no-result message plus a row
 * of suggestions taken from the unfiltered list. The view model defaults to the one scoped to the
 * nearest ViewModelStoreOwner, so this grid and MovieBottomSheetLayout share an instance when they
 * sit under the same owner.
 */
@Composable
fun PosterGridView(searchText: MutableState<String>, viewModel: MovieSelectViewModel = viewModel(),callback: (String) -> Unit){
    val context = LocalContext.current

    val configuration = LocalConfiguration.current
    // At 600dp width this gives 5 columns and at 411dp it gives 3; the same count sets how many
    // suggestions the empty state shows.
    val spanCount = if (configuration.screenWidthDp >= 580) {
        5
    } else {
        3
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // A snapshot list, so any change to it recomposes this grid; the shown code never fills it
    // directly and only passes it to PosterGridCollectJob.
    val boxOfficeList = remember { mutableStateListOf<MovieData>() }

    LaunchedEffect(Unit){
        // repeatOnLifecycle waits until the owner is at least CREATED, runs the block, and cancels
        // it when the lifecycle is destroyed; the effect starts only once because its key is Unit.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // initTheaterList runs before PosterGridCollectJob in the same coroutine, so it comes
            // first on each start of the block.
            viewModel.initTheaterList()
            PosterGridCollectJob(viewModel, boxOfficeList)
        }
    }

    // Recomputed on every recomposition and reads both the text state and the list, so a change in
    // either re-filters. The text is trimmed first: "  " counts as blank and keeps every movie,
    // while " x " is matched as "x". A null title is matched as an empty string.
    val searchList = boxOfficeList.filter {
        if(searchText.value.trim().isNotEmpty()){
            SearchUtils.containsChosung(it.movieNm ?: "", searchText.value.trim())
        }else{
            true
        }
    }

    // This branch also runs while boxOfficeList is still empty, and then the message shows above
    // an empty suggestion row.
    if (searchList.isEmpty()) {
        Column {
            Spacer(modifier = Modifier.weight(1.0f))
            Text(text = "일치하는 검색 결과가 없습니다.",
                modifier = Modifier.fillMaxWidth(1.0f),
                style = TextStyle(
                    color = Color(0xFF999999),
                    fontSize = 12.nonScaledSp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                    textAlign = TextAlign.Center,
                    lineHeight = 18.nonScaledSp
                ))
            Spacer(modifier = Modifier.weight(1.0f))
            Text(text = "지금 핫한 영화는 어때요?",
                modifier = Modifier.fillMaxWidth(1.0f),
                style = TextStyle(
                    color = Color(0xFF030303),
                    fontSize = 16.nonScaledSp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_bold)),
                    lineHeight = 24.nonScaledSp
                ))
            Spacer(modifier = Modifier.height(16.dp))
            Column(modifier = Modifier
                .padding(bottom = 20.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Nothing matched the search, so suggest the first movies of the full list
                    repeat(spanCount) { index ->
                        val item = boxOfficeList.getOrNull(index)
                        // getOrNull skips missing slots, so a list of 2 movies with 3 columns
                        // shows 2 suggestions that share the row's width.
                        if (item != null) {
                            BoxOfficeItem2(
                                modifier = Modifier.weight(1.0f),
                                data = item
                            )
                        }
                    }
                }
            }
        }
    } else {
        // Fixed columns with 12dp gaps; the items have no key, so each cell is identified by its
        // position as the filtered list changes.
        LazyVerticalGrid(
            columns = GridCells.Fixed(spanCount),
            contentPadding = PaddingValues(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier.fillMaxSize()
        ) {
            items(searchList) {
                BoxOfficeItem2(Modifier.fillMaxWidth(1.0f),
                    it
                )
            }
        }
    }
}

/**
 * A single-line field with a placeholder drawn over it while it is empty, and an icon that
 * switches between search and clear.
 */
@Composable
fun MovieSearchView(searchText: MutableState<String>){
    Row(modifier = Modifier
        .fillMaxWidth(1.0f)
        .background(Color(0xFFF5F5F5), shape = RoundedCornerShape(10.dp))
        .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(11.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically){
        Box(modifier = Modifier.weight(1.0f)) {
            BasicTextField(
                value = searchText.value,
                onValueChange = {
                    searchText.value = it
                },
                textStyle = TextStyle(
                    color = Color(0xFF030303),
                    fontSize = 14.nonScaledSp,
                    fontWeight = FontWeight(300),
                    fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_light)),
                    lineHeight = 21.nonScaledSp
                ),
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .background(colorResource(id = R.color.transparent), TextFieldDefaults.shape),
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None
            )
            // The placeholder comes after the field in the same Box, so it is drawn over it. It
            // disappears on the first character, even a space, because this checks the untrimmed
            // text.
            if(searchText.value.isEmpty()){
                Text(text = "영화명을 입력해주세요. 서울의 봄 또는 ㅅㅇㅇㅂ",
                    maxLines = 1,
                    style = TextStyle(
                        color = Color(0xFF999999),
                        fontSize = 14.nonScaledSp,
                        fontWeight = FontWeight(300),
                        fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_light)),
                        lineHeight = 21.nonScaledSp
                    ))
            }
        }
        // The icon shows whether any text is present, and only the clear icon does anything when
        // tapped.
        Image(
            painter = painterResource(
                id = if (searchText.value.isEmpty()) {
                    R.drawable.ico_movie_search
                } else {
                    R.drawable.ico_movie_search_cancel
                }
            ),
            contentDescription = null,
            modifier = Modifier.noRippleClickable {
                if(searchText.value.isNotEmpty()) {
                    searchText.value = ""
                }
            }
        )
    }
}

/**
 * One poster cell made of an image and a one-line title; only the image is clickable, and it opens
 * the movie's detail through openMovieDetail.
 */
@Composable
fun BoxOfficeItem2(modifier: Modifier, data: MovieData){
    val context = LocalContext.current

    Column(modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally){

        // aspectRatio is width over height, so a cell 100dp wide gets an image about 145dp tall;
        // Crop fills that box and the clip rounds its corners.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(data.movieImgPath)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .aspectRatio(0.6896552f)
                .clip(RoundedCornerShape(10.dp))
                .noRippleClickable {
                    openMovieDetail(data = data, context = context)
                },
            contentScale = ContentScale.Crop
        )
        // A null title shows as "-".
        Text(text = data.movieNm ?: "-",
            maxLines = 1,
            style = TextStyle(
                color = Color(0xFF030303),
                fontSize = 12.nonScaledSp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                textAlign = TextAlign.Center,
                lineHeight = 18.nonScaledSp
            ))
    }
}

/**
 * Hosts MovieSelectView in a ModalBottomSheet that opens by itself and can only be fully expanded
 * or hidden, because skipPartiallyExpanded is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MovieBottomSheetLayout(viewModel: MovieSelectViewModel = viewModel()){
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    val context = LocalContext.current
    // Starts at 0.dp and is set after the first layout pass; writing it from onGloballyPositioned
    // triggers another recomposition with the real height.
    var sheetHeight by remember { mutableStateOf(0.dp) }

    val lifecycleOwner = LocalLifecycleOwner.current
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    LaunchedEffect(Unit){
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // show() suspends while the sheet animates open, and it starts once the lifecycle
            // reaches CREATED.
            state.show()
        }
    }

    // For a box 2000px tall at density 2.0, sheetHeight becomes 1700px, which is 850dp; toInt
    // drops any fractional pixels before the conversion.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .onGloballyPositioned { layoutCoordinates ->
                // The sheet takes 85% of the layout height
                sheetHeight = with(density) { (layoutCoordinates.size.height * 0.85).toInt().toDp() }
            }
    ) {
        // The transparent container and missing drag handle leave MovieSelectView's own rounded
        // white panel as the only visible surface above the scrim.
        ModalBottomSheet(
            onDismissRequest = { coroutineScope.launch { state.hide() } },
            sheetState = state,
            containerColor = Color.Transparent,
            scrimColor = Color(0xB2000000),
            dragHandle = null,
        ) {
            // Every callback value, including null from the close icon, only hides the sheet;
            // hiding does not remove this composable.
            MovieSelectView(height = sheetHeight) {
                coroutineScope.launch {
                    state.hide()
                }
            }
        }
    }
}

@Preview
@Composable
fun MovieSelectViewPreview() {
}

/**
 * Does nothing when movieNo is null or the context is not a ComponentActivity. Otherwise it passes
 * openUrl a relative detail path with the movie number as the rpstMovieNo query parameter.
 */
private fun openMovieDetail(data: MovieData, context: Context) {
    data.movieNo?.let { movieNo ->
        val activity = context as? ComponentActivity
        activity?.let {
            it.openUrl("/movie-detail?rpstMovieNo=$movieNo")
        }
    }
}
