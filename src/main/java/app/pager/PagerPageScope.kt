package app.pager

/** A pager page's scope under the name ScreenRenderer kind 2 gives it: accompanist's PagerScope (as app.guide3's pager pages take it). */
typealias PagerPageScope = com.google.accompanist.pager.PagerScope
