package debugitems

/** The debug menu's row binders (DebugTestFragment: 0 the title rows, 1 the action rows): app.adapter.ViewTypeAdapter's kinds 0 and 1. */
typealias DebugTestItemBinder = app.adapter.ViewTypeAdapter
