package Oe

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util11.SharedUtils

/** Restart of SharedUtils.FeatureCard: the card again with the same arguments. */
class s(
    val modifier: Modifier, val imageRes: Int, val description: String, val title: String, val scale: Float, val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        SharedUtils.FeatureCard(modifier, imageRes, description, title, scale, composer, M0.b_2.C(changed or 1))
    }
}
