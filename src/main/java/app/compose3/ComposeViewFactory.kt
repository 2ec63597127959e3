/*
 * A factory function that builds a ComposeView for the given Context and sets its content to an
 * AlertTrigger made from the five integers. It also stores the view in the shared ref so the
 * caller can reach it after creation.
 */
package app.compose3

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeView
import U0.setContent
import composeui.ComposableLambda
import kotlin.jvm.internal.Ref

internal class ComposeViewFactory(
    private val components: Ref.ObjectRef<ComposeView?>,
    private val s: Int,
    private val d: Int,
    private val dm: Int,
    private val m: Int,
    private val a: Int
) : (Context) -> View {
    override fun invoke(ctx: Context): View {
        val composeView = ComposeView(ctx)
        composeView.setContent(ComposableLambda(1500606670, AlertTrigger(s, d, dm, m, a), true))
        components.element = composeView
        return composeView
    }
}
