package app.guide

import M0.callComposable
import activity.template.StickerData
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.plan.ui.PlanEditDialog
import app.sticker.StickerDialog
import app.ui.compose.UpgradeDialogFragment
import app.upgrade.UpgradeInfo
import life.enerjoy.justfit.module.profile.LogWeightDialog
import life.enerjoy.justfit.module.settings.SubscriptionGateDialog

// The dialogs' own composables in the compiled form that ComposeLambda3's kinds call them in: their arguments in
// order, then the composer and the changed flags.

/** Kind 1: the weight log's sheet (modifier, dismiss, save(weight text, date)). */
@Suppress("UNUSED_PARAMETER")
fun LogWeightDialog.DialogContent(
    modifier: Modifier, onDismiss: () -> Unit, onSave: (Any?, Any?) -> Unit, composer: Composer, changed: Int,
) = composer.callComposable { DialogContent(modifier, onDismiss) { weight, date -> onSave(weight, date) } }

/** Kind 15: the subscription gate's sheet (modifier, dismiss, subscribe). */
@Suppress("UNUSED_PARAMETER")
fun SubscriptionGateDialog.subscriptionGateContent(
    modifier: Modifier, onDismiss: () -> Unit, onSubscribe: () -> Unit, composer: Composer, changed: Int,
) = composer.callComposable { subscriptionGateContent(modifier, onDismiss, onSubscribe) }

/** Kind 18: the sticker sheet (StickerSheetContent: modifier, sticker, dismiss). */
@Suppress("UNUSED_PARAMETER")
fun StickerDialog.renderContent(modifier: Modifier, sticker: StickerData, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    composer.callComposable { StickerSheetContent(modifier, sticker, onDismiss) }

/** Kind 24: the upgrade dialog (UpgradeDialogContent: the upgrade, later, upgrade). */
@Suppress("UNUSED_PARAMETER")
fun UpgradeDialogFragment.renderContent(
    upgradeInfo: UpgradeInfo, onLater: () -> Unit, onUpgrade: () -> Unit, composer: Composer, changed: Int,
) = composer.callComposable { UpgradeDialogContent(upgradeInfo, onLater, onUpgrade) }

/** Kind 7: the plan edit sheet (drawContent: name, image, finished days, start, edit). */
@Suppress("UNUSED_PARAMETER")
fun PlanEditDialog.PlanContent(
    title: String, subtitle: String, finishDays: Int, onDelete: () -> Unit, onEdit: () -> Unit, composer: Composer, changed: Int,
) = composer.callComposable { drawContent(title, subtitle, finishDays, onDelete, onEdit) }
