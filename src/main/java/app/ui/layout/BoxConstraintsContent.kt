/*
 * Fills a box-with-constraints slot with a full-size column holding three pricing sections from
 * top to bottom: a price-change row, a button panel that takes the leftover height, and a
 * price-change layout. A scale value is computed once from the box's measured size and handed to
 * the first and last sections. The constructor's states, flags and callbacks are only passed on to
 * these calls. Several go to more than one section: formState reaches all three, and dialogState,
 * showProgress and formConfig reach more than one.
 */
package app.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.pricing.ui.PricingComposables
import app.range.ClosedFloatRange
import app.range.MathUtils
import app.ui2.ComposeUtils2
import app.util6.AppUtils
import content.ContentSlot
import graphics.ColorUtils
import graphics.backgroundColor
import subscribe.DiscountStyle
import subscribe.FormAction
import subscribe.FormField
import subscribe.FormState
import subscribe.GuideChoiceInfo
import subscribe.SkusInfo
import subscribe.UiScaleInfo
import unit.ConstraintSizes
import androidx.compose.ui.graphics.Color

class BoxConstraintsContent(
    val contentState: FormState,
    val formState: DiscountStyle,
    val onBack: () -> Unit,
    val formConfig: FormField,
    val stateHolder: FormAction,
    val onDismiss: () -> Unit,
    val uiState: GuideChoiceInfo,
    val enabled: Boolean,
    val showProgress: Boolean,
    val onNext: (Any?) -> Unit,
    val onSkip: (Any?) -> Unit,
    val onCancel: (Any?) -> Unit,
    val onValueChange: (Any?) -> Unit,
    val dialogState: SkusInfo,
    val isLoading: Boolean,
    val onAction: () -> Unit,
    val onTrailing: () -> Unit,
    val onLeading: () -> Unit,
    val onRetry: () -> Unit
) : ContentSlot {

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        val width = ConstraintSizes.width(scope.constraints).toFloat()
        // Worked numbers for the scale below: height 400 and width 200 give 4.5·2−8 = 1. A 400 by
        // 400 square gives −3.5, which is clamped to 0. So the scale climbs linearly from 0 at a
        // height-to-width ratio of about 1.78 to 1 at a ratio of 2.
        val height = ConstraintSizes.height(scope.constraints).toFloat()
        // Scale from the height-to-width ratio, clamped to 0..1; full scale when the width is 0
        val density = if (width == 0f) UiScaleInfo(1f) else UiScaleInfo(
            MathUtils.clamp(
                4.5f * height / width - 8,
                ClosedFloatRange(0f, 1f)
            ).toFloat()
        )

        // The column uses the same background colour and shape as the middle panel, so the whole
        // area keeps one look.
        Column(
            modifier = Modifier.fillMaxSize().background(
                color = Color.backgroundColor,
                shape = ColorUtils.backgroundShape
            )
        ) {
            // The top row gets the computed scale as its style. onBack reaches it as onRetry and
            // reaches the bottom layout again as onCloseClicked.
            AppUtils.priceChangeRow(
                modifier = null,
                dpScale = contentState,
                discountStyle = formState,
                onRetry = onBack,
                continueAction = formConfig,
                screenShot = stateHolder,
                onCloseClicked = onDismiss,
                style = density,
                wishBox = uiState,
                isLocked = enabled,
                purchaseSucceed = showProgress
            )

            // Weight 1 makes this panel fill whatever height the row above and the layout below
            // leave. Those two unweighted children are measured at their own size first.
            ComposeUtils2.priceButtonPanel(
                modifier = Modifier.fillMaxWidth().weight(1.0f).background(
                    color = Color.backgroundColor,
                    shape = ColorUtils.backgroundShape
                ),
                discountStyle = formState,
                onToggleMissionLifecycle = onNext,
                clearAllMissionsTapped = onSkip,
                pauseAllMissionsTapped = onCancel,
                showAndroidPlaceholder = onValueChange,
                context = dialogState,
                isFirebaseAnalyticsBlocked = showProgress,
                isFirstActiveMission = isLoading,
                wishBox = uiState,
                isLocked = enabled,
                missionDifficultyDecorationImg = null,
                youtubeID = formConfig,
                onBadgeClicked = onAction
            )

            // The bottom layout receives the same scale object as the top row, passed as
            // isNotFirstMission, together with the trailing, leading and retry handlers.
            PricingComposables.priceChangeLayout(
                style = formState,
                onRetry = onTrailing,
                onCloseClicked = onBack,
                onUpdateInstalled = onLeading,
                purchaseFailed = onRetry,
                isNotFirstMission = density,
                trophyList = dialogState,
                optInNotificationEnabled = showProgress,
                sdCardBackupFinished = formConfig
            )
        }
    }
}
