package app.profile

/** The muscles that a plan request names for the user's focus areas (MyPlanLoader's "muscles"). */
enum class AlertTrigger {
    Abs, Obliques, Glutes, Hamstrings, Quadriceps, Calves, Abductors, Adductors, HipFlexors,
    Back, LowerBack, Trapezius, LatissimusDorsi, Biceps, Triceps, Forearms, Chest, Shoulders;

    val code: String get() = name
}
