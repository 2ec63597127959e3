package paywall

/** WorkoutComposables.SubscriptionPage's enter effect (kind 1): runs onPageEnter once the page enters composition. */
class PageEnterLambda(val onPageEnter: Function0<Unit>, val completion: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        onPageEnter.invoke()
        return Unit
    }
}
