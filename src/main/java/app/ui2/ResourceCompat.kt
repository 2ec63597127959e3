package app.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat

/** The string resource [id] in the current composition's configuration. */
@Composable
fun stringResource(id: Int): String = StringResources.text(androidx.compose.ui.platform.LocalContext.current, id)

/** The Parcelable stored in [bundle] under [key], or null (BundleCompat on every API level). */
fun getParcelableCompat(bundle: Bundle, key: String): Parcelable? =
    BundleCompat.getParcelable(bundle, key, Parcelable::class.java)
