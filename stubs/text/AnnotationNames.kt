// Library names: AnnotatedString's string annotations as ClickableText's tap handler reads them (app.animation2.MultiActionFunction
// kind 0): ranges = its internal annotations list, a string annotation's item (a String in compose-ui-text 1.7) with
// its value, AnnotatedString.Range<String>; TextRanges.intersects is the library's internal intersect.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text

import androidx.compose.ui.text.AnnotatedString

val String.value: String get() = this

val AnnotatedString.ranges: List<AnnotatedString.Range<out Any>>? get() = this.annotations

fun TextRanges.intersects(lStart: Int, lEnd: Int, rStart: Int, rEnd: Int): Boolean =
    androidx.compose.ui.text.intersect(lStart, lEnd, rStart, rEnd)
