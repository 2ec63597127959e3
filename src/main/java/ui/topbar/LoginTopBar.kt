package ui.topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import email.RightType
import life.enerjoy.justfit.R
import util.noRippleClickable

/**
 * The sign-in pages' top bar: the back arrow at the start ([onBack]); at the end, while [showRightAction], the
 * page's right action by [rightType] (a close cross or the word Skip; None shows nothing), which calls [onRightClick].
 */
@Composable
fun LoginTopBar(rightType: RightType, showRightAction: Boolean, onBack: () -> Unit, onRightClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().height(56.dp)) {
        Image(
            painterResource(R.drawable.ic_back),
            null,
            Modifier.align(Alignment.CenterStart).padding(start = 16.dp).noRippleClickable { onBack() },
        )
        if (showRightAction) {
            val end = Modifier.align(Alignment.CenterEnd).padding(end = 16.dp).noRippleClickable { onRightClick() }
            when (rightType) {
                RightType.Close -> Image(painterResource(R.drawable.ic_close), null, end)
                RightType.Skip -> Text("Skip", end, color = Color.Black, fontSize = 16.sp)
                RightType.None -> {}
            }
        }
    }
}
