// Library name: material3's Text in source form under the name app.recommend's badge calls (TextComponent.Text); the
// sizes come packed (com.bumptech.glide.c_2.q), as compiled code hands TextUnits on.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.graphics

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

object TextComponent {
    @Composable
    fun Text(
        text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified,
        fontSize: Long = TextUnit.Unspecified.packedValue, fontFamily: FontFamily? = null, textAlign: TextAlign? = null,
        lineHeight: Long = TextUnit.Unspecified.packedValue, style: TextStyle = LocalTextStyle.current,
    ) = androidx.compose.material3.Text(
        text, modifier, color, TextUnit(fontSize), fontFamily = fontFamily, textAlign = textAlign,
        lineHeight = TextUnit(lineHeight), style = style,
    )
}
