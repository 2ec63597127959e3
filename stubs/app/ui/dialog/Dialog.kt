// Library name: android.app.Dialog under the name that TextActionCoroutine kind 5 shows.
package app.ui.dialog

typealias Dialog = android.app.Dialog
