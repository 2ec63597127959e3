package app.ui.effects

import androidx.compose.foundation.LocalIndication
import androidx.compose.ui.node.currentValueOf
import app.ui.checks.Preconditions
import androidx.compose.foundation.IndicationNodeFactory

/**
 * Actions run for a clickable node: kind 0 refreshes the indication factory from
 * [LocalIndication], any other kind runs the click callback.
 */
class ClickableIndicationAction(
    private val node: ChooseCombiner,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {

        0 -> {
            // LocalIndication must hold an IndicationFactory. Any other value, including null, is
            // rejected just below.
            val indication = node.currentValueOf(LocalIndication)
            if (indication !is IndicationNodeFactory) {
                Preconditions.fail("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. You can also use ComposeFoundationFlags.isNonComposedClickableEnabled to temporarily opt-out; note that this flag will be removed in a future release and is only intended to be a temporary migration aid. The Indication instance provided here was: "
                        + indication)
            }
            val factory = indication as IndicationNodeFactory?
            val previous = node.indicationFactory
            node.indicationFactory = factory
            // The first assignment only stores the factory. Recreation happens only when an
            // existing factory is replaced by a different one.
            if (previous != null && factory != previous) {
                val indicationNode = node.indicationNode
                // Recreate the indication node for the new factory.
                if (indicationNode != null || !node.lazilyCreateIndication) {
                    if (indicationNode != null) {
                        // Detach the old node before dropping the reference so it does not stay
                        // delegated.
                        node.undelegate(indicationNode)
                    }
                    node.indicationNode = null
                    // Runs after the new factory has been stored.
                    node.initializeIndication()
                }
            }
            Unit
        }

        else -> {
            node.onClick.invoke()
            // Always returns true after the callback has run.
            true
        }
    }
}
