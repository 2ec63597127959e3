package guidepages

/** The guide's paywall page (app.subscribe2.SwitchFunction1 hands it its purchase-restore result). */
open class GuidePaywallFragment : GuideRestorePage()
