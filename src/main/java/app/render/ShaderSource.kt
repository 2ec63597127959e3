package app.render

/** A drawing source of a given size, made by a ViewportCallback. */
interface ShaderSource
