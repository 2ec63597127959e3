/*
 * Draws a clickable home-screen banner card: a fixed 338 by 64 dp white rounded row with a shadow
 * and a light gray border. The row holds a score legend on the left, a thin divider, two
 * ellipsized text lines in the middle and a trailing icon. Banner owns the click, which is ignored
 * while enabled is false. ScoreLegend only lays out a large figure with two captions. The three
 * top-level values let the border, background, divider and secondary texts share one shape and
 * palette.
 */
package app.ui.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import life.enerjoy.justfit.R
import app.style.AppTextStyles
import app.style.ColorPalette
import app.ui.helpers.advancedShadow

/**
 * Despite its name this is a shape, not padding: the border and the background both use this 8 dp
 * rounded outline, so their corners match.
 */
val bannerPadding = RoundedCornerShape(8.dp)
val bannerColor = Color(0xFFEEEEEE)
/**
 * Half-transparent black, used here as the color of the secondary texts rather than for any
 * border.
 */
val borderStroke = Color.Black.copy(alpha = .5f)

@Composable
fun Banner(onBannerClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean) {
    // The outer box spans the full width and centers the fixed-width card inside it; its top and
    // bottom padding space the card from its neighbours.
    Box(modifier = modifier.fillMaxWidth().padding(top = 28.dp, bottom = 18.dp), contentAlignment = Alignment.Center) {
        // Modifier order matters: the end padding comes after clickable, so the 9 dp inset on the
        // right stays tappable while it still keeps the content away from the edge.
        Row(
            modifier = Modifier
                .width(338.dp)
                .height(64.dp)
                .advancedShadow(
                    alpha = 0.04f,
                    cornerRadius = 8f,
                    offsetX = 3f,
                    offsetY = 3f
                )
                .border(width = 2.dp, color = bannerColor, shape = bannerPadding)
                .background(Color.White, bannerPadding)
                .clickable(enabled = enabled, onClick = onBannerClick)
                .padding(end = 9.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            ScoreLegend(modifier = Modifier.padding(start = 16.dp))

            // vertical divider
            Box(
                Modifier
                    .padding(start = 18.dp)
                    .width(1.dp)
                    .height(32.dp)
                    .background(bannerColor)
            )

            // Weight 1 gives the texts whatever width the legend, divider and icon leave. Long
            // strings then ellipsize after two lines instead of pushing the icon out of the 338 dp
            // card.
            Column(
                Modifier
                    .weight(1f)
                    .padding(start = 18.dp, end = 8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Center alignment with no trim splits the extra line height evenly above and
                // below the glyphs, so the two-line title stays balanced.
                Text(
                    text = stringResource(id = R.string.home_banner_top),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTextStyles.body.copy(
                        color = ColorPalette.colorPink, fontSize = 14.sp,
                        lineHeight = 18.sp,
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.None
                        )
                    )
                )
                Text(
                    text = stringResource(id = R.string.home_banner_sub),
                    modifier = Modifier.padding(top = 3.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTextStyles.body.copy(
                        color = borderStroke, fontSize = 11.sp,
                        lineHeight = 14.sp,
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.None
                        )
                    )
                )
            }

            // The null contentDescription keeps this trailing icon out of accessibility
            // announcements.
            Image(painter = painterResource(R.drawable.ic_back), contentDescription = null, modifier = Modifier.size(16.dp))
        }
    }
}

@Composable
fun ScoreLegend(modifier: Modifier = Modifier) {
    // The -2 dp offset moves the whole legend up when drawn without changing its measured size.
    // The row and the divider therefore keep their layout.
    Column(
        modifier = modifier.offset(y = (-2).dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Bottom alignment lines the small caption up with the bottom edge of the large figure.
        // The figure's 4 dp offset then draws it lower without changing that alignment.
        Row(verticalAlignment = Alignment.Bottom) {

            Text(
                text = "4",
                modifier = Modifier.padding(start = 2.dp).offset(y = 4.dp),
                style = AppTextStyles.display.copy(
                    color = ColorPalette.colorPink, fontSize = 26.sp, lineHeight = 26.sp
                )
            )
            Text(
                text = stringResource(id = R.string.home_banner_dollars),
                modifier = Modifier.padding(start = 2.dp),
                style = AppTextStyles.body.copy(color = ColorPalette.colorPink, fontSize = 11.sp, lineHeight = 11.sp)
            )
        }
        // The 10 dp bottom padding adds to the legend's measured height, which then sits centered
        // in the 64 dp row.
        Text(
            text = stringResource(id = R.string.home_banner_dollars2),
            modifier = Modifier.padding(bottom = 10.dp),
            style = AppTextStyles.body.copy(color = borderStroke, fontSize = 11.sp, lineHeight = 11.sp)
        )
    }
}
