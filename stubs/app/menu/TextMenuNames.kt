// The text context menu's data under the names app.actions.TextActionMenuBuilder / ResultSupplier import (foundation's internal
// menu data, stand-ins in textmenu): the components, the separator, a text-classification entry.
package app.menu

typealias ActionSpec = textmenu.ActionSectionSpec

typealias ContextMenuSeparator = textmenu.ActionSeparator

typealias ActionRunnable = textmenu.ActionCompat
