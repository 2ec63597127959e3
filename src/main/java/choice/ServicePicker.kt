package choice

import androidx.compose.runtime.mutableStateOf

/** An option of the service picker (app.screens.ListItemLambda kind 1): its id and name. */
data class ServiceOption(val id: String, val name: String)

/** The service picker's state: the option picked last (kind 1's row action picks its option). */
class ServicePicker {
    val picked = mutableStateOf<ServiceOption?>(null)

    fun pick(option: ServiceOption) {
        picked.value = option
    }

    companion object {
        /** The rows' mode: one option per row. */
        const val itemMode = 0
    }
}
