package attribution

/** The test-solution SDK's attribution event payload: the install's label, campaign code, media source and campaign (DeviceInfoReporter stores them). */
class AttributionData(
    @JvmField val label: Any?,
    @JvmField val code: Any?,
    @JvmField val source: Any?,
    @JvmField val campaign: Any?,
)
