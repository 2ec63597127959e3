// Stand-ins for the two Compose internals that R8 merged into app.plan.ui.StateAction (kinds 22 and 26, remembered-state
// lambdas with no app caller): g_2 is built from the state's current one-argument callback and holds it; i_2 is the value
// that kind 26's current producer returns (only its type is touched).
package app.main.actions

class g_2(val callback: (Any?) -> Unit)

class i_2
