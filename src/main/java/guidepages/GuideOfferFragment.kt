package guidepages

/** The guide's offer page (app.subscribe2.SwitchFunction1 hands it its purchase-restore result). */
open class GuideOfferFragment : GuideRestorePage()
