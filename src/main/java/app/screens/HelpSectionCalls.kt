package app.screens

import M0.callComposable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.help.HelpSections
import app.style.AppTextStyles
import app.ui2.StringResources

// HelpSections' sections in the compiled form MultiLambda's lazy-list items call them (kinds 2 and 3).

/**
 * Kind 2: the boost onboarding detail page's description, the string keyed by [key] + "text" (the key follows the
 * config's path, keyPrefix_detailpage_detailpage_description_, as the plan sections key their texts), [text] by
 * default, in the help sections' body style.
 */
@Suppress("UNUSED_PARAMETER")
fun HelpSections.videoSection(modifier: Modifier?, key: String, text: String, composer: Composer, changed: Int) =
    composer.callComposable {
        Text(
            text = StringResources.getOrDefault(key + "text", text),
            modifier = (modifier ?: Modifier).padding(horizontal = 24.dp),
            color = Color(18, 12, 58),
            fontSize = 15.sp,
            style = AppTextStyles.bodyLarge
        )
    }

/** Kind 3: a titled section (app.help.titledSection) whose content is a compiled composable lambda. */
@Suppress("UNUSED_PARAMETER")
fun HelpSections.titledSection(
    modifier: Modifier, title: String, isFirst: Boolean, content: Function2<Composer, Int, Any?>,
    composer: Composer, changed: Int, defaults: Int
) = composer.callComposable {
    app.help.titledSection(modifier, title, isFirst) { content.invoke(androidx.compose.runtime.currentComposer, 0) }
}
