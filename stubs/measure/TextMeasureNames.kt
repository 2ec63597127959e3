// Library name: the font family resolver that compose-ui-text's background text measurement (app.task.BackgroundTask
// kind 3) hands on.
package measure

typealias TextMeasureParams = androidx.compose.ui.text.font.FontFamily.Resolver
