package app.payresult

/** The purchase host (app.camera.preview.PreviewTransform) under the name GuideWaitRetainFragment uses. */
typealias PayResultPresenter = app.camera.preview.PreviewTransform
