/*
 * Copies each rollout assignment into an n9.b_2 record, cutting parameter values longer than 256
 * characters. It then hands the whole list to userMetadata.i's o() while holding a lock on that
 * same object. Only when o() returns true does it read the stored assignments back with g() and
 * post an n_2 task through userMetadata.d.
 */
package app.reporting.state

import android.util.Log
import rollout.d_2
import n9.m_2
import n9.n_2

class RolloutsStateSync(val userMetadata: r9.c_2) {

    fun updateRolloutsState(rolloutsState: d_2) {
        val arrayList = ArrayList<n9.b_2>()
        val rolloutAssignments = rolloutsState.a
        for (rolloutAssignment in rolloutAssignments) {
            // Every element must be a ga.c_2; any other type throws ClassCastException before
            // anything is stored.
            val assignment = rolloutAssignment as ga.c_2
            val rolloutId = assignment.b
            val parameterKey = assignment.d
            var parameterValue = assignment.e
            val variantId = assignment.c
            val templateVersion = assignment.f

            val sharedInstance: I5.b_2 = m_2.a

            // Parameter values are capped at 256 characters
            if (parameterValue.length > 256) {
                // A 300-character value keeps its first 256 characters, and a value of 256
                // characters or fewer is kept unchanged.
                parameterValue = parameterValue.substring(0, 256)
            }
            val storedAssignment = n9.b_2(rolloutId, parameterKey, parameterValue, variantId, templateVersion)
            arrayList.add(storedAssignment)
        }
        val lock = userMetadata.i as Ca.b_2
        // o() and g() run under one lock on the same object, so the assignments read back belong
        // to the update that just succeeded.
        synchronized(lock) {
            if ((userMetadata.i as Ca.b_2).o(arrayList)) {
                val assignments = (userMetadata.i as Ca.b_2).g()

                (userMetadata.d as m9.d_2).b.a(
                    n_2(0, userMetadata, assignments)
                )
            }
        }
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

}
