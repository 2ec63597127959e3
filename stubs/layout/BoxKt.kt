// Library names: foundation's Box in compiled form (layout.Boxes) under the name that layout's importers use.
package layout

typealias BoxKt = Boxes
