package app.widget

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A text action in compiled form (app.guide.ComposeLambda kind 7): [text] underlined in the app's link
 * red, a tap calls [onClick].
 */
@Suppress("UNUSED_PARAMETER")
fun textActionButton(modifier: Modifier, text: String, onClick: () -> Unit, composer: Composer, changed: Int) =
    composer.callComposable {
        Text(
            text,
            modifier.clickable { onClick() }.padding(8.dp),
            color = Color(0xFFF0003A),
            fontSize = 14.sp,
            textDecoration = TextDecoration.Underline,
        )
    }
