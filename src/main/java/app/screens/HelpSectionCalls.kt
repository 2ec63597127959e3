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

// HelpSections' description section in the compiled form MultiLambda's lazy-list item calls it (kind 2; kind 3's titledSection is HelpSections' own member).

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
