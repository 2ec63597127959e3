package app.lambdas2

/**
 * The main page's panels as MyPlanStartFuturePlanFragment removes itself: the daily plan start panel is the
 * future-plan start page (MyPlanStartType.startFuture, the page MyPlanDetailClickListenerHost shows).
 */
object PageD {
    @JvmField
    val DAILY_PLAN_START: MyPlanEnumBase = MyPlanStartType.startFuture
}
