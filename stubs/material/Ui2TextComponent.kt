// Library name: material3 Text in compiled form (material.Texts: Text, text) under the name material.TextComponent.
package material

typealias TextComponent = Texts
