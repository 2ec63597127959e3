// Library names: material's Text in compiled form (material.Texts) under the name that app.ui.graphics' importers use.
package app.ui.graphics

typealias TextComposable = material.Texts
