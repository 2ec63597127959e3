/*
 * Keeps a plan response as a raw JSONObject rather than Gson-mapped fields.
 */
package workout.remote

import org.json.JSONObject

data class MyPlanRemoteData(
    val dataJson: JSONObject,
)
