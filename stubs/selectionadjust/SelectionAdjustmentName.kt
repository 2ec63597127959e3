// Library name: selectionadjust.SelectionAdjustment is foundation's internal SelectionAdjustment, whose stand-in is
// adjust.AdjustmentMode (account's ComposeLambda kind 8 hands it to a selection drag).
package selectionadjust

typealias SelectionAdjustment = adjust.AdjustmentMode
