// Library name: TextStyle.copy in compiled form (copy(style, color, fontSize, ..., mask)) under the name app.guide3
// BadgeDialogContent/BadgeEmptyContent import: app.dispatch2.TextStyle2.
package text

typealias TextAppearance = app.dispatch2.TextStyle2
