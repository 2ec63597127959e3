package guide

/** The two actions on an item (app.compose.SwitchLambda kind 20: the primary one runs the item's task in mode 1, the secondary in mode 0). */
sealed class ItemAction

class PrimaryItemAction private constructor() : ItemAction() {
    companion object {
        @JvmField
        val INSTANCE = PrimaryItemAction()
    }
}

class SecondaryItemAction private constructor() : ItemAction() {
    companion object {
        @JvmField
        val INSTANCE = SecondaryItemAction()
    }
}
