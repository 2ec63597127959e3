// Stand-ins for Compose foundation's text context menu data (internal to foundation 1.7: the menu's components, a
// labelled action with its key and icon attribute, a separator, a text-classification entry by action index, the
// standard item keys, and the open menu's state), as account.login.ComposeLambda kinds 1 (draws the data into a menu)
// and 9 (builds a text field's data: cut, copy, paste, select all, autofill) use them.
package textmenu

import android.view.textclassifier.TextClassification

/** The menu's components in order: [ActionHolder]s, [ActionCompat]s and [ActionSeparator]s. */
class ActionSectionSpec(@JvmField val items: List<Any?>)

/** One labelled action: its key, its label, its icon attribute (0: none) and what a click runs. */
class ActionHolder(@JvmField val key: Any?, @JvmField val label: String, @JvmField val iconAttr: Int, @JvmField val onClick: Any?) {
    /** The click as a function of the menu state (its short name d: app.actions.ActionDispatcher kind 2 runs it through A0.e_2). */
    @Suppress("UNCHECKED_CAST")
    val d: Function1<Any?, Any?> get() = onClick as Function1<Any?, Any?>

    /** The icon it shows: its icon attribute (app.actions.SwitchLambda kind 0 draws it). */
    val content: Int get() = iconAttr
}

/** The separator between groups of components. */
object ActionSeparator

/** A text classification's entry: the classification itself (index < 0) or one of its actions. */
class ActionCompat(@JvmField val classification: TextClassification, @JvmField val index: Int) {
    /** The action's index (app.actions.TextActionMenuBuilder reads it under this name; < 0: the classification itself). */
    val actionIndex: Int get() = index
}

/** The keys of a text field's standard actions. */
object MenuItemKeys {
    @JvmField val cut: Any = "cut"
    @JvmField val copy: Any = "copy"
    @JvmField val paste: Any = "paste"
    @JvmField val selectAll: Any = "selectAll"
    @JvmField val autofill: Any = "autofill"
}

/** The state of the menu that the data is drawn into (handed on to its item actions). */
class ActionMenuState
