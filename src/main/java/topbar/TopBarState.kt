package topbar

/** What a guide page's top bar shows (app.guide.AppHelpers.showTopBar): its title and its actions' words, in order. */
class TopBarState(@JvmField val title: String = "", @JvmField val actions: List<String> = emptyList())
