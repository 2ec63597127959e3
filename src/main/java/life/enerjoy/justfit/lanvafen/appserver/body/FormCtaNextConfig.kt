package life.enerjoy.justfit.lanvafen.appserver.body

/** The onboarding graph's config (app.plan.recommend.showScreen): the path's config that LoadingContent hands to it. */
typealias FormCtaNextConfig = PathConfig
