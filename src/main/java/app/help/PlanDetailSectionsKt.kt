/*
 * Builds a plan detail card: a remote preview image with the plan title over its top-left corner
 * and a two-by-two grid of facts over its lower part. PlanDetailCard reads its values from the
 * PathConfig plan content and the path's boost content, resolves string resources, and stacks
 * image, grid and title in one Box, where later children paint over earlier ones. IconTextRow
 * draws each of the four grid cells.
 */
package app.help

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.body.BodyPart
import app.body.BodyPartInfo
import app.boost.BoostManager
import app.model.PathInfoData
import app.style.AppTextStyles
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Precision
import com.bumptech.glide.c_2
import life.enerjoy.justfit.R
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig

@Composable
fun PlanDetailCard(modifier: Modifier, config: PathConfig, pathInfo: PathInfoData) {
    // If BoostManager returns no content or a null entrance URL, the elvis falls back to an empty
    // string, so the image request always gets a non-null value.
    val previewUrl = BoostManager.loadContentForPath(pathInfo)?.specialEntranceUrl ?: ""
    // The title is looked up by pathInfo.path, while every other fact comes from the shared plan
    // summary.
    val planTitle = config.contentConfig.plan.titles.titleFor(pathInfo.path)
    val estimatedTime = config.contentConfig.plan.summary.duration
    val muscleGroupsText = BodyPart.fromList(config.contentConfig.plan.summary.bodyPartIds).text
    // The summary type is mapped through BodyPartInfo to a string resource id, which the next line
    // resolves.
    val planTypeValueRes = BodyPartInfo.fromValue(config.contentConfig.plan.summary.type).nameRes
    val planTypeText = stringResource(planTypeValueRes)
    val planLevelText = config.contentConfig.plan.summary.level
    Box(modifier = Modifier.fillMaxWidth()) {
        // The URL serves both as the data and as the memory cache key, so requests for the same
        // URL share one memory cache entry; Precision.EXACT asks Coil to decode at exactly the
        // target size.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(previewUrl)
            .memoryCacheKey(previewUrl)
            .precision(Precision.EXACT)
            .build()
        // Height is the width divided by 1.3293651, so a 335dp-wide image is about 252dp tall; the
        // null description marks the image as decorative.
        Image(
            painter = rememberAsyncImagePainter(imageRequest),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .aspectRatio(1.3293651f)
                .clip(RoundedCornerShape(8.dp))
        )
        // Placed after the image, the grid paints over it at the bottom centre; its height is its
        // own width divided by 2.7264957, so it covers only the lower band.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 20.dp)
                .padding(
                    start = c_2.x(8f),
                    end = c_2.x(8f),
                    bottom = c_2.x(8f)
                )
                .fillMaxWidth()
                .aspectRatio(2.7264957f),
            verticalArrangement = Arrangement.Center
        ) {
            // Both cells use weight(1f), so they split the row width equally after their padding.
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconTextRow(
                    modifier = Modifier.padding(start = 14.dp).weight(1f),
                    iconRes = R.drawable.ic_plan_card_time,
                    label = stringResource(R.string.eB_PLAN_CARD_TIME),
                    value = "$estimatedTime ${stringResource(R.string.tips_mins_Item)}"
                )
                IconTextRow(
                    modifier = Modifier.padding(start = 10.dp, end = 14.dp).weight(1f),
                    iconRes = R.drawable.ic_plan_card_parts,
                    label = stringResource(R.string.gz_DETAIL_BODY_PART),
                    value = muscleGroupsText
                )
            }
            Row(
                modifier = Modifier.padding(top = 17.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconTextRow(
                    modifier = Modifier.padding(start = 14.dp).weight(1f),
                    iconRes = R.drawable.ic_plan_card_type,
                    label = stringResource(R.string.rF_SEGMENTS),
                    value = planTypeText
                )
                IconTextRow(
                    modifier = Modifier.padding(start = 10.dp, end = 14.dp).weight(1f),
                    iconRes = R.drawable.ic_plan_card_level,
                    label = stringResource(R.string.dP_settheme_level),
                    value = planLevelText
                )
            }
        }
        // Drawn last, the title paints above both the image and the grid; its 38dp start sits 18dp
        // inside the image's 20dp padding, and text longer than three lines ends in an ellipsis.
        Text(
            text = planTitle,
            modifier = Modifier.padding(start = 38.dp, top = 27.dp)
                .width(c_2.x(160f)),
            color = Color.White,
            fontSize = 21.sp,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = AppTextStyles.headline
        )
    }
}
/**
 * Places an icon beside a column with the value on top and the label below at 60% white opacity;
 * callers pass weight and padding through modifier, which goes to the outer Row.
 */
@Composable
fun IconTextRow(modifier: Modifier, iconRes: Int, label: String, value: String) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(iconRes), contentDescription = null)
        Column(Modifier.padding(start = 8.dp)) {
            Text(
                text = value,
                color = Color.White,
                fontSize = 14.sp,
                style = AppTextStyles.emphasized
            )
            Text(
                text = label,
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 11.sp,
                style = AppTextStyles.secondary
            )
        }
    }
}
