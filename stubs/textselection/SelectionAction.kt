// Stand-in for a Compose foundation internal lambda over the state-based text field's selection state
// (TextFieldSelectionState), as account.login.MultiActionFunction kind 7 builds it: it holds the state and its kind.
package textselection

import textfield.TextFieldSelectionState

class SelectionAction(@JvmField val state: TextFieldSelectionState, @JvmField val kind: Int)
