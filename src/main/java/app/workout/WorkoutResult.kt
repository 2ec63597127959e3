package app.workout

/**
 * A kind-numbered part that TrustpilotPrompt's scheduler holds (WorkoutResult(26), app.help.LazyInitializer's result);
 * nothing in the code reads more of it than its kind.
 */
class WorkoutResult(@JvmField val kind: Int)
