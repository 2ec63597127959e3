package com.bumptech.glide

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView

/** A fragment's Compose view that shows a compiled content lambda (as f_2.s builds one). */
object ComposeViews {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun composeView(context: Context, content: ComposableLambda): ComposeView =
        ui.createComposeView(context, content as @Composable () -> Unit)
}
