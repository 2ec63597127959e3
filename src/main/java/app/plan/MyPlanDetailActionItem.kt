/*
 * Wraps one action as a diff item; items match by type and compare content by the wrapped action's
 * equality.
 */
package app.plan

import app.home.DiffItem
import app.workout.Action

data class MyPlanDetailActionItem(val action: Action) : DiffItem {

    override fun isSameKind(item: Any?): Boolean {
        return item is MyPlanDetailActionItem
    }

    override fun getChangePayload(item: DiffItem?): Any? {
        return null
    }

    override fun isSameContent(item: Any?): Boolean {
        return this == item
    }
}
