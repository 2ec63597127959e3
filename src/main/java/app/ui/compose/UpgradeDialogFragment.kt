/*
 * Shows an upgrade prompt as a dialog built with Compose, driven by an UpgradeInfo read from the
 * fragment arguments. onCreateView hands that info to UpgradeDialogContent, which draws a centered
 * white card with a title, the item list from RenderItemList, a red upgrade button and, only when
 * the upgrade is not forced, a dimmed later link. The forced flag picks the title and button
 * strings and decides between that link and a plain spacer. Both callbacks passed in from
 * onCreateView dismiss the dialog.
 */
package app.ui.compose

import ui.createComposeView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.BaseDialogFragment
import listing.showItemsWithSeparator
import localization.stringResOfAppPackage
import modifiers.buttonClickable
import modifiers.simpleClickable
import app.billing.SharedUtils
import strings.toStringOrDefault
import app.style.AppTextStyles
import app.upgrade.UpgradeInfo

class UpgradeDialogFragment : BaseDialogFragment() {

    companion object {
        /** The class constant app.boost.recipe.DeferredAction kinds 10/11 read (the Compose compiler's stability flag: 0). */
        const val instanceId: Int = 0
    }

    override fun getName2(): String = UpgradeDialogFragment::class.java.simpleName

    override fun getWindowAnimations(): Int = 2132017478

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without arguments or without an upgradeInfo entry the dialog dismisses itself and
        // returns null, so no view is built.
        val upgradeInfo = arguments?.getParcelable<UpgradeInfo>("upgradeInfo") ?: run {
            dismiss()
            return null
        }

        return createComposeView(requireContext()) {
            // Upgrade and later both only dismiss here; UpgradeDialogContent stays unaware of what
            // either does.
            UpgradeDialogContent(upgradeInfo, { dismiss() }, { dismiss() })
        }

    }


    @Composable
    fun UpgradeDialogContent(upgradeInfo: UpgradeInfo, onLater: () -> Unit, onUpgrade: () -> Unit) {
        SharedUtils.composeBackHandler(action = {})
        // The full-screen box takes clicks with an empty handler, so taps on the area around the
        // card run no action.
        Box(modifier = Modifier
            .fillMaxSize()
            .simpleClickable {}) {
            Column(modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(16.dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(stringResource(if (upgradeInfo.forced) 2131953208 else 2131953209), modifier = Modifier
                    .padding(start = 40.dp, top = 44.dp, end = 40.dp),
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.title.copy(fontSize = 22.sp, lineHeight = 28.sp))
                RenderItemList(Modifier.padding(top = 20.dp, bottom = 40.dp), upgradeInfo.items)
                // The button height follows its width through aspectRatio: a 330dp wide button
                // gets 330 / 4.5833335 = 72dp of height.
                Box(modifier = Modifier
                    .padding(start = 30.dp, end = 30.dp)
                    .buttonClickable { onUpgrade() }
                    .fillMaxWidth()
                    .aspectRatio(4.5833335f)
                    .background(Color(240, 0, 58), RoundedCornerShape(8.dp))) {
                    Text(stringResource(if (upgradeInfo.forced) 2131953207 else 2131953205), modifier = Modifier
                        .align(Alignment.Center),
                        color = Color.White,
                        style = AppTextStyles.title.copy(fontSize = 16.sp))
                }
                // A forced upgrade shows no later link; the 30dp spacer keeps space below the
                // button instead.
                if (!upgradeInfo.forced) {
                    Box(modifier = Modifier
                        .padding(top = 23.dp, bottom = 26.dp)
                        .simpleClickable { onLater() }) {
                        Text(stringResource(2131953204), modifier = Modifier
                            .align(Alignment.Center)
                            .padding(5.dp),
                            color = Color.Black.copy(alpha = 0.6f),
                            style = AppTextStyles.title.copy(fontSize = 16.sp))
                    }
                } else {
                    Spacer(modifier = Modifier.height(30.dp))
                }
            }
        }
    }

    @Composable
    fun RenderItemList(
        modifier: Modifier,
        items: List<String>
    ) {
        // remember has no key, so the list is built once when this composable enters composition
        // and is not rebuilt if items later changes; entries that convert to an empty string are
        // dropped.
        val filteredItems = remember {
            items
                .map { it.toStringOrDefault("") }
                .filter { it.isNotEmpty() }
        }
        // Two or more entries become a bulleted column; a single entry is shown centered, and an
        // empty list falls back to a string resource, e.g. ["a", ""] filters to ["a"] and takes
        // the single-entry branch.
        if (filteredItems.size > 1) {
            Column(
                modifier = modifier.padding(
                    start = 36.dp,
                    end = 36.dp,
                ).fillMaxWidth(1f)
            ) {
                // Each entry is rendered by BulletStyleTextA, which draws it in the body style
                // with a bullet and no line limit.
                filteredItems.showItemsWithSeparator(BulletItems.BulletStyleTextA)
            }
        } else {
            val text = filteredItems.firstOrNull() ?: stringResOfAppPackage(2131953206)
            // The single-entry box has a fixed 44dp height and the text is cut to two lines with
            // an ellipsis.
            Box(modifier = modifier.fillMaxWidth().height(44.dp),
                contentAlignment  = Alignment.Center){
                Text(text,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(
                            start = 36.dp,
                            end = 36.dp,
                        ),
                    style = AppTextStyles.body.copy(
                        color = Color(158, 158, 158),
                        fontSize = 15.sp,
                        lineHeight = 22.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2)
            }
        }
    }

}
