// Library name: foundation's rememberLazyListState in compiled form under s0.v_2.a(index, offset, composer, changed, mask)
// (mask bit 0: index default 0, bit 1: offset default 0).
package s0

import M0.callComposable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer

object v_2 {
    @JvmStatic fun a(index: Int, offset: Int, composer: Composer, changed: Int, mask: Int): LazyListState =
        composer.callComposable {
            rememberLazyListState(if (mask and 1 != 0) 0 else index, if (mask and 2 != 0) 0 else offset)
        }
}
