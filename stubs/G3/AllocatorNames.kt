// Library name: Media3's DefaultAllocator as the default load control builds it (trimOnReset, one segment of the
// default size) under the short name G3.e_2() (app.di.ServiceLocator.createPlayer).
package G3

import androidx.media3.common.C
import androidx.media3.exoplayer.upstream.DefaultAllocator

fun e_2(): DefaultAllocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)
