// Stands in for Compose ui's internal PositionCalculator (the owner view's screen-to-local mapping that
// PointerInputChangeEventProducer uses) under ui.AutofillViewId, with positions packed in Longs as
// app.workout.review.ValueHolder.mergeTrackStates calls it.
package ui

interface AutofillViewId {
    fun screenToLocal(positionOnScreen: Long): Long
}
