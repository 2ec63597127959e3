/*
 * Lays out two round social sign-in buttons in a row, 24 dp apart. SocialLoginRow gives each
 * SocialButton an icon resource, a provider name, a fill colour and a tap callback. SocialButton
 * draws the circle and centres the icon in it.
 */
package ui.social

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import util.noRippleClickable

/**
 * The sign-in pages' two social sign-in buttons side by side, round, with the providers' icons and colours of the
 * sign-up options page (ThirdPartySignUpFragment's second and first option): [onPrimaryClick], [onSecondaryClick].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SocialLoginRow(modifier: Modifier, isSignUp: Boolean, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.CenterVertically) {
        // The Google button comes first and takes onPrimaryClick; the Facebook button after it
        // takes onSecondaryClick.
        SocialButton(2131231321, "Google", Color(0xFF1F97FF), onPrimaryClick)
        SocialButton(2131231318, "Facebook", Color(0xFF3768FF), onSecondaryClick)
    }
}

@Composable
private fun SocialButton(iconRes: Int, provider: String, color: Color, onClick: () -> Unit) {
    // The whole 52 dp disc takes the tap, without a ripple, not just the icon inside it.
    Box(
        Modifier.size(52.dp).background(color, CircleShape).noRippleClickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        // The provider name is the image's content description, which accessibility services read
        // out.
        Image(painterResource(iconRes), provider)
    }
}
