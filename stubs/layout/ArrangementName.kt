// Library name: Compose foundation's Arrangement under layout.
package layout

typealias Arrangement = androidx.compose.foundation.layout.Arrangement
