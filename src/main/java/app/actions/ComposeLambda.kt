/*
 * Renders one of several composable bodies from a single (Composer, Int) lambda type: kind chooses
 * the body, and source and argument supply its inputs. Each body first checks the changed bits and
 * the composer, and calls skipGroup instead of rendering when told to skip. Kind 0 remembers
 * derived state built over an ActionDispatcher2 bound reference, and kind 3 keeps a lazy list
 * item's stored index in step with its key before drawing it. Kind 1 provides a color to a nested
 * lambda, and the other kinds forward to another composable, passing 0 as its changed value.
 */
package app.actions

import app.billing.SharedUtils
import app.contracts.ContextMenuData
import app.contracts.Labeled
import app.main.actions.LazyListItems
import app.ui.graphics.ContextMenuDefaults
import app.ui.graphics.ContextMenuItemProvider
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.helpers.ComposableLambdaFactory
import app.ui.helpers.render
import app.ui.helpers.ContextMenuDataSource
import app.ui.helpers.LayoutSpec
import callbacks.StateCallback
import layout.ContextMenuState
import navigation.NavBackStackEntryState
import androidx.navigation.NavBackStackEntry
import navigation.NavHostState
import navigation.NavigationDestination
import coil.request.ComposeRuntime
import coil.request.ComposerDefaults
import androidx.compose.runtime.Composer
import runtime.shouldRender
import runtime.hasChanged
import runtime.hasChangedInstance
import runtime.remembered
import runtime.updateRemembered
import runtime.skipGroup
import runtime.startGroup
import coil.request.endGroup
import coil.request.isSkipping
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import graphics.wrap
import graphics.packed
import ui.fling.LazyListItemContent
import ui.fling.LazyListItemProvider
import ui.fling.LazyListItemScope
import ui.fling.LazyListItemState
import androidx.compose.foundation.layout.BoxWithConstraintsScope

/**
 * source and argument are cast differently per kind, so they must be of the types the chosen
 * branch expects.
 */
