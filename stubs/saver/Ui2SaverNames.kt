// Library names: a map saver's save function and its SaverScope (androidx.compose.runtime.saveable), as app.compose.ComposeLambda kind 15 takes them.
package saver

typealias MapFlattener = Function2<androidx.compose.runtime.saveable.SaverScope, Any?, Any?>
