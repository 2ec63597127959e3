package com.bumptech.glide

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavController

/** ui.createComposeView (a view showing [content]) under the name WorkoutListFragment imports. */
fun createComposeView(context: Context, content: @Composable () -> Unit): ComposeView = ui.createComposeView(context, content)

/** The safe navigate f_2.K (a destination the current one can't reach is logged, not thrown) as WorkoutListFragment calls it. */
fun NavController.navigateSafe(destinationId: Int, bundle: Bundle?) = f_2.K(this, destinationId, bundle)
