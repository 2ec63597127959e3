// Library name: TextStyle.copy in compiled form (text.TextStyling.copyWith: a clear bit of the mask gives an argument) under the name ui.dialog.RatingDialogUi calls.
package textstyle

typealias TextStyleSpec = text.TextStyling

/** The same copy under the name app.boost.recipe.LazyItemContent2 calls (TextStyle.copyWith). */
typealias TextStyle = text.TextStyling
