package app.placement

/**
 * Where and when an offer is shown: the moment that opens a discount page (app open, workout
 * done, ...) and the page itself (in-app default, newcomer, lucky draw, guide retain, ...);
 * value is what the events report as Timing or page type.
 */
enum class InAppPlacement {
    Unknown,
    AppOpen,
    WorkoutDone,
    GuideClickedClose,
    RestartMyPlan,
    Profile,
    MyPlanBanner,
    GuideRetain,
    GuideSpin,
    InappDefault,
    InappNewcomer,
    InappLucky,
    InappSpin,
    InappDailyDiscount,
    InappSpecialDiscount,
    ActivityTemplate,

    /** The guide's own paywall (the subscribe page at the end of the guide). */
    Guide,

    /** The workout-ready page's "unlock my plan" (WorkoutReadyFragment asks PromoHelper for its offer). */
    UnlockMyPlan;

    val value: String
        get() = name
}
