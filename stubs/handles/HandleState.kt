// Stands in for Compose foundation's internal HandleState (CoreTextField.kt): which handles a text field shows.
package handles

enum class HandleState { None, Selection, Cursor }
