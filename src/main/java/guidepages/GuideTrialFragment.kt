package guidepages

/** The guide's free-trial page (app.subscribe2.SwitchFunction1 hands it its purchase-restore result). */
open class GuideTrialFragment : GuideRestorePage()
