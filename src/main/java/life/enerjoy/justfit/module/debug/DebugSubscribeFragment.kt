/*
 * Shows a scrollable Compose screen in the binding's composeView where a tester picks one
 * FormState name and one DiscountStyle name from two radio groups, then opens SubscribeActivity
 * with both names. onViewCreated installs the content, renderContent builds the two name lists and
 * keeps each group's chosen index in remembered state, and renderSection draws one group and
 * writes the tapped index back into that shared MutableState. The launch lambda reads both indices
 * only when it runs, so it always uses the latest selection.
 */
package life.enerjoy.justfit.module.debug

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.viewbinding.ViewBinding
import app.fragment.BindingFragment
import com.bumptech.glide.e_2
import databinding.ProductCombiner
import life.enerjoy.justfit.R
import app.style.AppTextStyles
import subscribe.DiscountStyle
import subscribe.FormState

class DebugSubscribeFragment : BindingFragment<ProductCombiner>(R.layout.fragment_debug_subscribe) {

    override fun getName2(): String? {
        return "DSF"
    }

    override fun createBinding(view: View): ProductCombiner {
        return ProductCombiner.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.composeView.apply {
            // The composition is disposed when the view leaves the window or is released from a
            // pool, which ties its lifetime to the view rather than to the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                renderContent(Modifier)
            }
        }
    }

    @Composable
    fun renderContent(modifier: Modifier) {
        // Names keep enum declaration order, so selected index i always means the name of constant
        // i.
        val formStates = FormState.values()
        val contentStyles = formStates.mapTo(ArrayList<String>(formStates.size)) { it.name }
        val discountStyles = DiscountStyle.values()
        val buttonStyles = discountStyles.mapTo(ArrayList<String>(discountStyles.size)) { it.name }

        // Each index starts at 0, selecting the first constant; remember keeps it across
        // recompositions but not when the fragment view is recreated.
        val contentStyleOff = remember { mutableStateOf(0) }
        val buttonStyleOff = remember { mutableStateOf(0) }
        val isAnnually = remember { mutableStateOf(0) }

        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
                .padding(top = 20.dp)
        ) {
            renderSection("content_style", contentStyleOff, contentStyles)
            renderSection("price_button_style", buttonStyleOff, buttonStyles)
            e_2.a(
                {
                    // activity is null once the fragment is detached, and then nothing starts;
                    // getOrNull yields null for an index outside the list, such as index 0 when an
                    // enum has no constants.
                    activity?.also {
                        SubscribeActivity.startSubscribeActivity(
                            it,
                            contentStyles.getOrNull(contentStyleOff.value),
                            buttonStyles.getOrNull(buttonStyleOff.value),
                        )
                    }
                    // The explicit Unit makes the lambda return Unit rather than the result of
                    // also.
                    Unit
                },
                Modifier
                    .padding(vertical = 30.dp)
                    .align(Alignment.CenterHorizontally),
                false,
                null,
                null,
                null,
                null
            )
        }
    }

    @Composable
    fun renderSection(title: String, selectedOffset: MutableState<Int>, items: ArrayList<String>) {
        Text(
            text = title,
            style = AppTextStyles.headline.copy(fontSize = 16.sp),
            modifier = Modifier.padding(start = 20.dp, top = 16.dp, bottom = 16.dp)
        )
        Column(
            modifier = Modifier
                .selectableGroup()
                .padding(start = 20.dp)
        ) {
            // Inside this loop, title is the item's name and shadows the section heading
            // parameter.
            items.forEachIndexed { index, title ->
                Row(
                        modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 5.dp)
                                .selectable(
                                        selected = selectedOffset.value == index,
                                        role = Role.RadioButton,
                                        onClick = { selectedOffset.value = index }
                                ),
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    // The button has no click handler and is disabled, so it only mirrors the
                    // row's selection and never takes the tap itself.
                    RadioButton(selectedOffset.value == index, onClick = null, enabled = false)
                    Text(
                        text = title,
                        style = AppTextStyles.body.copy(fontSize = 14.sp),
                        modifier = Modifier.padding(start = 10.dp)
                    )
                }
            }

        }

    }
}
