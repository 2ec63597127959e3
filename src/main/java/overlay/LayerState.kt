package overlay

/** A layer's alpha that its graphicsLayer block applies (app.subscribe2.SwitchFunction1 kind 13). */
class LayerState(var alpha: Float = 1f)
