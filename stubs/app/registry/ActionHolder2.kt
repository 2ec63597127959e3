// Library name: Compose foundation's context-menu state (stand-in actions.ActionHolder2), under the name that
// app.db.query.DispatchFunction kind 2 (close the menu) imports.
package app.registry

typealias ActionHolder2 = actions.ActionHolder2
