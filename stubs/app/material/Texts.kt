// Library names: material.Texts (material3 Text in compiled form) under the package that app.material's importers name.
package app.material

typealias Texts = material.Texts

typealias TextComponent = material.Texts
