// Library name: Compose's AnnotatedString under the name that app.dispatch2's importers use; getAnnotations(start, end,
// tag) is its getStringAnnotations(tag, start, end) (`import app.dispatch2.getAnnotations`).
package app.dispatch2

import androidx.compose.ui.text.AnnotatedString

fun AnnotatedString.getAnnotations(start: Int, end: Int, tag: String): List<AnnotatedString.Range<String>> =
    getStringAnnotations(tag, start, end)
