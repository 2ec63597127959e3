// Stands in for compose-foundation's internal TextLinkScope (the link scope of a text with link annotations), as
// app.guide4.GuideActionHandler2 kind 3 reads it: a the initial text, b the text after the annotators ran, c the
// annotators (functions of a ui.compose.V_2 text annotator scope).
package x0

import androidx.compose.ui.text.AnnotatedString

class o0_2(val a: AnnotatedString) {
    var b: AnnotatedString? = a
    val c: MutableList<Any?> = mutableListOf()
}
