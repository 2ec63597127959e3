package com.bumptech.glide

import android.content.Context
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView

/** The page helpers under the name SkuUtils (ActivityTemplateFragment's screen view). */
object SkuUtils {
    /** A page's Compose view that shows a compiled content lambda: ComposeViews.composeView. */
    @JvmStatic
    fun createComposeView(context: Context, content: ComposableLambda): ComposeView = ComposeViews.composeView(context, content)
}
