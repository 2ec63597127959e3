package app.discount

/** Where a purchase of an offer was started; value is what the events report. */
enum class DiscountSource(val value: String) {
    Newcomer("Newcomer"),
    LuckyDraw("LuckyDraw"),
    ActivityTemplate("ActivityTemplate"),
    UNLOCK_MY_PLAN("UnlockMyPlan"),
}
