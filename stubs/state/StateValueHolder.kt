// Stands in for a library internal merged into app.review.DispatchFunction0 (kind 12, which no app code creates): a holder of
// snapshot state; the SnapshotValue kind (app.ui.animation2) carries an index state, which kind 12 reads.
package state

interface StateValueHolder
