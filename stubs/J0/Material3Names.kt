// Library names: material3 (androidx.compose.material3) under the short names that compiled-form
// Compose code calls with an explicit composer: N0_2.b is Text, handed on to the real composable.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package J0

import M0.callComposable
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object N0_2 {
    /** b with the colour given as a Color (ProfileComposables.Header's title). */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = b(
        text, modifier, color.value.toLong(), fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, defaults,
    )

    /**
     * Text in compiled form: a set bit of defaults leaves an argument at its default (bit 1 modifier,
     * 2 color, 3 fontSize, 7 letterSpacing, 8 textDecoration, 9 textAlign, 10 lineHeight, 11 overflow,
     * 12 softWrap, 13 maxLines, 14 minLines, 16 style); colors and sizes come packed.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun dflt(bit: Int) = defaults and (1 shl bit) != 0
        composer.callComposable {
            Text(
                text,
                modifier = if (dflt(1) || modifier == null) Modifier else modifier,
                color = if (dflt(2)) Color.Unspecified else Color(color.toULong()),
                fontSize = if (dflt(3)) TextUnit.Unspecified else TextUnit(fontSize),
                fontWeight = fontWeight,
                letterSpacing = if (dflt(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
                textDecoration = if (dflt(8)) null else textDecoration,
                textAlign = if (dflt(9)) null else textAlign,
                lineHeight = if (dflt(10)) TextUnit.Unspecified else TextUnit(lineHeight),
                overflow = if (dflt(11)) TextOverflow.Clip else TextOverflow(overflow),
                softWrap = if (dflt(12)) true else softWrap,
                maxLines = if (dflt(13)) Int.MAX_VALUE else maxLines,
                minLines = if (dflt(14)) 1 else minLines,
                style = if (dflt(16) || style == null) LocalTextStyle.current else style,
            )
        }
    }
}
