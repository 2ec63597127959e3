// Stands in for the Material bottom-sheet dialog that ClickDispatcher kind 6 (its touch-outside click) cancels: the dialog itself.
package app.dialog

typealias StateSnapshot = android.app.Dialog
