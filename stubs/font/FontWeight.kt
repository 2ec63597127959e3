// Library names: FontWeight (androidx.compose.ui.text.font) under the name that font's importers use;
// Emphasis/emphasized is the weight of emphasised words (SemiBold).
package font

typealias FontWeight = androidx.compose.ui.text.font.FontWeight

val androidx.compose.ui.text.font.FontWeight.Companion.emphasized: FontWeight get() = FontWeight.SemiBold
val androidx.compose.ui.text.font.FontWeight.Companion.Emphasis: FontWeight get() = FontWeight.SemiBold
