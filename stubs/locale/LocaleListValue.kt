// Library name: Compose ui-text's LocaleList as a SpanStyle's restore reads it (app.dispatch2.ArgumentDispatcher kind 5).
package locale

typealias LocaleListValue = androidx.compose.ui.text.intl.LocaleList
