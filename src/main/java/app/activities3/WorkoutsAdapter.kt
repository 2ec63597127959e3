package app.activities3

import app.activities.ActivitiesCustomData
import pa.a_2
import com.google.gson.reflect.TypeToken

/**
 * Adds nothing of its own; all behaviour comes from a_2 typed to ActivitiesCustomData.
 */
class WorkoutsAdapter : a_2<ActivitiesCustomData>()
