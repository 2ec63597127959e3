package statustabs

import M0.callComposable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.core.AppUtils
import app.ui.theme.AppColors
import coil.request.ComposeRuntime.updateChangedFlags
import indicator.IndicatorPositions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.StatusTab

/**
 * The status tab row's change effect (app.core.AppUtils.StatusTabs, keyed on the tab under the indicator):
 * the new tab is reported to onTabSelected and the indicator's place and width animate to it.
 */
@Suppress("UNUSED_PARAMETER")
fun TabChangeEffect(
    onTabSelected: Function1<Any?, Unit>,
    current: State<*>,
    size: Animatable<Float, AnimationVector1D>,
    position: Animatable<Float, AnimationVector1D>,
    completion: Any?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = {
    val tab = current.value as StatusTab?
    onTabSelected(tab)
    launch { position.animateTo(IndicatorPositions.positionOf(tab)) }
    launch { size.animateTo(IndicatorPositions.sizeOf(tab)) }
}

/**
 * The status tab row's body (StatusTabs' BoxWithConstraints): the tabs side by side, a tap moves the
 * indicator's position state to that tab; the indicator bar under them at the animated place and width;
 * the row's own action at its end. Nothing is drawn while the row is hidden.
 */
class TabsContent(
    @JvmField val visible: Boolean,
    @JvmField val onAction: () -> Unit,
    @JvmField val positionState: MutableState<*>,
    @JvmField val tabs: List<*>?,
    @JvmField val position: Animatable<Float, AnimationVector1D>,
    @JvmField val size: Animatable<Float, AnimationVector1D>,
    @JvmField val current: State<*>,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) = composer.callComposable {
        if (visible) {
            val items = tabs.orEmpty().filterIsInstance<StatusTab>()
            val tabWidth = if (items.isEmpty()) scope.maxWidth else (scope.maxWidth - 32.dp) / items.size
            Column(Modifier.fillMaxWidth()) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    for (tab in items) {
                        Text(
                            tab.name,
                            Modifier.width(tabWidth).clickable {
                                (positionState as MutableState<Any?>).value = IndicatorPositions.positionOf(tab)
                            }.padding(vertical = 10.dp),
                            color = if (tab == current.value) AppColors.accent else AppColors.textColor,
                            textAlign = TextAlign.Center,
                        )
                    }
                    Text(
                        "\u203A",
                        Modifier.width(32.dp).clickable { onAction() }.padding(vertical = 10.dp),
                        color = AppColors.textColor,
                        textAlign = TextAlign.Center,
                    )
                }
                Box(
                    Modifier.offset(x = tabWidth * position.value).width(tabWidth * size.value).height(3.dp)
                        .background(AppColors.accent),
                )
            }
        }
    }
}

/** Restarts app.core.AppUtils.StatusTabs with the same arguments (kind is the R8 class-merge tag). */
class StatusTabsRestart(
    @JvmField val modifier: Modifier?,
    @JvmField val visible: Boolean,
    @JvmField val list: List<*>?,
    @JvmField val selectedTab: StatusTab?,
    @JvmField val onTabSelected: Function1<Any?, Unit>,
    @JvmField val onAction: Function0<Unit>,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        AppUtils.StatusTabs(modifier, visible, list, selectedTab, onTabSelected, onAction, composer, updateChangedFlags(changed or 1))
}
