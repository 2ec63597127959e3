package app.dispatch

/**
 * The owner type of ClickableLinkSpan's plain span (its FrameRect constructor: type 2, which does nothing on a click and
 * keeps the default link style). The span reads nothing from it, so it holds nothing.
 */
open class FrameRect
