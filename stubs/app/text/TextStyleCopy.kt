// Library name: TextStyle.copy in compiled form (text.TextStyling.copyWith) under the name that
// app.guide3.BoxContentBuilder imports from app.text (TextStyle.copyWith).
package app.text

typealias TextStyle = text.TextStyling
