/*
 * Wraps one ActivitiesCustomInfo as a list row's data, compared by value.
 */
package app.activities4

import app.activities.ActivitiesCustomInfo

data class ActivitiesAddItemItem(val info: ActivitiesCustomInfo)
