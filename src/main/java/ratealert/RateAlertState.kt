package ratealert

/** Where a rate-alert request stands (ResourceHolder kind 14 waits for it): still pending, or answered as not shown. */
enum class RateAlertState {
    Pending,
    NotShown,
}
