// Library name: material3 Text in compiled form (material.Texts.text) under the name app.ui.graphics.TextViews.
package app.ui.graphics

typealias TextViews = material.Texts
