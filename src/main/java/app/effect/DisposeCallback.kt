package app.effect

/** A DisposableEffect's end by kind under the name MultiCaseLambda imports: app.disposables.DisposeCallback. */
typealias DisposeCallback = app.disposables.DisposeCallback
