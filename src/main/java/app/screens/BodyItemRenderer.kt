/*
 * Draws one section of a lazy list that presents a BoostTraining, picking which section from the
 * index fixed when the renderer is built. A caller makes one renderer per item position and calls
 * it like a function from inside that item's composable content. Index 0 is a bordered card with
 * two caption and value pairs, 1 a hero image with a white fade and an optional badge, 2 the name,
 * 3 the subtitle, and any other index a row of two info boxes. Text is read through the nullable
 * chain on body.info and falls back to an empty string or zero, so missing data yields blank text
 * instead of a null. Each LabeledStyledText gets a tracking prefix made from serviceId plus a
 * suffix for its field.
 */
package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppTextStyles
import app.ui.components.LabeledStyledText
import app.util11.SharedUtils
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Precision
import life.enerjoy.justfit.lanvafen.appserver.body.BoostTraining

/**
 * Helper for rendering body sections
 */
class BodyItemRenderer(
    private val body: BoostTraining,
    private val index: Int
) {
    /**
     * As an operator, invoke lets a built renderer be called directly, as renderer(scope), inside
     * a composable context.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Only 0 to 3 have their own branches; every other index, negative ones included, falls to
        // the else branch and draws the info row.
        when (index) {
            0 -> {
                // Padding comes before border in the chain, so the 1dp rounded outline is drawn
                // inside the 20dp side inset rather than at the screen edge.
                Column(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 12.dp, end = 20.dp)
                        .fillMaxWidth()
                        .border(1.dp, Color(0xFFEEEEEE), RoundedCornerShape(8.dp))
                ) {
                    // The caption comes from a string resource; only the value beneath it depends
                    // on the body.
                    Text(
                        text = stringResource(2131952390),
                        modifier = Modifier.padding(start = 14.dp, top = 15.5.dp, end = 14.dp),
                        style = AppTextStyles.caption.copy(
                            color = Color.Black.copy(alpha = 0.5f),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center
                        )
                    )

                    // When info, details or designedFor is null, an empty string is shown and the
                    // card keeps its layout.
                    LabeledStyledText(
                        text = body.info?.details?.designedFor ?: "",
                        trackingPrefix = "fnnf_service=${body.serviceId}_designed_for",
                        modifier = Modifier.padding(start = 14.dp, top = 2.dp, end = 14.dp),
                        style = AppTextStyles.heading.copy(
                            color = Color(0xFF120C3A),
                            fontSize = 16.sp
                        )
                    )

                    // The divider splits the card's two caption and value pairs.
                    Divider(
                        modifier = Modifier.padding(start = 14.dp, top = 20.5.dp, end = 14.dp),
                        color = Color(0xFFEEEEEE)
                    )

                    Text(
                        text = stringResource(2131952393),
                        modifier = Modifier
                            .padding(start = 14.dp, top = 19.dp, end = 14.dp),
                        style = AppTextStyles.caption.copy(
                            color = Color.Black.copy(alpha = 0.5f),
                            fontSize = 12.sp
                        )
                    )

                    // Only this last value has bottom padding, which gives the 16dp gap above the
                    // card's lower border.
                    LabeledStyledText(
                        text = body.info?.details?.results ?: "",
                        trackingPrefix = "fnnf_service=${body.serviceId}_results",
                        modifier = Modifier.padding(start = 14.dp, top = 2.dp, end = 14.dp, bottom = 16.dp),
                        style = AppTextStyles.heading.copy(
                            color = Color(0xFF120C3A),
                            fontSize = 16.sp
                        )
                    )
                }
            }
            1 -> {
                // Because the ratio is width over height and is below 1, the box is a bit taller
                // than wide: at 300dp wide it is about 304dp tall.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.9868421f)
                ) {
                    // The same drawable is used as placeholder and error, so the slot shows one
                    // image both while loading and when loading fails; EXACT precision asks for
                    // the bitmap at the exact target size.
                    val request = ImageRequest.Builder(LocalContext.current)
                        .data(body.info?.details?.imageUrl)
                        .placeholder(2131231656)
                        .error(2131231656)
                        .precision(Precision.EXACT)
                        .build()
                    // Box children are drawn in order, so the fade declared after this image sits
                    // on top of it; at 300dp wide the fade is about 125dp tall and covers the
                    // lower 41 percent of the 304dp box.
                    Image(
                        painter = rememberAsyncImagePainter(request),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(bottom = 1.dp)
                            .fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )

                    // White fade over the lower part of the image
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .aspectRatio(2.4038463f)
                            .background(
                                Brush.verticalGradient(
                                    0.0f to Color(0x00FFFFFF),
                                    0.42f to Color(0xB5FFFFFF),
                                    0.69f to Color(0xFFFFFFFF)
                                )
                            )
                    )

                    // Badges are drawn last, so they sit above the fade, centred on the bottom
                    // edge.
                    if (!body.isBadgeHidden) {
                        val badgeModifier = Modifier.align(Alignment.BottomCenter)
                        // If both flags are set, the primary badge wins; DefaultBadge is used only
                        // when neither is set.
                        if (body.isPrimaryBadge) {
                            PrimaryBadge(badgeModifier)
                        } else if (body.isSecondaryBadge) {
                            SecondaryBadge(badgeModifier)
                        } else {
                            DefaultBadge(badgeModifier)
                        }
                    }
                }
            }
            // The name is centred at a large size, with 42dp insets that keep long names away from
            // the screen edges.
            2 -> {
                LabeledStyledText(
                    text = body.info?.name ?: "",
                    trackingPrefix = "fnnf_service=${body.serviceId}_boost_name",
                    modifier = Modifier
                        .padding(start = 42.dp, top = 3.dp, end = 42.dp)
                        .fillMaxWidth(),
                    style = AppTextStyles.heading.copy(
                        color = Color.Black,
                        fontSize = 38.sp,
                        textAlign = TextAlign.Center
                    )
                )
            }
            // The subtitle has wider 57dp insets and a softer colour than the name above it.
            3 -> {
                LabeledStyledText(
                    text = body.info?.subtitle ?: "",
                    trackingPrefix = "fnnf_service=${body.serviceId}_sub_title",
                    modifier = Modifier
                        .padding(start = 57.dp, top = 8.dp, end = 57.dp)
                        .fillMaxWidth(),
                    style = AppTextStyles.body.copy(
                        color = Color.Black.copy(alpha = 0.6f),
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center
                    )
                )
            }
            else -> {
                // Info boxes row
                Row(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 37.dp, end = 20.dp)
                        .fillMaxWidth()
                ) {
                    // primaryInfo is passed through SharedUtils.formatText, with an empty string
                    // when it is missing.
                    infoSection(
                        iconRes = 2131231267,
                        label = 2131952158,
                        modifier = Modifier.weight(1f),
                        data = SharedUtils.formatText(body.info?.details?.primaryInfo ?: "")
                    )

                    // Both boxes have weight 1f, so after this fixed gap they split the rest
                    // equally: a 320dp inner width gives (320 - 12) / 2 = 154dp each.
                    Spacer(
                        Modifier.width(12.dp)
                    )

                    // quantity is a string parsed with toIntOrNull, so "12" becomes 12, while
                    // "12.5", non-numeric text or null becomes 0 before it is put into the format
                    // string.
                    infoSection(
                        iconRes = 2131231266,
                        label = 2131952389,
                        modifier = Modifier.weight(1f),
                        data = stringResource(2131953229, body.info?.details?.quantity?.toIntOrNull() ?: 0)
                    )
                }
            }
        }
    }
}
