package app.event

/** Where a layout node hands its events (app.layout.BaseLayoutNode.layout takes it; no member is called). */
interface EventDispatcher
