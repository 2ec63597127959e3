package app.choiceui

import app.choice.ChoiceViewModel

/** The choice page's click (app.compose2.ScreenRenderer 4 builds kind 0): kind 0 takes the choice or lets it go. */
class ChoiceActions(
    @JvmField val model: ChoiceViewModel,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        model.selected.value = !model.selected.value
    }
}
