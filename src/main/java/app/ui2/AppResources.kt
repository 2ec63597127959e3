package app.ui2

import androidx.compose.runtime.Composer

/** String resources read in compiled-form Compose code (stringResource with the composer's context), as StringResources reads them. */
object AppResources {
    @JvmStatic fun string(id: Int, changed: Int, composer: Composer): String = StringResources.stringResource(id, changed, composer)

    @JvmStatic fun formattedString(id: Int, args: Array<out Any?>, composer: Composer): String = StringResources.format(id, args, composer)
}
