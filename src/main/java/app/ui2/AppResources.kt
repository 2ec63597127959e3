package app.ui2

import androidx.compose.runtime.Composer
import app.events.EventDiskStore
import app.events.PersistedEvents

/** String resources read in compiled-form Compose code (stringResource with the composer's context), as StringResources reads them. */
object AppResources {
    @JvmStatic fun string(id: Int, changed: Int, composer: Composer): String = StringResources.stringResource(id, changed, composer)

    @JvmStatic fun formattedString(id: Int, args: Array<out Any?>, composer: Composer): String = StringResources.format(id, args, composer)

    /** Facebook's stored app events (its disk store): read and cleared, then saved back by ComposeUtils.persistEvents. */
    @JvmStatic fun loadPersistedEvents(): PersistedEvents = EventDiskStore.readAndClearStore()

    @JvmStatic fun savePersistedEvents(events: PersistedEvents) {
        EventDiskStore.saveEventsToDisk(events)
    }
}
