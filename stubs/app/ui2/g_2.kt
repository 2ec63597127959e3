// Library name: the merged library helpers r6.g_2 (stringResource as V, ...) under the name app.ui2.g_2 (ProfileComposables).
package app.ui2

typealias g_2 = r6.g_2
