// Library names: Room's SQLiteConnectionUtil.getLastInsertedRowId as support.SupportCalls.lastInsertId; lottie-compose's
// animateLottieCompositionAsState in compiled form as animateComposition.
package support

import M0.callComposable

object SupportCalls {
    @JvmStatic fun lastInsertId(connection: androidx.sqlite.SQLiteConnection): Long =
        androidx.room.util.getLastInsertedRowId(connection)

    /**
     * The changed mask is ignored here, while the compiled library call reads it to skip
     * recomposition.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun animateComposition(
        composition: com.airbnb.lottie.LottieComposition?, isPlaying: Boolean, iterations: Int,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ): com.airbnb.lottie.compose.LottieAnimationState =
        composer.callComposable { com.airbnb.lottie.compose.animateLottieCompositionAsState(composition, isPlaying, iterations = iterations) }
}
