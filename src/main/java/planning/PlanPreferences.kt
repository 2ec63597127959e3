package planning

import app.background.GuideTopicData
import app.background.LevelServices
import plan.PlanStyle

/**
 * The plan settings a plan click reads (account.login.MultiActionFunction kind 18): [style] is the guide-version
 * experiment's variant that the guide-topic data loads (as TrackingAction and GuideActionHandler read it).
 */
class PlanPreferences(private val topic: GuideTopicData) {
    fun style(): PlanStyle = topic.loadGuideVersion()

    companion object {
        @JvmStatic
        fun current(): PlanPreferences = PlanPreferences(LevelServices.getSecondary())
    }
}
