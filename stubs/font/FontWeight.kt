// Library names: FontWeight (androidx.compose.ui.text.font) under the name that font's importers use;
// Emphasis/emphasized is the weight of emphasised words (SemiBold).
package font

typealias FontWeight = androidx.compose.ui.text.font.FontWeight

val androidx.compose.ui.text.font.FontWeight.Companion.emphasized: androidx.compose.ui.text.font.FontWeight get() = androidx.compose.ui.text.font.FontWeight.SemiBold
val androidx.compose.ui.text.font.FontWeight.Companion.Emphasis: androidx.compose.ui.text.font.FontWeight get() = androidx.compose.ui.text.font.FontWeight.SemiBold
