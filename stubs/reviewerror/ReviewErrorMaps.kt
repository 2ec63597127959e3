// Stands in for Play Core review's internal error-code tables (app.review.RateAlertClickListener's error text): each
// ReviewErrorCode's name and its anchor on the ReviewErrorCode reference page.
package reviewerror

import com.google.android.play.core.review.model.ReviewErrorCode

object ReviewErrorMaps {
    @JvmField
    val errorNames: Map<Int, String> = mapOf(
        ReviewErrorCode.NO_ERROR to "NO_ERROR",
        ReviewErrorCode.PLAY_STORE_NOT_FOUND to "PLAY_STORE_NOT_FOUND",
        ReviewErrorCode.INVALID_REQUEST to "INVALID_REQUEST",
        ReviewErrorCode.INTERNAL_ERROR to "INTERNAL_ERROR",
    )

    @JvmField
    val errorAnchors: Map<Int, String> = errorNames
}
