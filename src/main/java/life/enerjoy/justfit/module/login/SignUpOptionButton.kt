/*
 * Draws one provider's sign-up button as a single Row. The caller's modifier goes first, and the
 * fixed size, pill background and tap handler are appended after it; the icon and label sit
 * centred together.
 */
package life.enerjoy.justfit.module.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.helpers.UiHelpers
import extensions.noRippleClickable

/**
 * One sign-up choice of ThirdPartySignUpFragment: a full-width rounded button in [color] with the
 * provider's icon and [text] in white; a tap calls [onClick].
 */
@Composable
fun UiHelpers.SignUpOptionButton(modifier: Modifier, text: String, iconRes: Int, color: Color, onClick: () -> Unit) {
    // The 26dp corner radius is half the 52dp height, so both ends are fully round.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(color, RoundedCornerShape(26.dp))
            .noRippleClickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No content description: the label beside the icon names the provider.
        Image(painter = painterResource(iconRes), contentDescription = null)
        // The 8dp start padding is the only gap between icon and label.
        Text(text = text, modifier = Modifier.padding(start = 8.dp), color = Color.White, fontSize = 16.sp)
    }
}
