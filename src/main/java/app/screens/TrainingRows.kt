package app.screens

import host.ScreenHost
import life.enerjoy.justfit.lanvafen.appserver.body.BoostTraining
import life.enerjoy.justfit.lanvafen.appserver.body.ServerBody

/** A boost training row's texts and picture as ListItemLambda kind 0 reads them (BoostInfo's name, key and card image). */
fun BoostTraining.name(): String = boostName ?: ""

fun BoostTraining.nameKey(): String = boostNameKey

fun BoostTraining.imageUrl(): String? = cardImage

/** The detail line's metrics: the detail page's level, then its duration (the row shows "level · duration"). */
fun BoostTraining.primaryMetric(): String? = detail?.detailPage?.level

fun BoostTraining.secondaryMetric(): String? = detail?.detailPage?.duration

/**
 * The boost can start a workout now (BoostDetailActions kind 2): free to the user and its time still running, as
 * BoostManager.dedupeBoosts keeps a training (the paused case with no time left is not active).
 */
fun BoostTraining.isActive(): Boolean = isFree && hasValidSeconds

/** A boost training row's click (ListItemLambda kind 0): the host screen opens the training. */
class TrainingClickAction(val body: ServerBody, val host: ScreenHost, val training: BoostTraining) : () -> Unit {
    override fun invoke() = host.openTraining(body, training)
}
