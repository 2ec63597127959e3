// Stands in for a savedstate library internal: an owner whose state provider (ThunkDispatcher 13) saves its
// SavedStateRegistry into a Bundle (null when nothing was saved). Only the registry that the provider reads.
package saveable

import androidx.savedstate.SavedStateRegistry

class SavedStateHolder(val registry: SavedStateRegistry)
