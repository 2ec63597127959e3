// Library names: D6.e_2 holds merged library helpers as compiled code calls them (G androidx.sqlite's
// execSQL); Room's RoomOpenDelegate.ValidationResult(isValid, expectedFoundMsg).
package D6

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

object e_2 {
    /** SQLiteConnection.execSQL(sql). */
    @JvmStatic fun G(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)

    /** CameraX Logger.isDebugEnabled(tag) (SharedUtils' capture-request builder copy). */
    @JvmStatic fun D(tag: String): Boolean = androidx.camera.core.Logger.isDebugEnabled(tag)

    /** CameraX Logger's check that a log level (android.util.Log's numbers) is on for tag. */
    @JvmStatic fun P(level: Int, tag: String): Boolean = when (level) {
        2 -> androidx.camera.core.Logger.isVerboseEnabled(tag)
        3 -> androidx.camera.core.Logger.isDebugEnabled(tag)
        4 -> androidx.camera.core.Logger.isInfoEnabled(tag)
        5 -> androidx.camera.core.Logger.isWarnEnabled(tag)
        else -> androidx.camera.core.Logger.isErrorEnabled(tag)
    }

    /** navigation-compose's NavGraphBuilder.composable with its four transitions (D6/NavComposable.kt). */
    @JvmStatic
    fun A(
        builder: androidx.navigation.NavGraphBuilder, route: String, arguments: List<androidx.navigation.NamedNavArgument>,
        deepLinks: List<androidx.navigation.NavDeepLink>,
        enter: Function1<*, *>, exit: Function1<*, *>, popEnter: Function1<*, *>, popExit: Function1<*, *>,
        content: Function4<*, *, *, *, *>,
    ) = navComposable(builder, route, arguments, deepLinks, enter, exit, popEnter, popExit, content)
}
