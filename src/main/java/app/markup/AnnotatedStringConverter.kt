package app.markup

import androidx.compose.ui.text.AnnotatedString

/** Turns a (remote) text into the AnnotatedString that a styled text shows. */
typealias AnnotatedStringConverter = (String) -> AnnotatedString
