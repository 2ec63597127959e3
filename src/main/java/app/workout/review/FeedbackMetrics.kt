/*
 * Holds a canvas size, five DesignFrame boxes, a text edge and two scale values. hashCode and
 * toString are written by hand so that both report an extra contentScale of 1.0, which is not a
 * constructor property.
 */
package app.workout.review

data class FeedbackMetrics(
    val kind: AttributionData,
    val canvasWidth: Float,
    val canvasHeight: Float,
    val bandFrame: DesignFrame,
    val comboFrame: DesignFrame,
    val titleFrame: DesignFrame,
    val bodyFrame: DesignFrame,
    val badgeFrame: DesignFrame,
    val copyTextTrailingEdge: Float,
    val comboScale: Float,
    val copyWidthExpansion: Float,
) {
    // contentScale is fixed at 1.0 but still takes part in hashCode and toString
    override fun hashCode(): Int {
        // Folds the fields with the usual multiply-by-31 step in constructor order, and Int
        // overflow wraps silently. The generated equals ignores contentScale, so equal instances
        // still hash alike.
        var result = kind.hashCode()
        result = result * 31 + canvasWidth.hashCode()
        result = result * 31 + canvasHeight.hashCode()
        result = result * 31 + bandFrame.hashCode()
        result = result * 31 + comboFrame.hashCode()
        result = result * 31 + titleFrame.hashCode()
        result = result * 31 + bodyFrame.hashCode()
        result = result * 31 + badgeFrame.hashCode()
        result = result * 31 + copyTextTrailingEdge.hashCode()
        result = result * 31 + comboScale.hashCode()
        // The constant sits between comboScale and copyWidthExpansion, in the same place toString
        // prints it, and adds the same amount to every hash.
        result = result * 31 + 1.0f.hashCode()
        result = result * 31 + copyWidthExpansion.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeedbackMetrics(kind=$kind, canvasWidth=$canvasWidth, canvasHeight=$canvasHeight, bandFrame=$bandFrame" +
            ", comboFrame=$comboFrame, titleFrame=$titleFrame, bodyFrame=$bodyFrame, badgeFrame=$badgeFrame" +
            ", copyTextTrailingEdge=$copyTextTrailingEdge, comboScale=$comboScale, contentScale=1.0, copyWidthExpansion=$copyWidthExpansion" +
            ")"
    }
}
