// Library names: Navigation's NavOptions (public constructor) as v4.Options, and a stand-in for the navOptions DSL
// (NavOptionsBuilder with its NavOptions.Builder, whose fields are private in the library) as v4.OptionsDsl, which
// app.app.beatmap.CursorUtil.buildOptions fills and copies.
package v4

typealias Options = androidx.navigation.NavOptions

class OptionsDsl {
    var launchSingleTop = false
    var restoreState = false
    var popUpToId = -1
    var popUpToInclusive = false
    var popUpToSaveState = false
    val builder = OptionsFields()

    class OptionsFields {
        var singleTop = false
        var restoreState = false
        var popUpToId = -1
        var popUpToInclusive = false
        var popUpToSaveState = false
        var enterAnim = -1
        var exitAnim = -1
        var popEnterAnim = -1
        var popExitAnim = -1
    }
}
