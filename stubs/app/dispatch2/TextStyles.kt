// Library name: TextStyle.copy in compiled form (app.dispatch2.TextStyle2) under the name TextStyles.
package app.dispatch2

typealias TextStyles = TextStyle2
