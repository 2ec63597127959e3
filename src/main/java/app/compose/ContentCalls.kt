package app.compose

import M0.callComposable
import achievements.ui.AchievementAllFragment
import androidx.compose.runtime.Composer
import app.review3.TrustpilotPromptDialog
import app.review3.TrustpilotPromptState
import activity.template.StickerData
import androidx.compose.ui.Modifier
import app.sticker.StickerDialog
import life.enerjoy.justfit.module.mock.MockFragment

/*
 * The dialogs' own composables in the compiled form that LambdaDispatcher calls as `Content(..., composer, changed)`:
 * kind 19 = ScheduleSetTimeDialog.ScheduleContent (the save callback), kind 21 = TrustpilotPromptDialog.renderPrompt
 * (the prompt state), the last kind = AchievementAllFragment.renderContent (the record click), kind 24 =
 * StickerDialog.StickerSheetContent (a null modifier is the empty one), kind 8 = MockFragment.renderContent(modifier).
 */

@Suppress("UNUSED_PARAMETER")
fun app.schedule.ScheduleSetTimeDialog.Content(onSave: Function1<Any?, Unit>, composer: Composer, changed: Int) {
    composer.callComposable { ScheduleContent(onSave) }
}

@Suppress("UNUSED_PARAMETER")
fun TrustpilotPromptDialog.Content(state: TrustpilotPromptState, composer: Composer, changed: Int) {
    composer.callComposable { renderPrompt(state) }
}

@Suppress("UNUSED_PARAMETER")
fun AchievementAllFragment.Content(onClick: Function1<Any?, Unit>, composer: Composer, changed: Int) {
    composer.callComposable { renderContent(onClick) }
}

@Suppress("UNUSED_PARAMETER")
fun StickerDialog.Content(modifier: Modifier?, sticker: StickerData, onDismiss: () -> Unit, composer: Composer, changed: Int) {
    composer.callComposable { StickerSheetContent(modifier ?: Modifier, sticker, onDismiss) }
}

@Suppress("UNUSED_PARAMETER")
fun MockFragment.renderContent(modifier: Modifier, composer: Composer, changed: Int) {
    composer.callComposable { renderContent(modifier) }
}
