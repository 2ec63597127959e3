// Library name: foundation's context-menu entries (internal; stubs/menu stands in for them) under the short name that
// app.compose.LambdaDispatcher kind 2 draws: A0.d_2 = menu.ContextMenuScope (the built entries).
package A0

typealias d_2 = menu.ContextMenuScope
