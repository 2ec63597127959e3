package app.effect

/** A DisposableEffect's end by kind under the name GuideActionHandler imports (dispose.DisposeAction). */
typealias DisposeAction = dispose.DisposeAction
