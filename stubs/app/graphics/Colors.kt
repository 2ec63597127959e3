// Library name: Compose Color under the name that app.graphics importers use (see graphics/Colors.kt).
package app.graphics

typealias Colors = graphics.Colors
