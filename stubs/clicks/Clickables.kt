// Library name: clicks.Clickables is ClickModifiers (Modifier.clickable in compiled form), as NpsScreens names it.
package clicks

typealias Clickables = ClickModifiers
