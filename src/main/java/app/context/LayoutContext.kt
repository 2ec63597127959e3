package app.context

/** The context a layout node lays itself out in (app.layout.BaseLayoutNode's layout and createSpec take it; no member is read). */
interface LayoutContext
