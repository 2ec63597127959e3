package content

/** A page body drawn in BoxWithConstraints under the name app.ui.layout.BoxConstraintsContent (the guide paywall's body) implements: the guide's app.guide3.ContentSlot. */
typealias ContentSlot = app.guide3.ContentSlot
