package app.text

import androidx.compose.ui.text.AnnotatedString
import app.model.ProgressValue

/** The progress label as text to draw (app.guide3.BoxConstraintsContent): styled text stays as it is. */
fun ProgressValue.toAnnotatedString(): AnnotatedString = text as? AnnotatedString ?: AnnotatedString(text.toString())
