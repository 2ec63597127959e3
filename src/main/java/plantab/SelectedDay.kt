package plantab

/** The plan tab's picked day (app.actions.ActionDispatcher kind 20): its index in the tab's day list. */
class SelectedDay(@JvmField val index: Int)
