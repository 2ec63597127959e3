package app.boost

/** The paused-plan dialog's maker under the name MultiCaseLambda imports: app.boost.ui.BoostFragments (newBoostFragment). */
typealias BoostFactory = app.boost.ui.BoostFragments
