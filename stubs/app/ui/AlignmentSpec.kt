// Library name: a Row's default vertical alignment (Alignment.Top) under the name compiled row code reads.
package app.ui

import androidx.compose.ui.Alignment

object AlignmentSpec {
    @JvmField val vertical: Alignment.Vertical = Alignment.Top
}
