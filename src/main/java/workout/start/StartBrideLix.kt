/*
 * Workout event carrying a path id; two instances are equal exactly when their path ids match, and
 * hashing and text follow it.
 */
package workout.start

import app.workout.state.WorkoutEvent

class StartBrideLix(val pathId: String) : WorkoutEvent() {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StartBrideLix) return false
      if (pathId != other.pathId) return false
      return true
    }

    override fun hashCode(): Int {
      return pathId.hashCode()
    }

    override fun toString(): String {
      return "StartBrideLix(pathId=$pathId)"
    }
}
