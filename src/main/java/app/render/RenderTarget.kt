package app.render

/** Where a ViewportCallback draws. */
interface RenderTarget
