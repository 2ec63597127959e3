// Library names: Compose ui-text's font values as a SpanStyle's restore reads them (app.dispatch2.ArgumentDispatcher
// kind 5): FontStyleValue = FontStyle, FontSynthesisValue = FontSynthesis, FontWeightValue = FontWeight.
package font

typealias FontStyleValue = androidx.compose.ui.text.font.FontStyle
typealias FontSynthesisValue = androidx.compose.ui.text.font.FontSynthesis
typealias FontWeightValue = androidx.compose.ui.text.font.FontWeight
