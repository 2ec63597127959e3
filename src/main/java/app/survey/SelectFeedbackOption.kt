package app.survey

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feedback.FeedbackOption

/** A feedback answer as a row in compiled form (app.guide.ComposeLambda kind 9): its words, bold while chosen; a tap calls [onSelect]. */
@Suppress("UNUSED_PARAMETER")
fun SelectFeedbackOption(modifier: Modifier, option: FeedbackOption, onSelect: () -> Unit, composer: Composer, changed: Int) =
    composer.callComposable {
        Text(
            option.text,
            modifier.fillMaxWidth().clickable { onSelect() }.padding(16.dp),
            fontSize = 16.sp,
            fontWeight = if (option.selected) FontWeight.Bold else FontWeight.Normal,
        )
    }
