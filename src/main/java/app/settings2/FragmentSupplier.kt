/*
 * A no-argument function that always returns the SettingsFragment it was built with; kind is
 * stored but never read.
 */
package app.settings2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import life.enerjoy.justfit.module.settings.SettingsFragment

class FragmentSupplier(private val fragment: SettingsFragment, private val kind: Int) :
  Lambda<SettingsFragment>(0), Function0<SettingsFragment> {
  override operator fun invoke(): SettingsFragment = fragment
}
