/*
 * Renders one cell of a lazy movie grid: a poster loaded asynchronously from the movie's image
 * path, clipped to rounded corners, above a single-line centered title. The class holds the movie
 * list and the click callback. renderItem is an extension on LazyGridItemScope, so it must be
 * called from a grid item block with an index into that list. Clicks on the poster go through a
 * MovieClickAction built from the callback and that movie.
 */
package com.torsalor.mop.presentation.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.torsalor.mop.R
import com.torsalor.mop.data.model.movieList.MovieData

class MovieSelectItemContent (
    private val movies: List<MovieData>,
    private val onClick: (imgPath: String) -> Unit,
){
    @Composable
    fun LazyGridItemScope.renderItem(index: Int) {
        // index must lie within the bounds of movies, or this lookup throws.
        val movieData = movies[index]
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            // The poster's height follows its width through aspectRatio, so a 100dp-wide cell gets
            // a poster about 145dp tall. ContentScale.Fit keeps the whole image visible inside
            // that box.
            AsyncImage(
                modifier = Modifier.fillMaxWidth().aspectRatio(0.6896552f).clip(RoundedCornerShape(10.dp))
                    .noRippleClickable(MovieClickAction(onClick, movieData)),
                model = ImageRequest.Builder(LocalContext.current).data(movieData.movieImgPath).build(),
                contentScale = ContentScale.Fit,
                contentDescription = null,
            )
            // Long titles are cut to one line, and a null name shows a dash.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = movieData.movieNm ?: "-",
                maxLines = 1,
                style = androidx.compose.ui.text.TextStyle(
                    color = Color(0xFF030303),
                    fontSize = 12.textSp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.spoqa_han_sans_neo_regular)),
                    textAlign = TextAlign.Center,
                    lineHeight = 18.textSp
                )
            )
        }
    }
}
