// Library names: material3 Text in compiled form (J0.N0_2.b) under the names that material's importers call.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package material

import J0.N0_2
import M0.callComposable
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

object Texts {
    /** Text in compiled form (see J0.N0_2.b). */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = N0_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    /** Text under the name that app.ui.graphics.TextComposable's callers use (the recipe detail's header, LazyItemContent). */
    @JvmStatic
    fun render(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    /** Text with the colour given as a Compose Color (app.guide2.GuideQuestionLambda's title). */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Text(text, modifier, color.value.toLong(), fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    /** text with the colour given as a Compose Color rather than packed. */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = text(text, modifier, color.value.toLong(), fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    /**
     * material3's Text of an AnnotatedString in compiled form, with the arguments that the callers pass (the font
     * style, weight, family and alignment come from style); a set bit of defaults takes Text's default
     * (bits as in Text: 2 color, 3 fontSize, 7 letterSpacing, 8 decoration, 10 lineHeight, 11 overflow,
     * 12 softWrap, 13 maxLines, 14 minLines, 15 inlineContent, 16 onTextLayout, 17 style).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun styledText(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<String, InlineTextContent>?, onTextLayout: Function1<*, *>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun dflt(bit: Int) = defaults and (1 shl bit) != 0
        composer.callComposable {
            androidx.compose.material3.Text(
                text,
                modifier = if (dflt(1) || modifier == null) Modifier else modifier,
                color = if (dflt(2)) Color.Unspecified else Color(color.toULong()),
                fontSize = if (dflt(3)) TextUnit.Unspecified else TextUnit(fontSize),
                letterSpacing = if (dflt(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
                textDecoration = if (dflt(8)) null else textDecoration,
                lineHeight = if (dflt(10)) TextUnit.Unspecified else TextUnit(lineHeight),
                overflow = if (dflt(11)) TextOverflow.Clip else TextOverflow(overflow),
                softWrap = if (dflt(12)) true else softWrap,
                maxLines = if (dflt(13)) Int.MAX_VALUE else maxLines,
                minLines = if (dflt(14)) 1 else minLines,
                inlineContent = if (dflt(15) || inlineContent == null) mapOf() else inlineContent,
                onTextLayout = if (dflt(16) || onTextLayout == null) ({}) else onTextLayout as (TextLayoutResult) -> Unit,
                style = if (dflt(17) || style == null) LocalTextStyle.current else style,
            )
        }
    }

    /** material3's Text of an AnnotatedString in compiled form (app.material.TextViews.annotatedText; app.screens.ListItemLambda). */
    @JvmStatic
    fun annotatedText(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = app.material.TextViews.annotatedText(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, inlineContent, onTextLayout, style, composer, changed, changed1, defaults)

    /**
     * Text under app.ui.graphics.TextComposable's composable form (BoostOnboardingFragment's titles): the text given,
     * in [style]. The server's key of that text ([parrotKey]) has no string store to look it up in here.
     */
    @androidx.compose.runtime.Composable
    operator fun invoke(text: String, parrotKey: String?, style: TextStyle, modifier: Modifier = Modifier) {
        androidx.compose.material3.Text(text = text, modifier = modifier, style = style)
    }

    /**
     * Text under app.ui.graphics.TextComposable's composable form with a translation key and a layout callback (the boost
     * detail page's title): material3 Text of the text given, in [style]; like [parrotKey] above, the key has no string
     * store to look it up in here.
     */
    @androidx.compose.runtime.Composable
    operator fun invoke(
        text: String, translationKey: String?, modifier: Modifier = Modifier, style: TextStyle,
        onTextLayout: (TextLayoutResult) -> Unit,
    ) {
        androidx.compose.material3.Text(text = text, modifier = modifier, style = style, onTextLayout = onTextLayout)
    }

    /**
     * Text under app.ui.graphics.TextComposable's composable form with Text's own named arguments (the guide's gender
     * and weight-efficiency pages, the plan edit dialog): material3 Text.
     */
    @androidx.compose.runtime.Composable
    operator fun invoke(
        text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
        style: TextStyle = LocalTextStyle.current,
    ) {
        androidx.compose.material3.Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = style)
    }
}

/** The same Text calls under the name TextComposables (app.activitytemplate.TemplateCardContent). */
typealias TextComposables = Texts
