package guide

/** The guide's retain offer under the name that SwitchingFunction1 imports. */
typealias GuideRetainFragment = app.guide4.GuideRetainFragment
