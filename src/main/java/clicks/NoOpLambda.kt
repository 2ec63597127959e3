package clicks

/** A click that does nothing (WorkoutComposables' music panel, kind 4): it takes the taps on the sheet body so they don't reach the scrim. */
class NoOpLambda(val kind: Int) : Function0<Unit> {
    override fun invoke() = Unit
}
