package life.enerjoy.justfit.feature.activity

import androidx.lifecycle.ViewModelStoreOwner

/**
 * The view-model owner a page's delegates use, made ready before them (ActivityTemplateFragment's init, before its
 * templateViewModel): [prepare] takes the owner from its producer once and keeps it.
 */
object OwnerScope {
    var owner: ViewModelStoreOwner? = null
        private set

    fun prepare(producer: () -> ViewModelStoreOwner): ViewModelStoreOwner = producer().also { owner = it }
}
