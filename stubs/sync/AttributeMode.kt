// Stands in for a library's attribute-mode enum that app.json.AppUtils.parseAttribute/serializeAttributes (library code
// merged into the app, no app caller) read and write as the "mode" code of a stored attribute; unknown codes read as OTHER.
package sync

enum class AttributeMode(val code: String) { A("a"), B("b"), C("c"), D("d"), OTHER("other") }
