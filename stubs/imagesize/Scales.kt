// Library name: Coil's Scale (fill = Scale.FILL) under the name app.boost.recipe.LazyItemContent2 imports.
package imagesize

import coil.size.Scale

object Scales {
    @JvmField val fill: Scale = Scale.FILL
}
