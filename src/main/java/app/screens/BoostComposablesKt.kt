/*
 * Builds four small pill-shaped labels, each a vertically centred Row holding an undescribed icon
 * and a 13sp localized text on a 4dp rounded shape. They differ only in background, tint, padding
 * and text colour: a four-stop brush, a two-stop brush, a black outline with a black-tinted icon,
 * and a 30%-alpha white fill. Each label extends the caller's modifier rather than replacing it,
 * so outer sizing combines with its background. Three top-level lambdas expose three of the labels
 * as parameterless content slots; GradientBoostIconLabel is not wrapped by any of them.
 */
package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppTextStyles
import life.enerjoy.justfit.R
import resources.getLocalizedString

/**
 * Outlined label with a bare Modifier, so the pill sizes itself to its icon plus text.
 */
val TitleContent: @Composable () -> Unit = {
    BoostIconLabel(
        modifier = Modifier
    )
}

/**
 * Translucent variant, whose white text relies on a darker surface behind it to stay readable.
 */
val SubtitleContent: @Composable () -> Unit = {
    DimmedBoostIconLabel(
        modifier = Modifier
    )
}

/**
 * Four-stop gradient label, used as list-item content.
 */
val ListItemContent: @Composable () -> Unit = {
    FourColorGradientLabel(
        modifier = Modifier
    )
}

/**
 * Background and rounded shape are set in one call, so the brush is clipped to the 4dp corners.
 */
@Composable
fun FourColorGradientLabel(
    modifier: Modifier
) {
    // Each Long is read as a packed ARGB colour, and list order is the order of stops passed to
    // the brush.
    val color15 = Color(4294960559L)
    val color16 = Color(4291994689L)
    val color17 = Color(4294962369L)
    val color18 = Color(4294953329L)
    Row(
        modifier = modifier.background(
            brush = dg.d_2.V(listOf(color15, color16, color17, color18)),
            shape = RoundedCornerShape(4.dp)
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription keeps screen readers on the text alone; the 6.5dp vertical
        // padding, with the text's, sets the row's height, since a Row is as tall as its tallest
        // child.
        Image(
            painter = painterResource(2131231265),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 10.dp, top = 6.5.dp, bottom = 6.5.dp)
        )
        // copy keeps every other attribute of the shared gradientLabel style and overrides only
        // colour and size.
        Text(
            text = getLocalizedString(2131952398),
            modifier = Modifier
                .padding(start = 5.dp, end = 10.dp, top = 4.dp, bottom = 4.dp),
            style = AppTextStyles.gradientLabel.copy(
                color = Color.Black,
                fontSize = 13.sp
            )
        )
    }
}

/**
 * Same layout as FourColorGradientLabel, but with two stops, white text and an 11dp icon inset.
 */
@Composable
fun GradientBoostIconLabel(
    modifier: Modifier
) {
    val color6 = Color(4294115434L)
    val color7 = Color(4293918778L)
    Row(
        modifier = modifier.background(
            brush = dg.d_2.V(listOf(color6, color7)),
            shape = RoundedCornerShape(4.dp)
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(2131231270),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 11.dp, top = 5.5.dp, bottom = 5.5.dp)
        )
        // Top 5dp against bottom 3dp moves the text 1dp lower than an even 4/4 split would.
        Text(
            text = getLocalizedString(2131952397),
            modifier = Modifier
                .padding(start = 5.dp, end = 10.dp, top = 5.dp, bottom = 3.dp),
            style = AppTextStyles.gradientLabel.copy(
                color = Color.White,
                fontSize = 13.sp
            )
        )
    }
}

/**
 * Draws no fill, only a 1.5dp black border on the rounded shape.
 */
@Composable
fun BoostIconLabel(
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .border(1.5.dp, Color.Black, RoundedCornerShape(4.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The black tint replaces the drawable's own colours so the icon matches the outline.
        Image(
            painter = painterResource(R.drawable.icon_layer1),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 11.dp, top = 6.5.dp, bottom = 6.5.dp),
            colorFilter = ColorFilter.tint(Color.Black)
        )
        Text(
            text = getLocalizedString(R.string.app_java_getnewslist_msg5),
            modifier = Modifier
                .padding(start = 5.5.dp, end = 10.dp, top = 4.dp, bottom = 4.dp),
            style = AppTextStyles.plainLabel.copy(
                color = Color.Black,
                fontSize = 13.sp
            )
        )
    }
}

/**
 * Uses the same icon and string as BoostIconLabel, but untinted, on white at 30% alpha.
 */
@Composable
fun DimmedBoostIconLabel(
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .background(Color.White.copy(alpha = 0.3f), RoundedCornerShape(4.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.icon_layer1),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 11.dp, top = 5.5.dp, bottom = 5.5.dp)
        )
        // The even 3.5dp vertical padding keeps the text centred beside the icon's 5.5dp padding.
        Text(
            text = getLocalizedString(R.string.app_java_getnewslist_msg5),
            modifier = Modifier
                .padding(start = 5.dp, end = 10.dp, top = 3.5.dp, bottom = 3.5.dp),
            style = AppTextStyles.plainLabel.copy(
                color = Color.White,
                fontSize = 13.sp
            )
        )
    }
}
