// Library name: material's Text in compiled form under its file-class name TextKt (= material.Texts), as
// app.ui.selection.ContentRenderer calls it.
package material

typealias TextKt = Texts
