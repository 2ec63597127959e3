package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.actions.ActionDispatcher
import app.boost.BoostManager
import app.coroutine.SuspendBlock
import boost.BoostViewModel
import coil.compose.AsyncImage
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import life.enerjoy.justfit.lanvafen.appserver.body.BoostInfo

/**
 * The main page's Boost tab (MainLambda's tab 1; the Workout tab page, workout.WorkoutTabFragment, is
 * it under another name): BoostManager's boosts as cards. A card's first show is logged once
 * (SuspendBlock 4, through [boostViewModel]); a tap opens the boost (ActionDispatcher 5).
 */
class BoostTabFragment : Fragment() {
    val boostViewModel: Lazy<BoostViewModel> = viewModels()

    /** The fragment's view-model factory (FragmentSupplier hands it to the boost pages' stores). */
    fun d(): ViewModelProvider.Factory = defaultViewModelProviderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { tab() } }

    /** The tab's content in compiled form (ContentComposable); [changed] describes the caller's arguments, so the content always runs. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun renderTab(changed: Int, composer: Composer) {
        val content: @Composable () -> Unit = { tab() }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** One boost card in compiled form (the guide's ComposeLambda 3). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun boostContent(info: BoostInfo, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { card(info, modifier) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun tab() {
        val boosts by BoostManager.observeBoostList.collectAsState()
        LazyColumn(Modifier.fillMaxSize()) {
            items(boosts) { card(it, Modifier.fillMaxWidth().padding(16.dp, 8.dp)) }
        }
    }

    @Composable
    private fun card(info: BoostInfo, modifier: Modifier) {
        LaunchedEffect(info.boostId) {
            suspendCoroutineUninterceptedOrReturn<Any?> { SuspendBlock(this@BoostTabFragment, info, null, 4).invoke(this, it) }
        }
        Column(modifier.clickable { ActionDispatcher(5, info, this@BoostTabFragment).invoke() }) {
            info.cardImage?.let { AsyncImage(model = it, contentDescription = info.boostName, modifier = Modifier.fillMaxWidth()) }
            BasicText(info.boostName ?: info.boostNameKey)
            info.subTitle?.let { BasicText(it) }
        }
    }
}
