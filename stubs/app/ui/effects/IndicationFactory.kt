// Library name: foundation's IndicationNodeFactory under the name ClickableIndicationAction casts LocalIndication's value to.
package app.ui.effects

typealias IndicationFactory = androidx.compose.foundation.IndicationNodeFactory
