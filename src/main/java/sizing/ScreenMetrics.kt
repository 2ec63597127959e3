package sizing

/** The guide question's paddings and text scale (app.guide2.GuideQuestionLambda): app.layout.CardMetrics. */
typealias ScreenMetrics = app.layout.CardMetrics
