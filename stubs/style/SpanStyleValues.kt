// Library names: Compose ui-text's span values as a SpanStyle's restore reads them (app.dispatch2.ArgumentDispatcher
// kind 5): BaselineShiftValue = BaselineShift, GeometricTransform = TextGeometricTransform, DecorationValue = TextDecoration;
// a ParagraphStyle's (kind 4, in the constructor's order): ColorSpaceHolder = LineHeightStyle.
package style

typealias BaselineShiftValue = androidx.compose.ui.text.style.BaselineShift
typealias GeometricTransform = androidx.compose.ui.text.style.TextGeometricTransform
typealias DecorationValue = androidx.compose.ui.text.style.TextDecoration
typealias ColorSpaceHolder = androidx.compose.ui.text.style.LineHeightStyle
