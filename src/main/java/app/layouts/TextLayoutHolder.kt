package app.layouts

import app.workout.review.RowMeasurePolicy

/**
 * The text's measure policy as its inline-children placement reads it (ui.compose.DispatchingFunction1 kind 1: RowMeasurePolicy's
 * last kind hands itself on); resultProvider is its state, the provider that says whether the children are measured.
 */
typealias TextLayoutHolder = RowMeasurePolicy

val RowMeasurePolicy.resultProvider: Any get() = state
