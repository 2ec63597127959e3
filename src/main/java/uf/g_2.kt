package uf

/**
 * hh.ComposeLambda kind 22 builds uf.g_2(fragment, 3) for the guide page: the guide's handlers over GuideFragment (same
 * (fragment, kind) shape; kind 3 updates the fragment's needsRefresh).
 */
typealias g_2 = app.guide4.GuideActionHandler
