/*
 * Wraps one Action as a list entry whose kind is 2.
 */
package app.workout2

import app.workout.Action

data class ActionItem(val action: Action) : ListItem {
    override val kind: Int get() = 2
}
