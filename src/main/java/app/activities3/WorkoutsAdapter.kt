/*
 * Fixes the type parameter of a_2 to ActivitiesCustomData and adds no members.
 */
package app.activities3

import app.activities.ActivitiesCustomData
import pa.a_2

class WorkoutsAdapter : a_2<ActivitiesCustomData>()