class ComposeLambda(
    val kind: Int, val source: Any?,
    val argument: Any?
) : (Composer, Int) -> Unit {
    /**
     * p2 carries changed bits. Kinds 0 to 4 pass bit 1, and whether the low two bits differ from
     * 2, to shouldRender. Kinds 5, 6 and the rest skip only when those bits equal 2 and the
     * composer is already skipping. For example, p2 = 2 with a skipping composer skips kind 5,
     * while p2 = 3 renders it.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                val composer = p1
                val changed = p2
                if (composer.shouldRender(
                        changed and 1, (changed and 3) != 2
                    )
                ) {
                    val source = source as ContextMenuDataSource
                    val changedInstance = composer.hasChanged(
                        source
                    )
                    var it = composer.remembered()
                    // The derived state is rebuilt when source changed or the slot still holds
                    // ComposerDefaults.empty; otherwise the same state object is reused across
                    // recompositions.
                    if (changedInstance || it === ComposerDefaults.empty) {
                        // The derived state reads source.data() through kind 0 of
                        // ActionDispatcher2.
                        it = ComposeRuntime.derivedState(
                            ActionDispatcher2(
                                0, source, ContextMenuDataSource::class.java, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                0
                            )
                        )

                        composer.updateRemembered(it)
                    }
                    // The state's current value is cast to ContextMenuData and shown with argument
                    // as the label.
                    ContextMenuArea.show(
                        argument as Labeled, (it as State<*>).value as ContextMenuData, p1, 0
                    )
                } else {
                    composer.skipGroup()
                }
            }

            1 -> {
                val composer = p1
                val changed = p2
                if (composer.shouldRender(
                        changed and 1, (changed and 3) != 2
                    )
                ) {
                    // The Color held in the MutableState is provided through localColor to a
                    // nested lambda built with ContextMenuItemProvider over argument.
                    ComposeRuntime.provideValue(
                        ContextMenuDefaults.localColor.withValue(
                            Color.wrap(((source as MutableState<Any?>).value as Color).packed)
                        ),
                        ComposableLambdaFactory.create(
                            -869936862, ContextMenuItemProvider(
                                argument as ContextMenuState, 1
                            ), p1
                        ),
                        p1, 56
                    )
                } else {
                    composer.skipGroup()
                }
            }

            2 -> {
                val composer = p1
                var changed = p2
                if (composer.shouldRender(
                        changed and 1, (changed and 3) != 2
                    )
                ) {
                    val function31 = this.source as ComposableLambda
                    // The incoming changed bits are not forwarded; the wrapped lambda receives 0.
                    changed = 0
                    function31.render(
                        argument as BoxWithConstraintsScope, p1, changed
                    )
                } else {
                    composer.skipGroup()
                }
            }

            3 -> {
                val composer = p1
                val changed = p2
                val source = source as LazyListItemProvider
                val argument = argument as LazyListItemState
                val key = argument.key

                if (composer.shouldRender(
                        changed and 1,
                        (changed and 3) != 2
                    )
                ) {

                    // itemsProvider is invoked on every composition, so the list may differ from
                    // the one argument.index was stored against.
                    val items = source.itemsProvider.invoke() as LazyListItems
                    var itemIndex = argument.index
                    // The stored index is trusted only when it is in range and its key still
                    // matches; otherwise the key is looked up in keyIndex. For example, an item
                    // stored at 5 in a list that shrank to 5 items is out of range. If its key now
                    // sits at 4, index 4 is used and written back.
                    if (itemIndex >= items.itemCount() || items.keyAt(
                            itemIndex
                        ) != key
                    ) {
                        itemIndex = items.keyIndex.indexOf(key)
                        if (itemIndex != -1) {
                            argument.index = itemIndex
                        }
                    }
                    // A key no longer present yields -1, and an empty group is emitted instead of
                    // the item, so both paths open and close a group.
                    if (itemIndex != -1) {
                        composer.startGroup(-1664741271)
                        LazyListItemContent.renderItem(
                            items, source.itemScope,
                            itemIndex, key, p1, 0
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(-1664505826)
                        composer.endGroup(false)
                    }
                    // The StateCallback over argument is remembered and rebuilt only when argument
                    // changes, then registered as an effect keyed on the item's key.
                    val changedInstance2 = composer.hasChangedInstance(
                        argument
                    )
                    var it2 = composer.remembered()
                    if (changedInstance2 || it2 === ComposerDefaults.empty) {
                        it2 = StateCallback(argument, 21)
                        composer.updateRemembered(it2)
                    }
                    ComposeRuntime.effect(
                        key,
                        it2 as (Any?) -> Any?, p1
                    )
                } else {
                    composer.skipGroup()
                }
            }

            4 -> {
                val composer = p1
                var changed = p2
                if (composer.shouldRender(
                        changed and 1,
                        (changed and 3) != 2
                    )
                ) {
                    val function3 = this.source as ComposableLambda
                    // As in kind 2, the wrapped lambda receives 0 rather than the incoming bits.
                    changed = 0
                    function3.render(
                        argument as LazyListItemScope, p1, changed
                    )
                } else {
                    composer.skipGroup()
                }
            }

            5 -> {
                val composer = p1
                val changed = p2
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    val source = source as NavHostState
                    // The nav host's content is rendered for the back stack entry held in
                    // argument.
                    source.content.render(
                        argument as NavBackStackEntry, composer,
                        0
                    )
                }
            }

            6 -> {
                val composer = p1
                val changed = p2
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    val source = source as LayoutSpec
                    // SharedUtils.wrapContent receives the layout spec together with the lambda
                    // held in argument.
                    SharedUtils.wrapContent(
                        source, argument as ComposableLambda,
                        composer, 0
                    )
                }
            }

            else -> {
                val composer = p1
                val changed = p2
                val source = source as NavBackStackEntry
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    val navDestination =
                        source.destination as NavigationDestination
                    // The destination's content is rendered with argument as the entry state and
                    // source as the back stack entry.
                    navDestination.content.render(
                        argument as NavBackStackEntryState, source, p1,
                        0
                    )
                }
            }
        }
    }
}
