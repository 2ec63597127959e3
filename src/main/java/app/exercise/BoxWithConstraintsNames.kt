package app.exercise

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

/** The short names the training-type page of app/exercise reads: the fade's colour (white) and the bottom button's place. */
val Color.Companion.f: Color get() = White

/** Alignment.BottomCenter (the compiled code's Z0.c_2.v). */
val Alignment.Companion.v: Alignment get() = BottomCenter
