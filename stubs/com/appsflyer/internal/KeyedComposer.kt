// Library name: Compose's compiled set-composite-key-hash step (i_2.o) under the name LazyItemContent calls.
package com.appsflyer.internal

import androidx.compose.runtime.Composer

object KeyedComposer {
    @JvmStatic fun updateCompositeKeyHash(key: Int, composer: Composer, hash: Int, setter: Function2<*, *, *>) =
        i_2.o(key, composer, hash, setter)
}
