// Library names: Alignment.Companion's horizontal alignments (androidx.compose.ui) under the name app.exercise
// GuideCardContent imports from ui.modifier (Alignment.start).
package ui.modifier

object Alignment {
    @JvmField val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
}
