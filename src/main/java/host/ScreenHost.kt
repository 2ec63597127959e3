package host

import life.enerjoy.justfit.lanvafen.appserver.body.BoostTraining
import life.enerjoy.justfit.lanvafen.appserver.body.ServerBody

/** The screen that shows the boost training list (app.screens.ListItemLambda kind 0): it opens a tapped training. */
interface ScreenHost {
    fun openTraining(body: ServerBody, training: BoostTraining)
}
