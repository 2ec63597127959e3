/*
 * ViewModel whose only state is the SavedStateHandle given at construction.
 */
package app.db.query

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModel(val handle: SavedStateHandle) : ViewModel()
