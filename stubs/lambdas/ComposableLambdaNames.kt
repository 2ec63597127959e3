// Library names: the Compose runtime's ComposableLambda (androidx.compose.runtime.internal) and composableLambda in
// compiled form, under the names that lambdas' importers use.
package lambdas

import androidx.compose.runtime.Composer

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

/** The constructor call ComposableLambda(key, block, tracked) = composableLambdaInstance (NpsScreens' slot lambdas). */
fun ComposableLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

object ComposableLambdaFactory {
    @JvmStatic fun create(key: Int, block: Any, composer: Composer): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
}

/** rememberComposableLambda in compiled form: remember(key, block, composer). */
object ComposableLambdas {
    @JvmStatic fun remember(key: Int, block: Any, composer: Composer): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
    @JvmStatic fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda = remember(key, block, composer)
    @JvmStatic fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = remember(key, block, composer)
    /** The same under the name NpsScreens' panel calls (ComposableLambdas.create(key, block, composer)). */
    @JvmStatic fun create(key: Int, block: Any, composer: Composer): ComposableLambda = remember(key, block, composer)
}

/** rememberComposableLambda(key, block) under the name ComposableBlocks.remember. */
typealias ComposableBlocks = ComposableLambdas

/**
 * A composable content lambda of the compiled lambda class of that name (kind 19: ui.dialog.RatingDialogUi's default box
 * content). Nothing tells what it draws, and the box's own row draws the item, so it draws nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun ComposableLambdas(kind: Int): Function3<Any?, Composer, Int, Unit> = { _, _, _ -> }
