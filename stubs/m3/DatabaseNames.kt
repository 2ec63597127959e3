// Library names: Media3's database provider under short names (app.di.ProviderFactory, app.provider.SingletonProvider):
// DatabaseProvider; b_2(context, name, factory, version) is StandaloneDatabaseProvider's construction in compiled
// form (its own database "exoplayer_internal.db" at version 1).
package m3

import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider

@Suppress("UNUSED_PARAMETER")
fun b_2(context: Context, name: String, factory: Any?, version: Int): DatabaseProvider = StandaloneDatabaseProvider(context)
