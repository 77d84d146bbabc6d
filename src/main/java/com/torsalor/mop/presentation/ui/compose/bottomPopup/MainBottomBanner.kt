/*
 * Builds the white, top-rounded body of a bottom sheet: an optional wide image from the top data,
 * a swipeable pager of banner images with a current/total badge, and a footer of two text actions.
 * Each image URL is the configured base URL plus the item's relative path. Tapping any image
 * passes that item's link to onImageClick. The footer only forwards taps to onStopTodayClick and
 * onCloseClick and keeps no state.
 */
package com.torsalor.mop.presentation.ui.compose.bottomPopup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import app.config.ImageUrlConfig
import com.torsalor.mop.data.model.MainBannerData
import com.torsalor.mop.data.model.MainBannerTopData
import com.torsalor.mop.presentation.ui.compose.noRippleClickable
import com.torsalor.mop.presentation.ui.compose.textSpFromInt

@Composable
fun MainBottomBanner(
    data: MainBannerTopData?,
    pagerBannerList: List<MainBannerData>,
    onImageClick: (String) -> Unit,
    onStopTodayClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // The page count is given as a lambda over pagerBannerList.size, and the badge's total is read
    // from it.
    val pagerState = rememberPagerState(pageCount = { pagerBannerList.size })

    Column(
        modifier = Modifier.background(color = Color.White, shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(Modifier.height(20.dp))

        // When data is null, neither the top image nor the 12dp gap below it is drawn, so the
        // pager sits right under the 20dp top spacer.
        data?.let {
            // aspectRatio(4f) makes the height a quarter of the width: a 360dp sheet minus 40dp of
            // padding gives a 320dp image 80dp tall. Padding comes before the clips, so the
            // rounding applies to the inset image.
            AsyncImage(
                model = ImageUrlConfig.imageBaseUrl + it.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 0.dp)
                    .clip(RoundedCornerShape(6))
                    .fillMaxWidth()
                    .aspectRatio(4f)
                    .clip(RoundedCornerShape(15.dp))
                    .noRippleClickable {
                        // A null linkUrl becomes an empty string, so the callback always receives
                        // a non-null value.
                        onImageClick(it.linkUrl.orEmpty())
                    },
                contentScale = ContentScale.FillWidth
            )
        }
        data?.let {
            Spacer(Modifier.height(12.dp))
        }



        Box {
            // On a 360dp pager, each page is 330dp wide after the 15dp content padding. The image
            // is 322dp after its own 4dp sides, and 322 / 1.28 ≈ 252dp tall.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 15.dp),
            ) { page ->
                AsyncImage(
                    model = ImageUrlConfig.imageBaseUrl + pagerBannerList[page].imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 4.dp, vertical = 0.dp)
                        .clip(RoundedCornerShape(6))
                        .fillMaxWidth()
                        .aspectRatio(128/100f)
                        .noRippleClickable{
                            // Uses this page's own index, so a tap opens the link of the image on
                            // that page rather than the pager's current page.
                            onImageClick(pagerBannerList[page].linkUrl.orEmpty())
                        }
                )
            }

            // Page indicator drawn over the pager's bottom-end corner
            Row(
                modifier = Modifier
                    .zIndex(1f)
                    .padding(top = 0.dp,
                        bottom = 12.dp,
                        end = 32.dp)
                    .background(color = Color(0x4D000000), shape = RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 4.dp)
                    .align(Alignment.BottomEnd),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // currentPage is zero-based, so the third of five pages reads 3 beside a total of
                // 5. The outer padding before the background insets the badge 12dp from the bottom
                // and 32dp from the end. The inner padding spaces the text inside the translucent
                // pill.
                Text(
                    text = "${pagerState.currentPage + 1}",
                    style = TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontSize = textSpFromInt(12),
                        fontFamily = FontFamily(Font(FontRes.dbheavent())),
                        fontWeight = FontWeight(400),
                    )

                )
                // This thin half-transparent bar divides the current number from the total.
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(8.dp)
                        .background(color = Color.White.copy(alpha = 0.5f))
                )
                Text(
                    text = "${pagerState.pageCount}",
                    style = TextStyle(
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = textSpFromInt(12),
                        fontFamily = FontFamily(Font(FontRes.dbheavent())),
                        fontWeight = FontWeight(400),
                    )

                )
            }

        }

        // Placed after the pager Box, so the actions sit under the banners whether or not the top
        // image is shown.
        PagerBottomView(
            onStopTodayClick = onStopTodayClick,
            onCloseClick = onCloseClick
        )


    }
}

@Composable
private fun PagerBottomView(
    onStopTodayClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Row(
        modifier = Modifier.padding(top = 0.dp),
        verticalAlignment = Alignment.Bottom
    ) {



        // Uses clickable with its default indication, unlike the images, which use
        // noRippleClickable.
        Text(
            text = "오늘 그만보기",
            modifier = Modifier
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 8.dp)
                .clickable {
                    onStopTodayClick()
                },
            color = Color(0xFF999999),
            fontSize = textSpFromInt(14),
            fontWeight = FontWeight.W400,
            fontFamily = FontFamily(Font(FontRes.dbheavent())),
        )

        // The weighted spacer takes all spare width, pushing the close label to the row's end.
        Spacer(Modifier.weight(1f))

        Text(
            text = "닫기",
            modifier = Modifier
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 8.dp)
                .clickable {
                    // Only forwards the tap; hiding the sheet is left to the caller's callback.
                    onCloseClick()
                },
            color = Color(0xFF030303),
            fontSize = textSpFromInt(14),
            fontWeight = FontWeight.W400,
        )


    }
}
