/*
 * Shows a looping avatar animation centred above a short grey caption, in a full-width column. The
 * caller owns animationVisible and decides when the animation appears, for example through
 * SpinnerAnimation or RotationAnimation in this package.
 */
package app.guide3

import life.enerjoy.justfit.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import display.ScreenMetrics
import app.style.AppTextStyles
import app.util9.AppUtils

@Composable
fun GuideAvatarContent(
    textSizeFraction: Float,
    animationVisible: MutableState<Boolean>,

    ) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Width is 59% of ScreenMetrics.screenWidth() divided by textSizeFraction, and height
        // follows from the 1.94 ratio: a width of 360 with a fraction of 1.0 gives 212.4 dp wide
        // and about 109.5 dp tall. Reading animationVisible.value here makes this composable
        // recompose when the state changes.
        AppUtils.JsonAnimation(
            modifier = Modifier
                .width((ScreenMetrics.screenWidth() * 0.59 / textSizeFraction).toFloat().dp)
                .aspectRatio(1.94f),
            jsonAssetPath = "Jsons/Guide/Question/guide_justfit_users_avatar.json",
            jsonArrayName = "Jsons/Guide/Question/GuideQuestion/",
            visible = animationVisible.value,
            duration = Int.MAX_VALUE
        )

        val text = stringResource(R.string.guide_justfit_user_text)
        Text(
            text = text,
            color = Color(0xFF8E90A1),
            style = AppTextStyles.body.copy(fontSize = 13.sp)
        )
    }

}
