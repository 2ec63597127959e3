/*
 * Renders a detail card for an onboarding path: a title above a rounded card showing a remote
 * image, the plan name and four icon, value and label stats, plus an arrow image when not logged
 * in. Each moving part is driven by a remembered Animatable whose start value depends on isLogin.
 * Logged-in users get the final values at once. Otherwise the title starts lowered and
 * transparent, the card starts shrunk, lowered and transparent, and the arrow starts shifted left.
 * One LaunchedEffect hands all these Animatables to staggeredRevealJob, which moves them to their
 * resting values.
 */
package app.detail

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.PathContentStore
import app.mainthread.MainThreadHelper
import app.model.PathInfoData
import app.plan.FocusArea
import app.plan.PlanLevel
import app.style.AppTextStyles
import app.ui.helpers.adaptiveDp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig

/**
 * The Animatables are remembered without keys, so a later change of isLogin does not reset them;
 * the start state is fixed when the composable first enters composition.
 */
@Composable
fun DetailContent(
    modifier: Modifier,
    detailData: PathConfig.OnboardingControl.OnboardingDetailPage,
    isLogin: Boolean,
    pathInfo: PathInfoData
) {
    Box(modifier = modifier.fillMaxWidth()) {
        // Title section: starts 20dp lower and invisible unless logged in
        val titleOffset = remember {
            // The start offset is 20 dp turned into pixels with the display density, e.g. density
            // 3.0 gives 60 px below the resting spot; logged-in starts at 0, so nothing moves.
            Animatable(if (isLogin) 0.0f else 20.0f * MainThreadHelper.get().resources.displayMetrics.density)
        }
        val titleAlpha = remember { Animatable(if (isLogin) 1.0f else 0.0f) }

        Text(
            text = stringResource(id = 2131952869),
            modifier = Modifier
                .graphicsLayer {
                    // The Animatables are read inside the graphicsLayer block, so each animation
                    // frame updates only the draw layer and does not recompose the Text.
                    translationY = titleOffset.value
                    alpha = titleAlpha.value
                }
                .align(Alignment.TopCenter)
                .padding(start = 24.dp, end = 24.dp),
            color = Color.Black,
            fontSize = 28.sp,
            lineHeight = 35.sp,
            style = AppTextStyles.titleText
        )

        val sport = remember {
            // This is looked up once on first composition and is not redone for a new pathInfo; a
            // missing entry or URL becomes an empty string, which is also used as the disk cache
            // key below.
            PathContentStore.loadContentForPath(pathInfo)?.specialEntranceUrl.orEmpty()
        }
        val workout = detailData.localizePlanName()
        val length = detailData.cardDescription.length
        val weight = FocusArea.fromList(detailData.cardDescription.focusAreas).label
        // The level value selects a PlanLevel, and that level's string resource becomes the value
        // in the third stat cell.
        val height = stringResource(id = PlanLevel.fromValue(detailData.cardDescription.level).titleRes)
        val getOrDefault = detailData.cardDescription.note

        // Content card: scaled down, pushed down and invisible unless logged in
        val cardScale = remember { Animatable(if (isLogin) 1.0f else 0.7f) }
        val cardDistance = if (isLogin) {
            0.0f
        } else {
            // The push-down distance is adaptiveDp's result for 180 converted to pixels with the
            // current density, so the card starts that far below its resting place.
            val distance = adaptiveDp(180.0f)
            with(LocalDensity.current) { distance.toPx() }
        }
        val cardOffset = remember { Animatable(cardDistance) }
        val contentAlpha = remember { Animatable(if (isLogin) 1.0f else 0.0f) }

        // Arrow footer
        val arrowOffset = remember { Animatable(-200.0f) }

        // graphicsLayer comes first, so the translation, fade and scale act on the whole padded
        // and clipped card, scaled about its centre; the aspect ratio sets height from width, e.g.
        // 330 dp wide gives about 248 dp tall.
        Box(
            modifier = Modifier
                .graphicsLayer {
                    translationY = cardOffset.value
                    alpha = contentAlpha.value
                    scaleX = cardScale.value
                    scaleY = cardScale.value
                }
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .aspectRatio(1.3293651f)
                .clip(RoundedCornerShape(8.dp))
        ) {
            // Children of this Box draw in order, so the image lies under the stats panel, the
            // plan name and the arrow.
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(sport)
                        .diskCacheKey(sport)
                        .placeholder(2131231656)
                        .crossfade(false)
                        .build()
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )

            // The stats panel sits at the card bottom; padding comes before fillMaxWidth, so its
            // width is the card width less both side insets, and its height is that width divided
            // by about 2.726.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = adaptiveDp(8.0f), end = adaptiveDp(8.0f), bottom = adaptiveDp(8.0f))
                    .fillMaxWidth()
                    .aspectRatio(2.7264957f),
                verticalArrangement = Arrangement.Center
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The count is followed by a unit string, e.g. a length of 30 shows as 30, a
                    // space, then the resource text.
                    val lengthText = "$length ${stringResource(id = 2131953165)}"
                    // weight(1f) on both cells splits each row evenly; the right cell's end
                    // padding mirrors the left cell's start inset.
                    LabelValueRow(
                        modifier = Modifier.padding(start = 14.dp).weight(1f),
                        iconRes = 2131231535,
                        label = stringResource(id = 2131951795),
                        value = lengthText
                    )

                    LabelValueRow(
                        modifier = Modifier.padding(start = 10.dp, end = 14.dp).weight(1f),
                        iconRes = 2131231538,
                        label = stringResource(id = 2131952278),
                        value = weight
                    )
                }

                Row(
                    modifier = Modifier.padding(top = 17.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    LabelValueRow(
                        modifier = Modifier.padding(start = 14.dp).weight(1f),
                        iconRes = 2131231536,
                        label = stringResource(id = 2131951797),
                        value = height
                    )

                    LabelValueRow(
                        modifier = Modifier.padding(start = 10.dp, end = 14.dp).weight(1f),
                        iconRes = 2131231537,
                        label = stringResource(id = 2131952158),
                        value = getOrDefault
                    )
                }
            }

            // A fixed width with three lines at most and an ellipsis keeps a long plan name in the
            // card's top-left corner.
            Text(
                text = workout,
                modifier = Modifier
                    .padding(start = 18.dp, top = 27.dp)
                    .width(adaptiveDp(160.0f)),
                color = Color.White,
                fontSize = 21.sp,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AppTextStyles.titleText
            )

            // Only logged-out users see the arrow, which slides in from 200 px left; its width is
            // the card height times about 0.731, e.g. 248 dp tall gives about 181 dp, and
            // scale(1.1) enlarges the drawing without changing that layout size.
            if (!isLogin) {
                Image(
                    painter = painterResource(id = 2131231480),
                    contentDescription = null,
                    modifier = Modifier
                        .graphicsLayer { translationX = arrowOffset.value }
                        .fillMaxHeight()
                        .aspectRatio(0.7308707f)
                        .scale(1.1f),
                    contentScale = ContentScale.Crop
                )
            }
        }

        // Staggered animation
        LaunchedEffect(Unit) {
            // This runs once per entry into composition. The title offset is passed as headerAlpha
            // and driven to 0, the card scale as subtitleAlpha to 1, the arrow offset as bodyAlpha
            // to 0, and the card offset as footerOffset, which moves last.
            staggeredRevealJob(
                scope = this,
                skipAnimation = isLogin,
                headerAlpha = titleOffset,
                titleAlpha = titleAlpha,
                subtitleAlpha = cardScale,
                dividerAlpha = contentAlpha,
                bodyAlpha = arrowOffset,
                footerOffset = cardOffset
            )
        }
    }
}

/**
 * This is one stat cell: an icon, then the value above a label dimmed to 60% alpha. The caller's
 * modifier supplies the padding and the row weight.
 */
@Composable
private fun LabelValueRow(
    modifier: Modifier,
    iconRes: Int,
    label: String,
    value: String
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
         Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
         )
         Column(
            modifier = Modifier.padding(start = 8.dp),
        ) {
             Text(
                text = value,
                color = Color.White,
                style = AppTextStyles.valueText,
                fontSize = 14.sp
            )
             Text(
                text = label,
                color = Color.White.copy(alpha = 0.6f),
                style = AppTextStyles.labelText,
                fontSize = 11.sp
            )
        }
    }
}
