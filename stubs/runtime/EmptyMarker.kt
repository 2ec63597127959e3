// Library name: Composer.Empty's holder (coil.request.EmptyMarker: value) under the runtime package that ui.dialog.RatingDialogUi imports it from.
package runtime

typealias EmptyMarker = coil.request.EmptyMarker
