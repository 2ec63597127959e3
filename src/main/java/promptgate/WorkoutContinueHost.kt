package promptgate

/**
 * The page that goes on after the rating prompt closes with continueWorkout (WorkoutActivity; its "trustpilot.workoutContinue"
 * result listener, com.google.firebase.messaging.m_2 kind 22, calls it).
 */
interface WorkoutContinueHost {
    fun requestTrustpilotPrompt()
}
