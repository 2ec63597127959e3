// Library names: material's Text in compiled form (material.Texts) under the name that app.ui.graphics' importers use.
package app.ui.graphics

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

typealias TextComposable = material.Texts

/** material3 Text of an AnnotatedString under the name the guide's claim pages (GuideContent) call it by. */
@Composable
fun AnnotatedTextComposable(
    text: AnnotatedString, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
) = Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = style)
