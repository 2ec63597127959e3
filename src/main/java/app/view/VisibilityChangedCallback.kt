package app.view

import android.view.View

/** Told when a watched view starts or stops showing on screen: the view and whether it shows now (GuideActionHandler2 kind 6, the fragment-view watchers' block). */
typealias VisibilityChangedCallback = (View, Boolean) -> Unit
