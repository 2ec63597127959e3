package ui.login

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import app.style.AppTextStyles
import ui.res.localizedString
import util.noRippleClickable

/**
 * The link under a sign-in page's main button to the other page: on the sign-up page the log-in page's title,
 * on the log-in page the sign-up page's title (the titles LoginContent shows); a tap calls [onClick].
 */
@Composable
fun SwitchLoginLink(modifier: Modifier, onClick: () -> Unit, isSignUp: Boolean) {
    Text(
        text = localizedString(if (isSignUp) 2131953056 else 2131953047),
        modifier = modifier.noRippleClickable { onClick() },
        color = Color(0xFF6C7281),
        style = AppTextStyles.body.copy(fontSize = 14.sp, textDecoration = TextDecoration.Underline),
    )
}
